/*
 * Default response handler for the loopj client. Both callbacks only log the HTTP status, so any
 * real use of the response body belongs in overrides.
 */
package com.gm.net;

import com.gm.common.utils.LogUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 网络请求回调：loopj的AsyncHttpResponseHandler，回调在发起请求的线程的Looper上执行
 */
public class ApiHandler extends AsyncHttpResponseHandler {

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        LogUtil.d("onSuccess statusCode %s", statusCode);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        LogUtil.d("onFailure statusCode %s", statusCode);
    }
}
