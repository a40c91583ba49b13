/*
 * Shows one course's details screen: it reads the course number passed by launch, requests the
 * details and the user's collection state, fills the header, tabs and price from the details
 * response, and runs a countdown to the end of sale. The details callback stores the response in
 * dataBean and sets hasBuyStatus, which the share handler, the purchase dialog and the halted-sale
 * UI read later, so those work fully only after that response arrives. Collecting, buying, sharing
 * and consulting are driven by click handlers, and collecting and buying open the login screen
 * when nobody is logged in. Share results are forwarded to UMShareAPI, which is released when the
 * screen is destroyed.
 */
package com.telnelia.lwgk.ui.course.video.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.course.CourseAddCollectionReq;
import com.telnelia.lwgk.entity.course.CourseCancelCollectionReq;
import com.telnelia.lwgk.entity.course.CourseCollectionReq;
import com.telnelia.lwgk.entity.course.CourseDetailsReq;
import com.telnelia.lwgk.entity.course.CourseDetailsResp;
import com.telnelia.lwgk.entity.course.CourseGoodReq;
import com.telnelia.lwgk.entity.course.CourseIsStateResp;
import com.telnelia.lwgk.ui.course.recommend.activity.OrderActivity2;
import com.telnelia.lwgk.ui.course.recommend.fragment.LessonCommentFragment;
import com.telnelia.lwgk.ui.course.recommend.fragment.LessonDetailsDesFragment;
import com.telnelia.lwgk.ui.course.video.fragment.VideoCatalogFragment;
import com.telnelia.lwgk.ui.personal.adapter.TablayoutViewpagerAdapter;
import com.telnelia.lwgk.ui.personal.fragment.LoadingFragmentDialog;
import com.telnelia.lwgk.ui.user.activity.LoginActivity;
import com.telnelia.lwgk.util.ShareUtil;
import com.telnelia.lwgk.util.UmshareListener;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMDateUtil;
import com.gm.lib.utils.GMStrUtil;
import com.gm.lib.utils.GMToastUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailsActivity extends SimpleActivity {

    @BindView(R.id.tv_course_type)
    TextView tvCourseType;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.ll_consult)
    LinearLayout llConsult;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.tv_qianggou)
    TextView tvQianggou;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.ibtn_share)
    ImageButton ibtnShare;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.tv_date3)
    TextView tvDate3;
    @BindView(R.id.cd_tablayout)
    TabLayout cdTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_numer)
    TextView tvNumer;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_date4)
    TextView tvDate4;
    @BindView(R.id.cv_countdownView)
    CountdownView cvCountdownView;
    /**
     * Course number from the launch extras, 0 when the extra is absent; every request this screen
     * sends carries it.
     */
    private int courseNo;
    /**
     * Details payload, still null if the details response has not arrived or failed while cutting
     * its dates; showDialog passes it on to the order screen.
     */
    private CourseDetailsResp.DataBean dataBean;

    /**
     * The three tab pages, in the same order as the tab titles built beside them: description,
     * catalog, comments.
     */
    List<Fragment> flist;

    /**
     * Stores the course number under the key "bean", the same key initEventAndData reads back.
     */
    public static void launch(Context context, int courseNo) {

        Bundle bundle = new Bundle();
        bundle.putInt("bean", courseNo);
        ActivityUtil.startActivity(context, VideoDetailsActivity.class, bundle);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_recolesson_details;
    }

    @Override
    protected void initEventAndData() {
        // Must run before initView and isCollection, since both send courseNo with their requests.
        courseNo = getIntent().getIntExtra("bean", 0);
        initView();
        isCollection();
    }

    private void initView() {
        tvTitle.setText("课程详情");
        tvCourseType.setText("人已报名");
        setToolBar(toolBar, "");
        loadingDialog = new LoadingFragmentDialog();
        CourseDetailsReq req = new CourseDetailsReq();
        req.courseNo = courseNo;
        // The whole callback body sits in one try, so a null field or a date string shorter than
        // 10 characters prints the exception and skips every remaining step; the three date cuts
        // run before dataBean is stored.
        req.httpData(mContext, new GMApiHandler<CourseDetailsResp>() {
            @Override
            public void onGMSuccess(CourseDetailsResp data) {
                try {
                    // Keeps only the first 10 characters of each timestamp for display.
                    String startDate = data.data.startDate.substring(0, 10);
                    String endDate = data.data.endDate.substring(0, 10);

                    String viewDate = data.data.viewEndDate.substring(0, 10);
                    dataBean = data.data;
                    tvName.setText(data.data.name);
                    tvDate1.setText("有效期至"+viewDate);
                    tvDate2.setText(startDate + "-" + endDate);
                    tvDate3.setText(data.data.classHour + "");
                    tvNumer.setText(data.data.enrollment + "");
                    tvPrice.setText("¥"+GMStrUtil.getMoney(data.data.finalAmount));
                    // Registered before refreshTime starts the timer, so reaching zero switches
                    // the screen to the halted-sale UI.
                    cvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            setHaltSalesUI();
                        }
                    });
                    // With three pages, a limit of 3 keeps every page alive while switching tabs.
                    viewpager.setOffscreenPageLimit(3);
                    List<String> list = new ArrayList<>();
                    list.add("课程介绍");
                    list.add("课程目录");
                    list.add("课程评价");
                    flist = new ArrayList<>();
                    flist.add(LessonDetailsDesFragment.getInstance(data.data.content));
                    flist.add(VideoCatalogFragment.getInstance(String.valueOf(data.data.id)));
                    flist.add(LessonCommentFragment.getInstance(String.valueOf(data.data.id)));
                    TablayoutViewpagerAdapter pagerAdapter = new TablayoutViewpagerAdapter(getSupportFragmentManager(), mContext, flist, list);
                    viewpager.setAdapter(pagerAdapter);
                    cdTablayout.setupWithViewPager(viewpager);
                    String time = "";
                    // Status 1 with a stopDate is a timed sale counting down to stopDate; status 1
                    // without one leaves time empty; any other status counts down to noSaleDate,
                    // and hasBuyStatus records which case applies for the wording in
                    // setHaltSalesUI.
                    if (dataBean.status == 1) {
                        if (dataBean.stopDate == null) {
                            tvTitle.setText("课程详情");
                        } else {
                            tvTitle.setText("限时抢购");
                            llFunction.setVisibility(View.GONE);
                            tvQianggou.setText("距抢购结束");
                            time = data.data.stopDate.replace(".", "-");
                            hasBuyStatus = true;
                        }
                    } else {
                        time = data.data.noSaleDate.replace(".", "-");
                        hasBuyStatus = false;
                    }
                    long endTime = GMDateUtil.getMilliSecond(time, GMDateUtil.dateFormatYMDHM);
                    long currentTimeMillis = System.currentTimeMillis();
                    // Remaining milliseconds: an end 90,000 ms after now gives 90000 and starts
                    // the countdown; an end already passed gives a negative value, which
                    // refreshTime treats as halted.
                    endTime = endTime - currentTimeMillis;
                    refreshTime(endTime);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Cached collection state, false until the server says otherwise; it decides whether the next
     * tap cancels or adds.
     */
    private boolean isCollection;

    /**
     * Asks the server only when logged in; state 0 means not collected, any other value means
     * collected, and the icon follows.
     */
    private void isCollection() {
        if (App.getInstance().isLogin()) {
            CourseCollectionReq req = new CourseCollectionReq();
            req.courseNo = courseNo;
            req.httpData(mContext, new GMApiHandler<CourseIsStateResp>() {
                @Override
                public void onGMSuccess(CourseIsStateResp data) {
                    if (data.data.state == 0) {
                        isCollection = false;
                        ivCollection.setImageResource(R.mipmap.save_nor);
                    } else {
                        isCollection = true;
                        ivCollection.setImageResource(R.mipmap.save);

                    }
                }
            });
        }
    }

    /**
     * Toggles against the cached flag instead of asking the server again; the flag and icon change
     * only in the success callbacks.
     */
    private void addOrCancelCollection() {
        if (App.getInstance().isLogin()) {
            if (isCollection) {
                CourseCancelCollectionReq req = new CourseCancelCollectionReq();
                req.courseNo = courseNo;
                req.httpData(mContext, new GMApiHandler<CourseIsStateResp>() {
                    @Override
                    public void onGMSuccess(CourseIsStateResp data) {
                        GMToastUtil.showToast("已取消");
                        ivCollection.setImageResource(R.mipmap.save_nor);
                        isCollection = false;
                    }
                });
            } else {
                CourseAddCollectionReq req = new CourseAddCollectionReq();
                req.courseNo = courseNo;
                req.httpData(mContext, new GMApiHandler<CourseIsStateResp>() {
                    @Override
                    public void onGMSuccess(CourseIsStateResp data) {
                        GMToastUtil.showToast("收藏成功");
                        ivCollection.setImageResource(R.mipmap.save);
                        isCollection = true;
                    }
                });
            }
        } else {
            LoginActivity.launch(mContext);
        }
    }

    /**
     * Buy button: first asks whether this user already owns the course; state 0 opens the terms
     * dialog, any other value shows a toast refusing a repeat purchase.
     */
    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        if (App.getInstance().isLogin()) {
            CourseGoodReq req = new CourseGoodReq();
            req.courseNo = courseNo;
            req.httpData(mContext, new GMApiHandler<CourseIsStateResp>() {
                @Override
                public void onGMSuccess(CourseIsStateResp data) {
                    if (data.data.state == 0) {
                        showDialog();
                    } else {
                        GMToastUtil.showToast("您已经购买了该课程，不能重复购买");
                    }
                }
            });
        } else {
            LoginActivity.launch(mContext);
        }
    }

    /**
     * Confirming the terms opens the order screen with the loaded details; the negative button
     * only dismisses.
     */
    private void showDialog() {
        new AlertDialog.Builder(mContext)
                .setMessage("我已认真阅读并了解课程详情，同意所有条款。")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OrderActivity2.launch(mContext, dataBean);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    @OnClick(R.id.ibtn_share)
    public void onShare() {
        // details may not be loaded yet
        String shareUrl = dataBean == null ? null : dataBean.shareUrl;
        // A null or empty shareUrl shows a share-error toast instead of opening the share panel.
        if (GMStrUtil.isEmpty(shareUrl)) {
            GMToastUtil.showToast("分享错误");
        } else {
            // shareUrl is appended to a fixed upload prefix to form the shared link.
            ShareUtil.openShare(this, "http://www.course-share.example/app/upload" + dataBean.shareUrl, new UmshareListener(this));
        }
    }

    @OnClick(R.id.ll_save)
    public void onAddColleciton() {
        addOrCancelCollection();
    }

    @OnClick(R.id.ll_consult)
    public void onConsult() {
        initKF();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so UMShareAPI can finish share flows started by onShare.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI resources tied to this screen.
        UMShareAPI.get(this).release();

    }

    /**
     * True for a timed sale counting to stopDate, false when counting to noSaleDate; only
     * setHaltSalesUI reads it.
     */
    private boolean hasBuyStatus;

    /**
     * Zero or less means the end has passed, so the timer is stopped and the halted UI shown at
     * once instead of starting from a non-positive value.
     */
    public void refreshTime(long allTime) {
        if (allTime > 0) {
            cvCountdownView.start(allTime);
        } else {
            cvCountdownView.stop();
            setHaltSalesUI();
        }
    }

    /**
     * Reached from both the countdown end listener and refreshTime: zeroes and hides the timer,
     * shows tvDate4 and disables the buy button, with the wording picked by hasBuyStatus.
     */
    private void setHaltSalesUI() {
        cvCountdownView.allShowZero();
        tvQianggou.setVisibility(View.GONE);
        cvCountdownView.setVisibility(View.GONE);
        tvDate4.setVisibility(View.VISIBLE);
        btnNext.setEnabled(false);
        if (hasBuyStatus) {
            btnNext.setText("抢购已结束");
            tvDate4.setText("抢购已结束");
        } else {
            btnNext.setText("已经停售");
            tvDate4.setText("已停售");
        }
    }

}
