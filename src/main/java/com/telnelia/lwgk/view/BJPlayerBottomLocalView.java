/*
 * Runs the bottom control bar of a player screen hosted by VideDetailsLocalActivity. It finds the
 * bar's widgets in the given root view and builds a speed popup, then builds a definition popup
 * once a list of VideoDefinition is supplied, and wires clicks on all of them. The player pushes
 * state in through the IPlayerBottomContact.BottomView callbacks: binding, duration, position,
 * playing state and orientation. Play/pause and seek-bar gestures go back out as calls on the
 * bound IPlayer. Speed choices go straight to the activity's videoView, and definition choices go
 * to an OnClickDefinition listener. mDuration is shared by the duration callback, the progress
 * update and the seek handler, so the duration must be set before positions or seeks give
 * meaningful numbers.
 */
package com.telnelia.lwgk.view;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baijiahulian.player.playerview.IPlayerBottomContact;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.course.VideoDefinition;
import com.telnelia.lwgk.ui.course.recommend.activity.VideDetailsLocalActivity;
import com.gm.common.utils.LogUtil;
import com.gm.lib.utils.GMDateUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BJPlayerBottomLocalView implements IPlayerBottomContact.BottomView {
     /**
      * Serves as the context for inflating both popups and as the route to videoView when a speed
      * button is pressed.
      */
     VideDetailsLocalActivity videDetailsActivity;
    //播放/暂停按钮
    ImageButton ibtnStartPause;
    //播放器
    IPlayerBottomContact.IPlayer mIplayer;
    //当前播放时间
    TextView tvCurrentTime;
    //seekbar
    SeekBar seekProgress;
    //时长
    TextView tvTotalTime;
    //清晰度
    TextView tvResolution;
    //加速
    ImageButton ibtnJiasu;
    //父容器
    RelativeLayout rlParent;
    //清晰度button
    Button btn_resoul1;
    //清晰度button
    Button btn_resoul2;
    //1.0倍速
    Button btnSpeed100;
    //1.25倍速
    Button btnSpeed125;
    //1.5倍速
    Button btnSpeed150;
    //2.0倍速
    Button btnSpeed200;
    //根布局
    View view;
    //时长
    private int mDuration;

    /**
     * Created only by initRatioPopup, which runs from setDefintion, so the resolution label's
     * click needs setDefintion to have run first; each setDefintion call replaces it with a new
     * window.
     */
    private PopupWindow mPopupRatio;

    /**
     * Built once during construction, unlike the definition popup.
     */
    private PopupWindow mPopupJiasu;
    private RecyclerView recyclerView;
    /**
     * Held by reference and handed to the adapter, which reads it when binding cells.
     */
    private List<VideoDefinition> definitionsData;
    /**
     * May stay null; definition clicks are then ignored and the popup stays open.
     */
    private OnClickDefinition onClickDefinition;



    /**
     * view must be assigned before initView, because findView reads from it. setListener must run
     * after initView, because btnSpeed100 to btnSpeed200 only exist once the speed popup is inflated.
     */
    public BJPlayerBottomLocalView( VideDetailsLocalActivity context,View view) {
        this.view=view;
        videDetailsActivity=context;
        initView();
        setListener();
    }
    private void setListener() {
        // Chooses pause or play from the player's current state, and does nothing until onBind has
        // supplied a player.
        ibtnStartPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mIplayer) {
                    if (mIplayer.isPlaying()) {
                        mIplayer.pauseVideo();
                    } else {
                        mIplayer.playVideo();
                    }
                }
            }
        });
        seekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Maps the 0-100 bar value back to a player position, for example progress 40 with
                // mDuration 300 gives 40 * 300 / 100 = 120. The seek runs only when the finger
                // lifts, not on every progress change.
                int position = seekBar.getProgress() * mDuration / 100;
                mIplayer.seekVideo(position);
            }
        });
        btnSpeed100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 10 to the activity's videoView and then closes the popup; the other three
                // buttons do the same with 12, 15 and 20.
                videDetailsActivity.videoView.setVideoRate(10);
                dismissSpeedView();
            }
        });
        btnSpeed125.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videDetailsActivity.videoView.setVideoRate(12);
                dismissSpeedView();
            }
        });
        btnSpeed150.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videDetailsActivity.videoView.setVideoRate(15);
                dismissSpeedView();
            }
        });
        btnSpeed200.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videDetailsActivity.videoView.setVideoRate(20);
                dismissSpeedView();
            }
        });
        ibtnJiasu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the size measured in initJiasuPopup because the popup has not been laid out
                // yet; a measured width of 90 gives xoff 30, which shifts the popup 30 px left of
                // the button.
                int xoff = mPopupJiasu.getContentView().getMeasuredWidth()/3;
                // Lifts the popup by its own height plus the bar's height, so it opens above the
                // bar instead of below the anchor.
                int yoff = - (mPopupJiasu.getContentView().getMeasuredHeight() + rlParent.getHeight());
                mPopupJiasu.showAsDropDown(ibtnJiasu,-xoff,
                        yoff);
            }
        });
        tvResolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative sign is applied here rather than in the call, so the same
                // one-third-width shift to the left results as for the speed popup.
                int xoff = - mPopupRatio.getContentView().getMeasuredWidth()/3;

                int yoff = - (mPopupRatio.getContentView().getMeasuredHeight()+rlParent.getHeight());
                mPopupRatio.showAsDropDown(tvResolution,xoff,yoff);
            }
        });
    }

    private void initView() {
        findView();
        initJiasuPopup();

    }



    private void initJiasuPopup() {

        //加速
        mPopupJiasu = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View mPopuViewJiasu = LayoutInflater.from(videDetailsActivity)
                .inflate(R.layout.popup_jiasu, null);
        mPopupJiasu.setContentView(mPopuViewJiasu);
        // Measures with unspecified specs so that the popup's natural width and height are known
        // before it is first shown, since the click handler reads them for its offsets.
        mPopupJiasu.getContentView().measure(0, 0);
        //1.0倍速
         btnSpeed100 = (Button) mPopuViewJiasu.findViewById(R.id.btn_1);
        //1.25倍速
         btnSpeed125 = (Button) mPopuViewJiasu.findViewById(R.id.btn_2);
        //1.5倍速
         btnSpeed150 = (Button) mPopuViewJiasu.findViewById(R.id.btn_3);
        //2.0倍速
         btnSpeed200 = (Button) mPopuViewJiasu.findViewById(R.id.btn_4);
        // Gives the window a background and lets outside touches through, so that tapping outside
        // the popup closes it.
        mPopupJiasu.setBackgroundDrawable(new BitmapDrawable());
        mPopupJiasu.setOutsideTouchable(true);
    }
    private void initRatioPopup() {
        //清晰度
        mPopupRatio = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View mPopuViewRatio = LayoutInflater.from(videDetailsActivity)
                .inflate(R.layout.popup_ratio, null);
        mPopupRatio.setContentView(mPopuViewRatio);
        //清晰度列表
        recyclerView = (RecyclerView) mPopuViewRatio.findViewById(R.id.recycler);

        mPopupRatio.setBackgroundDrawable(new BitmapDrawable());
        mPopupRatio.setOutsideTouchable(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(videDetailsActivity));
        // Fills the list right after the RecyclerView is found, because recyclerView is only
        // non-null from this point.
        setRatioData();
    }
    //放入清晰度数据
    public void setRatioData(){
        // Does nothing while no definitions have been supplied; since definitionsData is only set
        // by setDefintion, which builds the popup, recyclerView exists whenever this branch runs.
        if(definitionsData!=null){
            LogUtil.d("sizes %s",definitionsData.size());
            recyclerView.setAdapter(new CommonAdapter<VideoDefinition>(videDetailsActivity,R.layout.cell_popup_ratio,definitionsData) {
                @Override
                protected void convert(ViewHolder holder, VideoDefinition videoDefinition, int position) {


                    // Labels the cell by definition type 0, 1 or 2; any other type leaves the cell
                    // text as the layout or a recycled cell had it.
                    switch (videoDefinition.type){
                        case 0:
                            holder.setText(R.id.btn_1,"标清");
                            break;
                        case 1:
                            holder.setText(R.id.btn_1,"高清");
                            break;
                        case 2:
                            holder.setText(R.id.btn_1,"超清");
                            break;
                    }
                    // The listener is reattached on every bind, so a recycled cell always reports
                    // the type of the item it currently shows.
                    holder.getView(R.id.btn_1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Notifies the listener first, then closes the popup, then mirrors the
                            // chosen label onto the bar's resolution text using the same
                            // type-to-label mapping as the cells.
                            if(onClickDefinition!=null){
                                onClickDefinition.onSwitchDefinition(videoDefinition.type);
                                dismissRatioView();
                                switch (videoDefinition.type){
                                    case 0:
                                        tvResolution.setText("标清");
                                        break;
                                    case 1:
                                        tvResolution.setText("高清");
                                        break;
                                    case 2:
                                        tvResolution.setText("超清");
                                        break;
                                }
                            }
                        }
                    });
                }
            });
            // Re-measures after the adapter is attached, so the resolution click computes its
            // offsets from this popup's content.
            mPopupRatio.getContentView().measure(0, 0);
        }



    }
    private void findView() {
        //播放/暂停
        ibtnStartPause =view.findViewById(R.id.ibtn_start_pause);
        //当前播放时间
        tvCurrentTime = view.findViewById(R.id.tv_current_time);
        //进度
        seekProgress = view.findViewById(R.id.seek_progress);
        //总时长
        tvTotalTime = view.findViewById(R.id.tv_total_time);
        //  清晰度
        tvResolution =view.findViewById(R.id.tv_resolution);
        //  加速
        ibtnJiasu =view.findViewById(R.id.ibtn_jiasu);
        //  父容器
         rlParent= view.findViewById(R.id.rl_parent);
        //清晰度button
        btn_resoul1 = view.findViewById(R.id.btn_resoul1);
        //清晰度button
        btn_resoul2 = view.findViewById(R.id.btn_resoul2);


    }


    @Override
    public void onBind(IPlayerBottomContact.IPlayer iPlayer) {
        mIplayer = iPlayer;
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    /**
     * Closes the speed popup after any of the four speed buttons is pressed.
     */
    private void dismissSpeedView() {
        if (null != mPopupJiasu && mPopupJiasu.isShowing()) {
        }
        mPopupJiasu.dismiss();
    }
    private void dismissRatioView() {
        if (null != mPopupRatio && mPopupRatio.isShowing()) {
        }
        mPopupRatio.dismiss();
    }

    @Override
    public void setDuration(int duration) {
        mDuration = duration;
        // Keeps the raw value for progress and seek arithmetic and shows it formatted by
        // GMDateUtil.secToTime.
        tvTotalTime.setText(GMDateUtil.secToTime(duration));
    }

    @Override
    public void setCurrentPosition(int position) {
        // Any exception from formatting or updating the bar is printed and swallowed, so a bad
        // position does not escape into the player's callback.
        try {
            tvCurrentTime.setText(GMDateUtil.secToTime(position));
            updataProgress(position);
        }catch (Exception e){
            e.printStackTrace();
        }

     }

    @Override
    public void setIsPlaying(boolean playing) {
        // Shows the pause icon while playing and the other icon otherwise, so the button always
        // offers the opposite action.
        if (playing) ibtnStartPause.setImageResource(R.mipmap.pause_fangda);
        else ibtnStartPause.setImageResource(R.mipmap.zanting_fangda);
    }

    /**
     * 横竖屏切换
     */
    @Override
    public void setOrientation(int orientation) {
        // Orientation 0 hides the speed and definition controls; every other value shows them.
        if(orientation == 0){
            ibtnJiasu.setVisibility(View.GONE);
            tvResolution.setVisibility(View.GONE);
        }else {
            ibtnJiasu.setVisibility(View.VISIBLE);
            tvResolution.setVisibility(View.VISIBLE);
        }
    }

    private void updataProgress(int position) {
        // Converts a position to a 0-100 bar value with integer division, for example position 90
        // with mDuration 300 gives 90 * 100 / 300 = 30.
        seekProgress.setProgress(position*100/mDuration);
    }
    public void setDefintion(List<VideoDefinition> data) {
        this.definitionsData =data;
        Log.e("size",""+data.size());
        // Rebuilds the definition popup on every call, so a new list replaces the old window and
        // adapter.
        initRatioPopup();

    }
    public interface  OnClickDefinition{
        /**
         * Receives the type field of the clicked VideoDefinition.
         */
        void onSwitchDefinition(int type);
    }

    public void setOnClickDefinition(OnClickDefinition onClickDefinition) {
        this.onClickDefinition = onClickDefinition;
    }
}
