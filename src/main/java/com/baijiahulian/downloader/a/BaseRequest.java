/*
 * Base for download requests that holds the target URL, a fresh empty header set per instance, and
 * a method field this class never assigns.
 */
package com.baijiahulian.downloader.a;

public class BaseRequest<T extends BaseRequest> {
    protected HttpHeaders headers = new HttpHeaders();
    protected String url;
    protected String method;

    public BaseRequest(String url) {
        this.url = url;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }
}
