// Stand-in for the video cloud player view. It decodes nothing: its picture is a black area.
// It holds the app's bars, which the layout puts inside it (the first child is the top bar,
// the last child the bottom bar; one child may hold both), and the centre view the app hands
// it (placed over the picture, under the bars). What it is asked to do (load a video by id and
// token or a file by path, play, pause, seek, rate, definition, orientation) it reports to the
// OnPlayerViewListener and to the top and bottom presenters. As no video is decoded, every
// video counts as LENGTH seconds long.
package com.baijiahulian.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.player.bean.VideoItem;
import com.baijiahulian.player.playerview.IPlayerBottomContact;
import com.baijiahulian.player.playerview.IPlayerTopContact;
import com.baijiahulian.player.playerview.c;

import java.io.File;
import java.util.UUID;

public class BJPlayerView extends FrameLayout implements IPlayerTopContact.IPlayer, IPlayerBottomContact.IPlayer {

    /** Length in seconds given to every video, since none is decoded. */
    public static final int LENGTH = 45 * 60;

    /** Error code for a video that cannot be loaded or played. */
    public static final int ERROR_NO_VIDEO = -1;

    private View topView;
    private View bottomView;
    private View centerView;
    private IPlayerTopContact.TopView topPresenter;
    private IPlayerBottomContact.BottomView bottomPresenter;
    private OnPlayerViewListener listener;

    private c infoLoader;
    private int deploy;
    private VideoItem videoItem;
    private boolean prepared;
    private boolean playing;
    private boolean playOnResume;
    private int duration;
    private int position;
    private int definition;
    private float rate = 1f;
    private int orientation;
    private int portraitHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public BJPlayerView(Context context) {
        this(context, null);
    }

    public BJPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BJPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View screen = new View(context);
        screen.setBackgroundColor(Color.BLACK);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child 0 is the picture; the layout's own children follow it.
        if (getChildCount() > 1) {
            topView = getChildAt(1);
            bottomView = getChildAt(getChildCount() - 1);
        }
    }

    /**
     * The layout's first child of the player; with none, the window's view tree (bars placed
     * beside the player).
     */
    public View getTopView() {
        return topView != null ? topView : getRootView();
    }

    /**
     * The layout's last child of the player; with none, the window's view tree.
     */
    public View getBottomView() {
        return bottomView != null ? bottomView : getRootView();
    }

    public void setTopPresenter(IPlayerTopContact.TopView presenter) {
        topPresenter = presenter;
        presenter.onBind(this);
    }

    public void setBottomPresenter(IPlayerBottomContact.BottomView presenter) {
        bottomPresenter = presenter;
        presenter.onBind(this);
        presenter.setOrientation(orientation);
        presenter.setIsPlaying(playing);
        if (prepared) {
            presenter.setDuration(duration);
            presenter.setCurrentPosition(position);
        }
    }

    public void setCenterPresenter(View presenter) {
        if (centerView != null) {
            removeView(centerView);
        }
        centerView = presenter;
        addView(presenter, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The partner's videos are looked up through the video-info loader, which gets the uuid kept
     * for this device.
     */
    public void initPartner(long partnerId, int deploy) {
        SharedPreferences preferences = getContext().getApplicationContext()
                .getSharedPreferences("baijiaCloud_video_player", Context.MODE_PRIVATE);
        String uuid = preferences.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("uuid", uuid).apply();
        }
        infoLoader = new c(partnerId, uuid);
        this.deploy = deploy;
    }

    public void setOnPlayerViewListener(OnPlayerViewListener listener) {
        this.listener = listener;
    }

    public VideoItem getVideoItem() {
        return videoItem;
    }

    public void setVideoId(int vid, String token) {
        setVideoId(0, vid, token);
    }

    /**
     * Loads the video's description, then prepares it at startPosition (seconds). It does not
     * start playing.
     */
    public void setVideoId(int startPosition, int vid, String token) {
        reset();
        if (infoLoader == null) {
            error();
            return;
        }
        final int start = startPosition;
        infoLoader.a(vid, 0L, deploy, token, new c.b() {
            @Override
            public void onSuccess(Object o) {
                videoItem = (VideoItem) o;
                definition = videoItem.playInfo.low != null ? 0 : videoItem.playInfo.high != null ? 1 : 2;
                if (listener != null) {
                    listener.onVideoInfoInitialized(BJPlayerView.this, null);
                }
                prepare(start);
            }

            @Override
            public void onFailure(HttpException e) {
                if (listener != null) {
                    listener.onVideoInfoInitialized(BJPlayerView.this, e);
                }
                error();
            }
        });
    }

    /**
     * A local file ("file://" + path); a missing file is reported as an error.
     */
    public void setVideoPath(String path) {
        reset();
        String file = path.startsWith("file://") ? path.substring("file://".length()) : path;
        if (!new File(file).exists()) {
            error();
            return;
        }
        prepare(0);
    }

    private void reset() {
        pauseVideo();
        prepared = false;
        videoItem = null;
        position = 0;
    }

    private void prepare(int start) {
        prepared = true;
        duration = LENGTH;
        position = Math.max(0, Math.min(start, duration));
        if (bottomPresenter != null) {
            bottomPresenter.setDuration(duration);
            bottomPresenter.setCurrentPosition(position);
        }
        if (listener != null) {
            listener.onVideoPrepared(this);
        }
    }

    private void error() {
        if (listener != null) {
            listener.onError(this, ERROR_NO_VIDEO);
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void playVideo() {
        if (!prepared) {
            error();
            return;
        }
        if (playing) {
            return;
        }
        playing = true;
        if (bottomPresenter != null) {
            bottomPresenter.setIsPlaying(true);
        }
        if (listener != null) {
            listener.onPlay(this);
        }
    }

    /**
     * Plays from position (seconds).
     */
    public void playVideo(int position) {
        if (prepared) {
            moveTo(position);
        }
        playVideo();
    }

    @Override
    public void pauseVideo() {
        if (!playing) {
            return;
        }
        playing = false;
        if (bottomPresenter != null) {
            bottomPresenter.setIsPlaying(false);
        }
        if (listener != null) {
            listener.onPause(this);
        }
    }

    @Override
    public void seekVideo(int position) {
        if (!prepared) {
            return;
        }
        moveTo(position);
        if (listener != null) {
            listener.onSeekComplete(this, this.position);
        }
    }

    private void moveTo(int to) {
        position = Math.max(0, Math.min(to, duration));
        if (bottomPresenter != null) {
            bottomPresenter.setCurrentPosition(position);
        }
        if (listener != null) {
            listener.onUpdatePosition(this, position);
        }
    }

    /**
     * rate is the speed in tenths (10 = normal, 12 = 1.2x, 15 = 1.5x, 20 = 2x).
     */
    public void setVideoRate(int rate) {
        this.rate = rate / 10f;
        if (listener != null) {
            listener.onSpeedUp(this, this.rate);
        }
    }

    /**
     * 0 low, 1 high, 2 super HD; only a definition the loaded video has is taken.
     */
    public void setVideoDefinition(int type) {
        if (videoItem == null) {
            return;
        }
        VideoItem.DefinitionItem item = type == 0 ? videoItem.playInfo.low
                : type == 1 ? videoItem.playInfo.high : type == 2 ? videoItem.playInfo.superHD : null;
        if (item == null) {
            return;
        }
        definition = type;
        if (listener != null) {
            listener.onVideoDefinition(this, definition);
        }
    }

    /**
     * 0 portrait, 1 landscape.
     */
    @Override
    public int getOrientation() {
        return orientation;
    }

    public void switchOrientation() {
        int to = orientation == 0 ? 1 : 0;
        // The bars turn first; the activity's configuration change that may follow then finds
        // the player already in that orientation.
        applyOrientation(to);
        Activity activity = activity();
        if (activity != null) {
            activity.setRequestedOrientation(to == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Back leaves landscape first; in portrait it is not handled here.
     */
    @Override
    public boolean onBackPressed() {
        if (orientation == 1) {
            switchOrientation();
            return true;
        }
        return false;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        int to = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
        if (to != orientation) {
            applyOrientation(to);
        }
    }

    private void applyOrientation(int to) {
        orientation = to;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            if (to == 1) {
                portraitHeight = params.height;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                params.height = portraitHeight;
            }
            setLayoutParams(params);
        }
        if (topPresenter != null) {
            topPresenter.setOrientation(to);
        }
        if (bottomPresenter != null) {
            bottomPresenter.setOrientation(to);
        }
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void onResume() {
        if (playOnResume) {
            playOnResume = false;
            playVideo();
        }
    }

    public void onPause() {
        if (playing) {
            playOnResume = true;
            pauseVideo();
        }
    }

    public void onDestroy() {
        playOnResume = false;
        pauseVideo();
        prepared = false;
    }
}
