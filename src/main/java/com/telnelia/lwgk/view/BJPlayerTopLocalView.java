/*
 * Drives a player title bar whose widgets live in a layout the caller already inflated, not in
 * this RelativeLayout itself. The constructor finds the portrait and landscape bars in that view
 * and wires their buttons. The portrait back button goes to the hosting activity, and both share
 * buttons go to the activity as OnShareListener. The landscape back and ibtn_switach buttons call
 * onBackPressed on the player handed in through onBind. onBind also applies the player's
 * orientation, and setMtitle writes one title into both bars.
 */
package com.telnelia.lwgk.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baijiahulian.player.playerview.IPlayerTopContact;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.ui.course.recommend.activity.VideDetailsLocalActivity;

public class BJPlayerTopLocalView extends RelativeLayout implements IPlayerTopContact.TopView {


    View view;
    VideDetailsLocalActivity videDetailsActivity;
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
     * The activity serves as context, back handler and share listener, so it has to implement this
     * class's OnShareListener. initView must run before setListener because the listeners are
     * attached to the fields it fills.
     */
    public BJPlayerTopLocalView(VideDetailsLocalActivity videDetailsActivity, View view) {
        super(videDetailsActivity);
        this.view = view;
        this.videDetailsActivity = videDetailsActivity;
        this.onShareListener = videDetailsActivity;
        initView();
        setListener();
    }

    private void initView() {
        // Every id is looked up in the passed view. If the layout lacks one, findViewById yields
        // null and the matching setOnClickListener call in setListener throws.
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
                // mIplayer stays null until onBind, so a tap before binding does nothing.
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
        // The player is kept so the landscape buttons can reach it, then its current orientation
        // decides which bar is shown.
        this.mIplayer = player;
        setOrientation(player.getOrientation());
    }

    @Override
    public void setOrientation(int orientation) {
        // Orientation 0 shows only the portrait bar; any other value, such as 1, shows only the
        // landscape bar, so exactly one of the two is visible afterwards.
        if (orientation == 0) {
            rlHorizontalView.setVisibility(View.GONE);
            rlVerticalView.setVisibility(View.VISIBLE);
        } else {
            rlVerticalView.setVisibility(View.GONE);
            rlHorizontalView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both title views get the same text so the name stays right when the orientation flips.
     */
    public void setMtitle(String string) {
        tvVideoName.setText(string);
        tvHVideoName.setText(string);

    }

}
