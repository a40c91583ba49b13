// Stand-in for the video cloud player's top-bar contract: the app's top presenter (TopView) and
// what the player offers it (IPlayer).
package com.baijiahulian.player.playerview;

import android.view.View;

public interface IPlayerTopContact {

    interface TopView {
        void setTitle(String title);

        void setOnBackClickListener(View.OnClickListener listener);

        void onBind(IPlayer player);

        void setOrientation(int orientation);
    }

    interface IPlayer {
        int getOrientation();

        boolean onBackPressed();
    }
}
