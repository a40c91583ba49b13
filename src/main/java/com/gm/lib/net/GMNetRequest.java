/*
 * Eagerly created singleton client that turns an AbsGMRequest plus a GMApiHandler into a
 * GMRequestModel for AbsRequestClient.request. get and post both go through requestCommon.
 * requestCommon snapshots the shared headers, links model and handler, applies the cache mode,
 * then sends. Shared headers live in mHeaders and are copied into an array per request, so an
 * addHeader call affects only requests built after it. Cache keys are the 32-character MD5 of the
 * URL concatenated with the params string.
 */
package com.gm.lib.net;

import android.content.Context;

import com.gm.common.utils.LogUtil;
import com.gm.common.utils.Md5Util;
import com.gm.common.utils.NetUtil;
import com.gm.common.utils.ResUtil;
import com.gm.lib.R;
import com.gm.lib.cache.CacheApi;
import com.gm.lib.model.GMRequestModel;
import com.gm.lib.model.ResultModel;
import com.gm.lib.utils.GMToastUtil;
import com.gm.net.RequestType;
import com.gm.net.client.AbsRequestClient;
import com.gm.net.model.RequestModel;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/***
 * 这是对NetRequest的封装 加了GM 继承AbsRequestClient 可以理解这是NetRequest
 *  添加了通用的请求头设置，支持添加请求头，并支持按缓存模式读缓存
 *
 */
public class GMNetRequest extends AbsRequestClient {


    private static GMNetRequest INSTANCE = new GMNetRequest();
    /**
     * 公共请求头
     */
    private ArrayList<BasicHeader> mHeaders = new ArrayList<>();


    @Override
    protected void request(RequestModel requestModel) {
        super.request(requestModel);
    }

    public static GMNetRequest getInstance() {
        return INSTANCE;
    }

    /**
     * get创建GMRequestModel的接口
     */
     public GMRequestModel getGMRequestModel() {
        GMRequestModel requestModel = new GMRequestModel();
        // A fresh array copy, so later header changes do not alter this model.
        requestModel.headers = getCommonHeaders();
        // POST is only the default; requestCommon overwrites it.
        requestModel.requestType = RequestType.POST;
        return requestModel;
    }

    public GMRequestParams getGMRequestParams(JSONObject object) {
        return new GMRequestParams(object);
    }


    /**
     * 不传context的post
     */
    public void post(AbsGMRequest requestConfig, GMApiHandler mGMApiHandler) {
        post(null, requestConfig, mGMApiHandler);
    }

    /**
     *         得到 context  里面进行网络请求 这里面要构造 返回的GMRequestModel
     *         缓存可以 设置 缓存的方式
     *         CACHE_FIRST,//先读缓存 然后读联网数据 （有滞闪 ）
     *         NO_NET_ONLY,//没有网络的情况下读缓存
     *         NO_CACHE;//不使用缓存
     */
    public void get(Context context, AbsGMRequest requestConfig, GMApiHandler mGMApiHandler) {
        requestCommon(context, requestConfig, RequestType.GET, mGMApiHandler);
    }

    /**
     * 公共请求方法
     */
    private void requestCommon(Context context, AbsGMRequest requestConfig, RequestType requestType, GMApiHandler mGMApiHandler) {
        GMRequestModel requestModel = getGMRequestModel();
        requestModel.requestType = requestType;
        requestModel.context = context;
        requestModel.jsonCls = requestConfig.getJsonCls();
        requestModel.url = requestConfig.getUrl();
        requestModel.params = requestConfig.getRequestParams();
        // The link runs both ways, because the handler later reads jsonCls, key and cacheMode from
        // this model.
        mGMApiHandler.gmRequestModel = requestModel;
        requestModel.asyncHttpResponseHandler = mGMApiHandler;
        LogUtil.d("url = %s ", requestConfig.getUrl());
       //log the names of non-empty headers
        Header[] headers = requestModel.headers;
        // Only header names are logged, never their values.
        if (headers != null && headers.length > 0) {
            for (Header header : headers) {
                if (header != null && !TextUtils.isEmpty(header.getValue())) {
                    LogUtil.d("header %s", header.getName());
                }
            }
        } else {
            LogUtil.d("header is null ");
        }
        try {
            String url = requestConfig.getUrl();
            if (requestModel.params == null) {
                LogUtil.d("params is null");
            } else {
                LogUtil.d("params = %s", requestModel.params.toString());
                // The params text is appended only to build the cache key; the request itself uses
                // requestModel.url. For example, the same URL with different params yields
                // different keys.
                url += requestModel.params.toString();
            }
            ///先读取缓存 ，然后联网更新json
            switch (requestConfig.getCacheMode()) {
                case NO_CACHE:
                    // A null key makes GMApiHandler skip writing the cache.
                    requestConfig.setKey(null);
                    break;
                case NO_NET_ONLY://没有网络的情况下读缓存
                    requestConfig.setKey(Md5Util.strToMd5_32(url));
                    /**
                     * 没有网络时读取缓存，不再联网
                     */
                    if (!NetUtil.checkNetwork(context)) {
                        // When offline, a cached model is delivered through onGMSuccess with a
                        // toast. Without one, onNetFail gets code -1.
                        Object localModel = CacheApi.getInstance().readCache(requestConfig.getKey());
                        if (localModel != null) {
                            GMToastUtil.showToast(R.string.error_no_net);
                            mGMApiHandler.onGMSuccess(localModel);
                        } else {
                            mGMApiHandler.onNetFail(new ResultModel(-1,  ResUtil.getString(R.string.error_no_net)));
                        }
                        // Returning here skips request(), so no network call is made while
                        // offline.
                        return;
                    }
                    break;
                case CACHE_FIRST://先读缓存 然后读联网数据 （有滞闪 ）
                    requestConfig.setKey(Md5Util.strToMd5_32(url));
                    // The cached value goes to onCacheData, but the request still runs; its fresh
                    // result later reaches onGMSuccess and overwrites the cache.
                    Object object = CacheApi.getInstance().readCache(requestConfig.getKey());
                    if (object != null) {
                        LogUtil.d(requestConfig.getKey() + " load cache first");
                        mGMApiHandler.onCacheData(object);
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception mE) {
            // Errors from hashing, cache reads or the callbacks above are only printed, and the
            // request is still sent.
            mE.printStackTrace();
        }
        // Copied after the switch so that the model carries the key set, or nulled, there.
        requestModel.key = requestConfig.getKey();
        requestModel.cacheMode = requestConfig.getCacheMode();
        request(requestModel);
    }


    public void post(Context context, AbsGMRequest requestConfig, GMApiHandler mGMApiHandler) {
        requestCommon(context, requestConfig, RequestType.POST, mGMApiHandler);
    }


    /**
     * @return 公共请求头数组
     */
    protected Header[] getCommonHeaders() {
        // The snapshot keeps the order of insertion.
        Header[] headers = new Header[mHeaders.size()];
        for (int i = 0; i < mHeaders.size(); i++) {
            headers[i] = mHeaders.get(i);
        }
        return headers;
    }

    /**
     * 添加请求头，同名请求头会被替换
     */
    public void addHeader(String name, String value) {
        // Matching is case-sensitive, and a replaced header moves to the end: adding A, then B,
        // then A again gives the order B, A.
        for (int i = 0; i < mHeaders.size(); i++) {
            BasicHeader header = mHeaders.get(i);
            if (header.getName().equals(name)) {
                mHeaders.remove(i);
                break;
            }
        }
        mHeaders.add(new BasicHeader(name, value));
    }


}
