/*
 * Request description that adds the type of the response model, a cache key and a cache mode to
 * RequestModel.
 */
package com.gm.lib.model;

import com.gm.lib.cache.CacheMode;
import com.gm.net.model.RequestModel;

/***
 * 加了返回model类型、缓存key和缓存模式的RequestModel
 *
 */
public class GMRequestModel extends RequestModel {
    /**
     * 返回的json解析成的model类型
     */
    public Class jsonCls = null;
    /**
     * 缓存key，不缓存时为null
     */
    public String key = null;
    public CacheMode cacheMode = null;
}
