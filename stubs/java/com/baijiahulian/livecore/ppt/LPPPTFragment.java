// Stand-in for the live SDK's courseware (PPT) fragment. No courseware reaches the device, so it
// shows a blank white page; the display way (covered or full screen) is kept as it is set.
package com.baijiahulian.livecore.ppt;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LiveRoom;

public class LPPPTFragment extends Fragment {
    private LiveRoom liveRoom;
    private LPConstants.LPPPTShowWay showWay = LPConstants.LPPPTShowWay.SHOW_COVERED;

    public void setLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    public void setPPTShowWay(LPConstants.LPPPTShowWay showWay) {
        this.showWay = showWay;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        page.setBackgroundColor(Color.WHITE);
        return page;
    }
}
