/*
 * Plain holder for everything AbsRequestClient.request() reads to send one HTTP call. All fields
 * are public and start as null, and the caller fills them in before handing the model over.
 */
package com.gm.net.model;

import android.content.Context;

import com.gm.net.RequestType;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;

import java.io.Serializable;

/**
 * @description 网络请求参数实体类<br>
 * @attention 这是一个兼收并蓄的请求参数实体类，除特别条件外，请根据实际而情况传入实际的参数值<br>
 */
public class RequestModel implements Serializable {
    /** 虽然根据业务逻辑来看，以下参数不存在进行 @NotNull 属性限制，但是尽量不要传 null 的情况，在没诧异的情况下，最好能有值 */
    public Context context = null;
	public String url = null;
    public RequestParams params = null;
	public AsyncHttpResponseHandler asyncHttpResponseHandler = null;
	public HttpEntity entity = null;
	/**
	 * Used only by POST, and only when entity is also set.
	 */
	public String contentType = null;
	/**
	 * Null entries and headers with empty values are dropped before sending.
	 */
	public Header[] headers = null;
    /**
     * Must be set, since request() switches on it; only GET and POST send anything.
     */
    public RequestType requestType = null;
}
