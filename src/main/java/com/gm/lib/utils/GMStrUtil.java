/*
 * Null-tolerant string helpers: emptiness and length checks, money text with two decimals,
 * truncation, and splitting a URL query into a map.
 */
package com.gm.lib.utils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/***
 * 字符串工具
 *
 */
public class GMStrUtil {

    /**
     * @return null或长度为0时为true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * @return 字符个数，null为0
     */
    public static int strLength(String str) {
        return str == null ? 0 : str.length();
    }

    /**
     * 金额保留两位小数，如 "12.5" 为 "12.50"；空为 "0.00"，不是数字时原样返回
     */
    public static String getMoney(String money) {
        if (isEmpty(money)) {
            return "0.00";
        }
        try {
            // BigDecimal keeps decimal digits exact, so "2.345" rounds HALF_UP to "2.35", and
            // toPlainString keeps the result out of exponent notation.
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException mE) {
            return money;
        }
    }

    /**
     * @return 最多前length个字符
     */
    public static String cutString(String str, int length) {
        if (str == null || str.length() <= length) {
            // Null strings, and strings already within the length, come back unchanged.
            return str;
        }
        return str.substring(0, length);
    }

    /**
     * 解析url的参数部分（?之后，没有?时整个字符串），如 "http://a/b?vid=1&token=x" 为 {vid=1, token=x}
     */
    public static Map<String, String> urlSplit(String url) {
        Map<String, String> map = new HashMap<>();
        if (url == null) {
            return map;
        }
        String query = url;
        // Only the first ? splits the URL; any later ? stays inside the query.
        int index = url.indexOf('?');
        if (index >= 0) {
            query = url.substring(index + 1);
        }
        // The fragment after # is dropped before the pairs are split.
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            // A pair such as "a=1" gives key a and value 1. A pair like "=x" has an empty key (eq
            // is 0) and is skipped. A bare "flag" maps to "". Values are not URL-decoded, and a
            // repeated key keeps the last value.
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            } else if (eq < 0) {
                map.put(pair, "");
            }
        }
        return map;
    }
}
