/*
 * Base callback for GMNetRequest calls, turning ApiHandler's raw response bytes into typed
 * results. onSuccess reads resultCode from the JSON body. On 200, handleData parses the whole body
 * into gmRequestModel.jsonCls, passes it to onGMSuccess and may write the cache. On 104 it reports
 * expiry and sends a broadcast; any other code goes to onGMFail. Transport errors go to onNetFail.
 * gmRequestModel must be set before any callback, since both paths read it;
 * GMNetRequest.requestCommon sets it.
 */
package com.gm.lib.net;

import android.content.Intent;

import com.gm.common.context.GlobalContext;
import com.gm.common.utils.LogUtil;
import com.gm.common.utils.ResUtil;
import com.gm.common.utils.StringUtils;
import com.gm.lib.R;
import com.gm.lib.cache.CacheApi;
import com.gm.lib.cache.CacheMode;
import com.gm.lib.model.GMRequestModel;
import com.gm.lib.model.ResultModel;
import com.gm.lib.utils.GMToastUtil;
import com.gm.lib.utils.JsonUtil;
import com.gm.net.ApiHandler;
import com.google.gson.JsonParseException;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 这是对ApiHander 的封装，是实际处理网络请求回调的之处  使用方法 同ApiHandle
 *
 */
public abstract class GMApiHandler<T> extends ApiHandler {
    //请求api 接口地址 接口序列号
    public GMRequestModel gmRequestModel;
    /**
     * Field names read from the top-level JSON response.
     */
    public static final String KEY_SUCCEED = "resultCode";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_DATA = "data";


    /**
     * 请求成功 返回JSON  处理数据
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        super.onSuccess(statusCode, headers, bytes);
        // Decoded with the platform default charset.
        String resultData = new String(bytes);
        LogUtil.d("%s--> onSuccess %s", gmRequestModel.jsonCls.getName(), resultData);
        try {
            JSONObject jsonObject = new JSONObject(resultData);
            // Read via getString, so both "200" and 200 in the JSON parse. A missing field throws
            // JSONException and text such as "ok" throws NumberFormatException; both are caught
            // below.
            int code = Integer.parseInt(jsonObject.getString(KEY_SUCCEED));
            String message = jsonObject.optString(KEY_MESSAGE,"获取信息失败");
            if(ApiCode.CODE_SUCCESS==code){
                handleData(resultData);

            }else if (ApiCode.TOKEN_FAILURE==code){
                // The server message is replaced by a fixed text. onGMFail skips the toast for
                // this code.
                message="登录已超时,请重新登录";
                ResultModel resultModel = new ResultModel(code,message);
                onGMFail(resultModel);
                // The broadcast carries no extras and goes out only after the subclass's onGMFail
                // has run.
                Intent intent = new Intent("base.SimpleActivity");
                GlobalContext.getContext().sendBroadcast(intent);
            } else {
                ResultModel resultModel = new ResultModel(code,message);
                onGMFail(resultModel);
            }

        } catch (JSONException | NumberFormatException mE) {
            mE.printStackTrace();
            onGMFail(new ResultModel(ApiCode.GETINFO_FAILURE, "获取信息失败"));
        } catch (Exception mE) {
            mE.printStackTrace();
        }
    }

    //请求网络失败 包括超时
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        super.onFailure(statusCode, headers, bytes, throwable);
        // The HTTP status becomes the code, but the message is always the no-network string,
        // whatever the status.
        ResultModel resultModel = new ResultModel(statusCode, ResUtil.getString(R.string.error_no_net));
        onNetFail(resultModel);
        // Logging runs after onNetFail and is wrapped so that its errors do not propagate.
        try {

            String errorStr = "";
            if (bytes != null) {
                errorStr += "responseBody: " + new String(bytes);
            }
            if (throwable != null) {
                errorStr += "Throwable: " + throwable.getMessage();
            }
            LogUtil.e(gmRequestModel.jsonCls.getName() + "  --> " + statusCode + " errorStr: " + errorStr);
        } catch (Exception mE) {
            mE.printStackTrace();
        }
    }


    private String getKey() {
        return gmRequestModel.key;
    }
    /**
     * 将整个response 解析为 jsonCls 对应的model，成功后按缓存模式写缓存
     */

    private void handleData(String responseString) {
        // Gson maps the entire body, not just the data field, so jsonCls must model the full
        // envelope. The cast to T is unchecked. A null parse result only logs and triggers no
        // callback.
        try {

            T data = (T) JsonUtil.getInstance().getGson().fromJson(responseString,gmRequestModel.jsonCls);
            if (data != null) {
                //得到model
                onGMSuccess(data);
                LogUtil.d("%s", "key is " + getKey() + " cacheEnabled " + gmRequestModel.cacheMode);
                // The cache is written only after onGMSuccess, and only when a key exists and the
                // mode is not NO_CACHE. GMNetRequest nulls the key for NO_CACHE, so both guards
                // agree.
                if (StringUtils.isEmpty(getKey()) || CacheMode.NO_CACHE == gmRequestModel.cacheMode) {
                    return;
                }
                CacheApi.getInstance().writeCache(getKey(), data);

            } else {
                LogUtil.w("%s", "gson parse null ");
            }

        } catch (JsonParseException mE) {
            // A Gson mapping failure is reported as a GETINFO_FAILURE (1) result.
            mE.printStackTrace();
            LogUtil.e("%s", "gson parse error ,please confirm javabean extends ResultModel");
            onGMFail(new ResultModel(ApiCode.GETINFO_FAILURE, "获取信息失败"));
        }

    }

    public abstract void onGMSuccess(T t);

    /**
     * No-op by default; GMNetRequest calls it in CACHE_FIRST mode with the cached object before
     * the network request starts.
     */
    public  void onCacheData(T data){}

    /**
     * Overrides must call super to keep the toast behaviour.
     */
    public void onGMFail(ResultModel resultFail) {
        //防止登录过期的弹出多次
        if(ApiCode.TOKEN_FAILURE!=resultFail.code){
            GMToastUtil.showToast(resultFail.message);
        }
    }

    public void onNetFail(ResultModel resultFail) {
        // Shows a toast for every network failure, including the offline cases from GMNetRequest
        // that use code -1.
        GMToastUtil.showToast(resultFail.message);

    }

}
