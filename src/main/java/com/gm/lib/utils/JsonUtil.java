/*
 * Eagerly built singleton that hands out one shared Gson; Gson is thread-safe, so CacheApi and
 * other callers can share it.
 */
package com.gm.lib.utils;

import com.google.gson.Gson;

/***
 * 全局共用的Gson
 *
 */
public class JsonUtil {

    private static JsonUtil INSTANCE = new JsonUtil();

    private final Gson mGson = new Gson();

    public static JsonUtil getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return mGson;
    }
}
