/*
 * Shows one recommended course's details, keeps the bookmark and purchase flow tied to the current
 * login, and drives a sale countdown. The course number arrives as an int extra and is used by
 * every request. The details response fills the header, the three tabs and the countdown target,
 * and it also stores the course data that the share and order steps read later. Ending the
 * countdown or finding the deadline already past switches the screen to its stopped-sale state.
 * The bookmark and purchase actions each ask the server for the current state before changing
 * anything or opening the order flow.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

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
import com.telnelia.lwgk.ui.course.recommend.fragment.LessonCatalogFragment;
import com.telnelia.lwgk.ui.course.recommend.fragment.LessonCommentFragment;
import com.telnelia.lwgk.ui.course.recommend.fragment.LessonDetailsDesFragment;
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

public class RecoLessonDetails extends SimpleActivity {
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
    /**
     * Tab pages in the same order as the titles built next to them: description, catalog,
     * comments.
     */
    List<Fragment> flist;
    @BindView(R.id.tv_date4)
    TextView tvDate4;
    @BindView(R.id.cv_countdownView)
    CountdownView cvCountdownView;
    /**
     * Set only after the details request succeeds, so share and order see null until then.
     */
    private CourseDetailsResp.DataBean dataBean;
    /**
     * Read from the "bean" extra; it is 0 when the extra is absent.
     */
    private int courseNo;
    /**
     * Local copy of the server bookmark state; it picks which request a tap on the save area
     * sends.
     */
    private boolean isCollection;
    /**
     * True only on a timed flash sale, and it chooses which ended-sale text setHaltSalesUI shows.
     */
    private boolean hasBuyStatus;

    /**
     * The key "bean" must match the one initEventAndData reads.
     */
    public static void launch(Context context, int courseNo) {
        Bundle bundle = new Bundle();
        bundle.putInt("bean", courseNo);
        ActivityUtil.startActivity(context, RecoLessonDetails.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_recolesson_details;
    }

    /**
     * The details load and the bookmark check start together, and their responses can arrive in
     * either order.
     */
    @Override
    protected void initEventAndData() {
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
        // Every update below runs in one try block, so a missing field such as a null date string
        // stops the rest of the screen setup and only prints the stack trace.
        req.httpData(mContext, new GMApiHandler<CourseDetailsResp>() {
            @Override
            public void onGMSuccess(CourseDetailsResp data) {
                try {


                    // Keeps the first ten characters of each timestamp, so the time part is left
                    // off the display.
                    String startDate = data.data.startDate.substring(0, 10);
                    String endDate = data.data.endDate.substring(0, 10);
                    String viewEndDate = data.data.viewEndDate.substring(0, 10);
                    dataBean = data.data;
                    tvName.setText(data.data.name);
                    tvDate1.setText("有效期至" + viewEndDate);
                    tvDate2.setText(startDate + "-" + endDate);
                    tvDate3.setText("" + data.data.classHour);
                    tvNumer.setText(data.data.enrollment + "");
                    tvPrice.setText("¥" + GMStrUtil.getMoney(data.data.finalAmount));
                    cvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            setHaltSalesUI();
                        }
                    });
                    // There are three pages, so a limit of 3 keeps every tab's fragment alive
                    // while swiping.
                    viewpager.setOffscreenPageLimit(3);

                    List<String> list = new ArrayList<>();
                    list.add("课程介绍");
                    list.add("课程目录");
                    list.add("课程评价");

                    flist = new ArrayList<Fragment>();
                    flist.add(LessonDetailsDesFragment.getInstance(data.data.content));
                    flist.add(LessonCatalogFragment.getInstance(String.valueOf(data.data.id)));
                    flist.add(LessonCommentFragment.getInstance(String.valueOf(data.data.id)));

                    TablayoutViewpagerAdapter adapter = new TablayoutViewpagerAdapter(getSupportFragmentManager(), mContext, flist, list);
                    viewpager.setAdapter(adapter);
                    cdTablayout.setupWithViewPager(viewpager);
                    String date = "";
                    // Status 1 with a stop date means a timed sale, and its countdown targets
                    // stopDate. Status 1 without one leaves date empty. Any other status counts
                    // down to noSaleDate instead.
                    switch (dataBean.status) {
                        case 1:
                            if (dataBean.stopDate == null) {
                                tvTitle.setText("课程详情");
                            } else {
                                tvTitle.setText("限时抢购");
                                llFunction.setVisibility(View.GONE);
                                tvQianggou.setText("距抢购结束");
                                // Dots become dashes so the string fits the
                                // year-month-day-hour-minute pattern passed to getMilliSecond.
                                date = data.data.stopDate.replace(".", "-");
                                hasBuyStatus=true;
                            }
                            break;
                        default:
                            date = data.data.noSaleDate.replace(".", "-");
                            hasBuyStatus=false;
                            break;

                    }



                    // The remaining time is target minus now in milliseconds. For example, a
                    // target 90,000 ms ahead starts a 90-second countdown, and any target at or
                    // before now goes straight to the stopped-sale screen.
                    long valueDate = GMDateUtil.getMilliSecond(date, GMDateUtil.dateFormatYMDHM);
                    long nowDate = System.currentTimeMillis();


                    //倒计时
                    valueDate = (valueDate - nowDate);
                    refreshTime(valueDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Asks for the bookmark state only when logged in; state 0 means not bookmarked and any other
     * value means bookmarked. A guest keeps the default false and the unsaved look.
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
     * Guests are sent to login instead. The flag and icon change only in the success callback, so
     * a failed request leaves both as they were.
     */
    private void addOrCancelCollection() {
        if (!App.getInstance().isLogin()) {
            LoginActivity.launch(mContext);
            return;
        }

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
            return;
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


    }

    /**
     * The server's purchase state is checked on every tap, and state 0 is the only one that opens
     * the terms dialog.
     */
    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        if (!App.getInstance().isLogin()) {
            LoginActivity.launch(mContext);
            return;
        }
        CourseGoodReq req = new CourseGoodReq();
        req.courseNo = courseNo;
        req.httpData(mContext, new GMApiHandler<CourseIsStateResp>() {
            @Override
            public void onGMSuccess(CourseIsStateResp data) {
                if (data.data.state == 0) {//0 未购买，可以购买
                    showDialog();
                } else {
                    GMToastUtil.showToast("您已经购买了该课程，不能重复购买");
                }
            }
        });


    }

    /**
     * Only the confirm button moves on, passing the loaded course data to the order screen. Cancel
     * just closes the dialog.
     */
    private void showDialog() {
        new AlertDialog.Builder(mContext).setMessage("我已认真阅读并了解课程详情，同意所有条款。").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                OrderActivity2.launch(mContext, dataBean);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }


    @OnClick(R.id.ibtn_share)
    public void onShare() {
        // Covers both a tap before the details have loaded and a course with no share path.
        if (dataBean == null || GMStrUtil.isEmpty(dataBean.shareUrl)) {
            GMToastUtil.showToast("分享错误");
        } else {
            ShareUtil.openShare(this, "http://www.share-host.example/lwgk/upload" + dataBean.shareUrl, new UmshareListener(this));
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
        // Hands the result to the share SDK so it can finish a share that went through another
        // app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    /**
     * Called once after the details load. After that, the view's end listener is what triggers the
     * stopped-sale screen.
     */
    public void refreshTime(long leftTime) {
        if (leftTime > 0) {//活动进行中，展示倒计时
            cvCountdownView.start(leftTime);
        } else { //活动已结束，隐藏倒计时
            cvCountdownView.stop();
            setHaltSalesUI();
        }
    }

    /**
     * Zeroes and hides the countdown, shows the status line and disables the buy button. Once
     * called, nothing on this screen enables the button again.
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
