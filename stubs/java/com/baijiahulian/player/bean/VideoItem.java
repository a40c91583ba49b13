// Stand-in for the video cloud player's video description: playInfo holds one entry per
// definition the video has (low, high, superHD), each with its CDN addresses (enc_url).
package com.baijiahulian.player.bean;

public class VideoItem {

    public PlayInfo playInfo;

    public static class PlayInfo {
        public DefinitionItem low;
        public DefinitionItem high;
        public DefinitionItem superHD;
    }

    public static class DefinitionItem {
        public CDNInfo[] cdnList;
    }

    public static class CDNInfo {
        public String enc_url;
    }
}
