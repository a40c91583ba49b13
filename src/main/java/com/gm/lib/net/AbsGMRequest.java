/*
 * Subclasses describe one request (URL, parameters, response type); the cache key is assigned from
 * outside and read back later.
 */
package com.gm.lib.net;

import com.gm.lib.cache.CacheMode;

/***
 * 请求描述的基类：子类给出地址、参数和返回的model类型，由GMNetRequest发出
 *
 */
public abstract class AbsGMRequest {

    /**
     * 服务器地址，取自RequestConfig.BaseUrl
     */
    public String BaseUrl = RequestConfig.BaseUrl;

    /**
     * 缓存key，由GMNetRequest按缓存模式设置
     */
    private String key;

    /**
     * @return 返回的json解析成的model类型
     */
    public abstract Class getJsonCls();

    /**
     * @return 请求地址
     */
    public abstract String getUrl();

    /**
     * @return 请求参数，可以为null
     */
    public abstract ReqParams getRequestParams();

    /**
     * @return 缓存模式，默认不使用缓存
     */
    public CacheMode getCacheMode() {
        // Default NO_CACHE; a subclass overrides this method to opt its request into caching.
        return CacheMode.NO_CACHE;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
