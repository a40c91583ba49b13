/*
 * Base for request clients that turns a RequestModel into one call on a static AsyncHttpClient.
 * request() unpacks the model, filters out unusable headers, then chooses GET or POST from
 * requestType. The response handler in the model receives the outcome asynchronously. For POST, a
 * raw entity is sent only when both the entity and the content type are set; otherwise the form
 * params are sent.
 */
package com.gm.net.client;

import android.content.Context;
import android.text.TextUtils;

import com.gm.net.RequestType;
import com.gm.net.model.RequestModel;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;

import java.util.ArrayList;

/**
 * 请求客户端
 */
public abstract class AbsRequestClient {
	/**
	 * Static, so every subclass and instance sends through this one client and shares its
	 * settings.
	 */
	public static AsyncHttpClient client = HttpSingleton.INSTANCE.get();

	/**
	 * 请求发起器
	 */
	protected void request(RequestModel requestModel) {
		final Context context = requestModel.context;
		final String url = requestModel.url;
		final RequestParams params = requestModel.params;
		final AsyncHttpResponseHandler asyncHttpResponseHandler = requestModel.asyncHttpResponseHandler;
        final HttpEntity entity = requestModel.entity;
		final String contentType = requestModel.contentType;
		final Header[] headers = requestModel.headers;
        // requestType must be set, because switching on a null enum throws NullPointerException.
        final RequestType requestType = requestModel.requestType;

		// A null or empty array adds no headers; entries that are null or have an empty value are
		// skipped. The headers go with this request alone, not onto the shared client.
		final ArrayList<Header> requestHeaders = new ArrayList<>();
		if(headers != null && headers.length > 0) {
			for(Header header : headers) {
				if(header == null || TextUtils.isEmpty(header.getValue()))continue;
                requestHeaders.add(header);
			}
		}
		// toArray always yields a non-null array, empty when nothing was kept. Example: headers
		// {null, A with "", B with "x"} gives {B}.
		final Header[] sentHeaders = requestHeaders.toArray(new Header[0]);

        switch (requestType) {
            case GET:
                client.get(context, url, sentHeaders, params, asyncHttpResponseHandler);
                break;
            case POST:
                // Both values must be non-null; an entity without a content type falls through to
                // the params branch.
                if(entity != null && contentType != null) {
                    client.post(context, url, sentHeaders, entity, contentType, asyncHttpResponseHandler);
                }else{
                    // The form params become the body, and no content type is passed.
                    client.post(context, url, sentHeaders, params, null, asyncHttpResponseHandler);
                }
                break;
            // Any other request type sends nothing, so the handler gets no callback from here.
            default:
                break;
        }
	}

}
