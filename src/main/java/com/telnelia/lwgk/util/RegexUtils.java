/*
 * Reports whether a string is a whole 11-digit mobile number.
 */
package com.telnelia.lwgk.util;

import java.util.regex.Pattern;

public class RegexUtils {
    /**
     * 手机号: 1 开头, 第二位 3-9, 共 11 位
     */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";

    public static boolean isMobilePhoneNumber(String mobile) {
        // Compiles the pattern again on every call, and a null input throws.
        return Pattern.matches(REGEX_MOBILE, mobile);
    }
}
