/*
 * Thin subclass of the loopj RequestParams that gives the app its own parameter type.
 */
package com.gm.lib.net;

import com.loopj.android.http.RequestParams;

/***
 * 请求参数：put(String, String/int/Object/File)和toString()都来自loopj的RequestParams
 *
 */
public class ReqParams extends RequestParams {

    public ReqParams() {
        super();
    }
}
