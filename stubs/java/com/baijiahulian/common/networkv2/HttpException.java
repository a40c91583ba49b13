// Stand-in for the video cloud SDK's network exception (com.baijiahulian.common.networkv2):
// the failure handed to player and downloader callbacks. Only getMessage() is read.
package com.baijiahulian.common.networkv2;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }
}
