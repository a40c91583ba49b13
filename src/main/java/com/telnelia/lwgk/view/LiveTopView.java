/*
 * Title bar for the live view with a portrait and a landscape variant, each carrying the chapter
 * name and back and share buttons. Taps are routed by id to the TopView callback given through
 * setOnTopView. showOrHid decides which variant is visible and toggles the landscape one on
 * repeated calls.
 */
package com.telnelia.lwgk.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.view.vintercface.TopView;

public class LiveTopView extends FrameLayout {

    @BindView(R.id.tv_video_name)
    TextView tvVideoName;
    @BindView(R.id.tv_h_video_name)
    TextView tvHVideoName;
    @BindView(R.id.rl_vertical_view)
    RelativeLayout rlVerticalView;
    @BindView(R.id.rl_horizontal_view)
    RelativeLayout rlHorizontalView;
    @BindView(R.id.ibtn_switach)
    ImageButton ibtnSwitach;
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.ibtn_share)
    ImageButton ibtnShare;
    @BindView(R.id.ibtn_h_left)
    ImageButton ibtnHLeft;
    @BindView(R.id.ibtn_h_share)
    ImageButton ibtnHShare;
    private TopView mTopView;

    public LiveTopView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LiveTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveTopView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * ButterKnife.bind must follow the inflate because the bound fields and click handlers are
     * found among the inflated children. ibtn_switach is hidden right after.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_top, this, true);
        ButterKnife.bind(this);
        ibtnSwitach.setVisibility(GONE);

    }

    public void setOnTopView(TopView onTopView) {
        mTopView = onTopView;
    }

    /**
     * Both name views get the text so either orientation shows the current chapter.
     */
    public void setChapterName(String chapterName) {
        tvVideoName.setText(chapterName);
        tvHVideoName.setText(chapterName);

    }

    /**
     * Taps are ignored while no TopView is set. Both share buttons lead to onShare, the portrait
     * back button calls onFinish and the landscape one onGoBack.
     */
    @OnClick({R.id.ibtn_share, R.id.ibtn_left, R.id.ibtn_h_left, R.id.ibtn_switach, R.id.ibtn_h_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_share:
                if (mTopView!=null){
                    mTopView.onShare();
                }
                break;
            case R.id.ibtn_left:
                if (mTopView!=null){
                    mTopView.onFinish();
                }
                break;
            case R.id.ibtn_h_left:
                if (mTopView!=null){
                    mTopView.onGoBack();
                }
                break;
            case R.id.ibtn_switach:
                if (mTopView!=null){
                    mTopView.onSwitch();
                }
                break;
            case R.id.ibtn_h_share:
                if (mTopView!=null){
                    mTopView.onShare();
                }
                break;
            default:
        }
    }

    /**
     * In landscape each call flips the horizontal bar, so two calls in a row return it to where it
     * was; an INVISIBLE bar counts as hidden and becomes VISIBLE. The vertical bar is hidden
     * either way. In portrait the vertical bar is forced visible and the horizontal one hidden.
     */
    public void showOrHid(boolean isLandScape) {
        if (isLandScape) {
            if (rlHorizontalView.getVisibility() == VISIBLE) {
                rlHorizontalView.setVisibility(GONE);
            }else{
                rlHorizontalView.setVisibility(VISIBLE);
            }

            rlVerticalView.setVisibility(GONE);

        } else {
            rlHorizontalView.setVisibility(GONE);
            rlVerticalView.setVisibility(VISIBLE);
        }

    }
}
