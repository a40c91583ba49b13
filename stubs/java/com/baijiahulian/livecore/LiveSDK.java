// Stand-in for the live SDK's entry: enterRoom makes the room on the device and launches it on
// the main thread, reporting its steps and then the room to the listener. A room entered
// without a signature (or join code) fails to launch.
package com.baijiahulian.livecore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoom;
import com.baijiahulian.livecore.launch.LPLaunchListener;

public class LiveSDK {

    /** Launch error: the room's signature or join code is missing. */
    public static final int ERROR_CODE_SIGN = -2;

    private static final int STEPS = 2;

    /**
     * Enters by join code, as a student named name.
     */
    public static LiveRoom enterRoom(Context context, String code, String name, LPLaunchListener listener) {
        LiveRoom room = new LiveRoom(0L, name, name, LPConstants.LPUserType.Student);
        launch(room, code != null && code.length() > 0, listener);
        return room;
    }

    public static LiveRoom enterRoom(Context context, long roomId, String userNumber, String userName,
                                     LPConstants.LPUserType userType, String avatar, String sign,
                                     LPLaunchListener listener) {
        LiveRoom room = new LiveRoom(roomId, userNumber, userName, userType);
        launch(room, sign != null && sign.length() > 0, listener);
        return room;
    }

    private static void launch(final LiveRoom room, final boolean signed, final LPLaunchListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLaunchSteps(1, STEPS);
                if (!signed) {
                    listener.onLaunchError(new LPError(ERROR_CODE_SIGN, "进入教室失败"));
                    return;
                }
                listener.onLaunchSteps(2, STEPS);
                listener.onLaunchSuccess(room);
            }
        });
    }
}
