// Stand-in for the video cloud player's bottom-bar contract: the app's bottom presenter
// (BottomView) and what the player offers it (IPlayer).
package com.baijiahulian.player.playerview;

public interface IPlayerBottomContact {

    interface BottomView {
        void onBind(IPlayer player);

        void onBufferingUpdate(int percent);

        void setDuration(int duration);

        void setCurrentPosition(int position);

        void setIsPlaying(boolean playing);

        void setOrientation(int orientation);
    }

    interface IPlayer {
        boolean isPlaying();

        void playVideo();

        void pauseVideo();

        void seekVideo(int position);
    }
}
