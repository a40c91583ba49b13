// Stand-in for the video cloud player's event listener, told of what the player view does.
package com.baijiahulian.player;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;

public interface OnPlayerViewListener {
    void onPlay(BJPlayerView playerView);

    void onPause(BJPlayerView playerView);

    void onUpdatePosition(BJPlayerView playerView, int position);

    void onSeekComplete(BJPlayerView playerView, int position);

    void onError(BJPlayerView playerView, int code);

    void onSpeedUp(BJPlayerView playerView, float speed);

    void onVideoDefinition(BJPlayerView playerView, int definition);

    void onVideoInfoInitialized(BJPlayerView playerView, HttpException e);

    void onVideoPrepared(BJPlayerView playerView);

    void onPlayCompleted(BJPlayerView playerView, VideoItem videoItem, SectionItem sectionItem);
}
