// Stand-in for the live SDK's player of other users' video. It decodes nothing: it keeps which
// user's video goes to which view, and the link type (TCP or UDP) it receives over.
package com.baijiahulian.livecore.wrapper;

import android.view.View;

import com.baijiahulian.livecore.context.LPConstants;

import java.util.HashMap;
import java.util.Map;

public class LPPlayer {
    private final Map<String, View> playing = new HashMap<>();
    private LPConstants.LPLinkType linkType = LPConstants.LPLinkType.TCP;

    public void playVideo(String userId, View view) {
        playing.put(userId, view);
    }

    public LPConstants.LPLinkType getLinkType() {
        return linkType;
    }

    public void setLinkType(LPConstants.LPLinkType linkType) {
        this.linkType = linkType;
    }
}
