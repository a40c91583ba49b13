/*
 * Serializable holder of HTTP header name-value pairs, with a readable toString for logging.
 */
package com.baijiahulian.downloader.a;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.TimeZone;

public class HttpHeaders implements Serializable{
    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");
    private static final long serialVersionUID = 8458647755751403873L;
    /**
     * LinkedHashMap keeps headers in insertion order; the field is public, so callers edit it
     * directly.
     */
    public LinkedHashMap<String, String> headersMap;

    private void init() {
        headersMap = new LinkedHashMap<>();
    }

    public HttpHeaders() {
        init();
    }

    @Override
    public String toString() {
        return "HttpHeaders{" +
                "headersMap=" + headersMap +
                '}';
    }
}
