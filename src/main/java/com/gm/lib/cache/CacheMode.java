package com.gm.lib.cache;

/***
 * 缓存模式
 *
 */
public enum CacheMode {
    /**
     * 不使用缓存
     */
    NO_CACHE,
    /**
     * 没有网络的情况下读缓存
     */
    NO_NET_ONLY,
    /**
     * 先读缓存 然后读联网数据
     */
    CACHE_FIRST
}
