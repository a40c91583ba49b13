/*
 * Delegates to Md5Util, so it gives the same 32-character lowercase hex hash.
 */
package com.gm.lib.utils;

import com.gm.common.utils.Md5Util;

/***
 * MD5
 *
 */
public class GMMd5 {

    /**
     * @return 32位小写十六进制的MD5
     */
    public static String getMD532(String str) {
        return Md5Util.strToMd5_32(str);
    }
}
