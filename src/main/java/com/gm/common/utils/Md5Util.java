/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16-byte digest out as lowercase hex.
 */
package com.gm.common.utils;

import java.security.MessageDigest;

/**
 * MD5
 */
public class Md5Util {

    /**
     * @return 32位小写十六进制的MD5
     */
    public static String strToMd5_32(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : bytes) {
                // Each byte gives two digits, high nibble first; & 0xF strips sign extension, so
                // byte -1 becomes "ff", and zero nibbles are kept, giving exactly 32 characters.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception mE) {
            // Checked failures such as a missing algorithm or charset, and a null str, come out as
            // an unchecked RuntimeException.
            throw new RuntimeException(mE);
        }
    }
}
