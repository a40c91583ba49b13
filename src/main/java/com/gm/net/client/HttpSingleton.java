package com.gm.net.client;

import com.loopj.android.http.AsyncHttpClient;

/**
 * 全局共用的AsyncHttpClient
 */
public enum HttpSingleton {
    INSTANCE;

    private final AsyncHttpClient client = new AsyncHttpClient();

    public AsyncHttpClient get() {
        return client;
    }
}
