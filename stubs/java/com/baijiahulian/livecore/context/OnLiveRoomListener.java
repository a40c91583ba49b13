// Stand-in for the live SDK's room listener: told of errors in a room that has launched.
package com.baijiahulian.livecore.context;

public interface OnLiveRoomListener {
    void onError(LPError error);
}
