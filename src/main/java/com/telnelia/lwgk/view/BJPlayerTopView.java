/*
 * Runs the player's top bar for the activity that plays a course video, using widgets found in an
 * already inflated layout rather than children of this RelativeLayout. The portrait back button
 * finishes through the activity, and each share button reaches the activity through the nested
 * OnShareListener. The landscape back and ibtn_switach buttons call onBackPressed on the player
 * once onBind has supplied it. The player's orientation picks which of the two bars is visible,
 * and setMtitle keeps both title texts equal.
 */
package com.telnelia.lwgk.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baijiahulian.player.playerview.IPlayerTopContact;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.ui.course.recommend.activity.VideDetailsActivity;

public class BJPlayerTopView extends RelativeLayout implements IPlayerTopContact.TopView {


    View view;
    VideDetailsActivity videDetailsActivity;
    IPlayerTopContact.IPlayer mIplayer;
    RelativeLayout rlVerticalView;
    ImageButton ibtnLeft;
    ImageButton ibtnShare;
    TextView tvVideoName;
    RelativeLayout rlHorizontalView;
    ImageButton ibtnHLeft;
    TextView tvHVideoName;
    ImageButton ibtnHShare;
    ImageButton ibtnSwitch;
    OnShareListener onShareListener;


    //分享回调
    public interface OnShareListener {
        void onShare();
    }


    /**
     * Because the activity is assigned to onShareListener, it must implement this class's nested
     * interface. The lookups have to come before the click wiring, which reads the fields they
     * set.
     */
    public BJPlayerTopView(VideDetailsActivity videDetailsActivity, View view) {
        super(videDetailsActivity);
        this.view = view;
        this.videDetailsActivity = videDetailsActivity;
        this.onShareListener = videDetailsActivity;
        initView();
        setListener();
    }

    private void initView() {
        // All lookups go through the passed view, so it must contain each of these ids; a missing
        // one leaves a null field that setListener then dereferences.
        ibtnLeft = (ImageButton) view.findViewById(R.id.ibtn_left);
        ibtnHLeft = (ImageButton) view.findViewById(R.id.ibtn_h_left);
        ibtnShare = (ImageButton) view.findViewById(R.id.ibtn_share);
        ibtnHShare = (ImageButton) view.findViewById(R.id.ibtn_h_share);
        tvVideoName = (TextView) view.findViewById(R.id.tv_video_name);
        tvHVideoName = (TextView) view.findViewById(R.id.tv_h_video_name);
        rlVerticalView = (RelativeLayout) view.findViewById(R.id.rl_vertical_view);
        rlHorizontalView = (RelativeLayout) view.findViewById(R.id.rl_horizontal_view);
        ibtnSwitch = (ImageButton) view.findViewById(R.id.ibtn_switach);
    }

    private void setListener() {
        ibtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videDetailsActivity.onBackPressed();
            }
        });
        ibtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareListener != null) {
                    onShareListener.onShare();
                }
            }
        });
        ibtnHLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until onBind has stored a player, this check makes the landscape back tap a
                // no-op.
                if (mIplayer != null) {
                    mIplayer.onBackPressed();
                }
            }
        });
        ibtnHShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareListener != null) {
                    onShareListener.onShare();
                }
            }
        });
        ibtnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIplayer != null) {
                    mIplayer.onBackPressed();
                }
            }
        });
    }


    @Override
    public void setTitle(String s) {
    }

    @Override
    public void setOnBackClickListener(OnClickListener onBackClickListener) {

    }

    @Override
    public void onBind(IPlayerTopContact.IPlayer player) {
        // Keeping the player lets the landscape buttons forward to it; asking it for its
        // orientation right away shows the matching bar at bind time.
        this.mIplayer = player;
        setOrientation(player.getOrientation());
    }

    @Override
    public void setOrientation(int orientation) {
        // 0 selects the portrait bar and hides the landscape one; every other value does the
        // reverse, leaving one bar visible.
        if (orientation == 0) {
            rlHorizontalView.setVisibility(View.GONE);
            rlVerticalView.setVisibility(View.VISIBLE);
        } else {
            rlVerticalView.setVisibility(View.GONE);
            rlHorizontalView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The portrait and landscape title views both receive the text, so rotating never shows a
     * stale name.
     */
    public void setMtitle(String string){
        tvVideoName.setText(string);
        tvHVideoName.setText(string);

    }

}
