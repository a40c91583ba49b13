/*
 * Reads string resources through the global Context, so GlobalContext must be set before the first
 * call.
 */
package com.gm.common.utils;

import com.gm.common.context.GlobalContext;

/**
 * 不用传Context读资源
 */
public class ResUtil {

    public static String getString(int resId) {
        return GlobalContext.getContext().getString(resId);
    }
}
