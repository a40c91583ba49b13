// Stand-in for com.genmodel.StringUtil, a utility no registry serves here: the empty-string check.
package com.genmodel;

public class StringUtil {

    /** True for null and for "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
