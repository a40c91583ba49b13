// Stand-in for the video cloud player's URL helper: k(String) turns a video's enc_url into the
// address to fetch. The stand-in's addresses are not encoded, so it returns the URL unchanged.
package com.baijiahulian.player.b;

public class f {

    public static String k(String encUrl) {
        return encUrl;
    }
}
