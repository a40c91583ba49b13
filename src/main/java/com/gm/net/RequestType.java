/*
 * The two HTTP methods a request can be sent with.
 */
package com.gm.net;

/**
 * 请求方式
 */
public enum RequestType {
    GET,
    POST
}
