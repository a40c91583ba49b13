// Stand-in for the video cloud downloader's file request: a request for one URL, built on the
// in-tree BaseRequest.
package com.baijiahulian.downloader.a;

public class DownloadRequest extends BaseRequest<DownloadRequest> {

    public DownloadRequest(String url) {
        super(url);
        method = "GET";
    }
}
