/*
 * Shows one course's details, fetched by course number, with tabbed content, a favourite toggle,
 * sharing and a purchase button that needs a login and a server purchase check. initEventAndData
 * reads the intent extras, then initView requests the details and isCollection requests the
 * favourite state, and each response updates the views when it arrives. The details response fills
 * the shared bean field, which the share and order actions later read, and it starts a countdown.
 * When that countdown ends, or when its deadline has already passed, setHaltSalesUI disables
 * buying, and hasBuyStatus, set while choosing the deadline, picks the wording shown.
 */
package com.telnelia.lwgk.ui.course.face.activity;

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
import com.telnelia.lwgk.ui.course.recommend.fragment.LessonCatalogFragment;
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

/**
 * 课程详情
 */
@SuppressWarnings("all")
public class FaceDetailsActivity extends SimpleActivity {
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.ll_consult)
    LinearLayout llConsult;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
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
    /**
     * Read from the "b" extra; false, which is also the value when the one-argument launch is
     * used, hides the bottom purchase bar.
     */
    private boolean isShowBottom;

    /**
     * Stays null until the details response is parsed; onShare checks for null, and showDialog
     * passes it on to OrderActivity2.
     */
    private CourseDetailsResp.DataBean bean;
    /**
     * Mirrors the server's favourite state for this course and decides whether a tap cancels or
     * adds; it starts false and changes only in request callbacks.
     */
    private boolean isCollection;
    @BindView(R.id.tv_course_type)
    TextView tvCourseType;
    @BindView(R.id.cv_countdownView)
    CountdownView cvCountdownView;
    @BindView(R.id.tv_qianggou)
    TextView tvQianggou;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    /**
     * Read from the "bean" extra, or 0 if absent, and sent with every request this screen makes.
     */
    private int courseNo;
    List<Fragment> flist;
    /**
     * True only when status is 1 and stopDate is present, so the countdown targets stopDate;
     * otherwise false, and the countdown targets noSaleDate.
     */
    private boolean hasBuyStatus;

    /**
     * Stores the course number under "bean", the key initEventAndData reads; no "b" extra is set,
     * so the bottom bar ends up hidden.
     */
    public static void launch(Context context, int courseNo) {
        Bundle bundle = new Bundle();
        bundle.putInt("bean", courseNo);
        ActivityUtil.startActivity(context, FaceDetailsActivity.class, bundle);
    }

    /**
     * Same as the other launch, but showBottom is stored under "b" and decides whether the bottom purchase
     * bar is shown.
     */
    public static void launch(Context context, int courseNo, boolean showBottom) {
        Bundle bundle = new Bundle();
        bundle.putInt("bean", courseNo);
        bundle.putBoolean("b", showBottom);
        ActivityUtil.startActivity(context, FaceDetailsActivity.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_recolesson_details;
    }

    @Override
    protected void initEventAndData() {
        // Missing extras fall back to course 0 and to a hidden bottom bar.
        courseNo = getIntent().getIntExtra("bean", 0);
        isShowBottom = getIntent().getBooleanExtra("b", false);
        // initView runs first so the views and loadingDialog are set up; both methods then send
        // requests independently, so their responses may arrive in either order.
        initView();
        isCollection();

    }

    private void initView() {
        tvTitle.setText("课程详情");
        tvCourseType.setText("人已关注");
        setToolBar(toolBar, "");
        loadingDialog = new LoadingFragmentDialog();
        if (!isShowBottom) {
            llBottom.setVisibility(View.GONE);
        }

        // The request is asynchronous; everything that needs course data is done inside
        // onGMSuccess.
        CourseDetailsReq post = new CourseDetailsReq();
        post.courseNo = courseNo;
        post.httpData(mContext, new GMApiHandler<CourseDetailsResp>() {
            @Override
            public void onGMSuccess(CourseDetailsResp data) {
                try {
                    // Keeps the first ten characters of each date string; a shorter string throws
                    // before bean is assigned, so bean stays null and the tabs and countdown are
                    // never set up.
                    String start = data.data.startDate.substring(0, 10);
                    String end = data.data.endDate.substring(0, 10);
                    String viewEndData = data.data.viewEndDate.substring(0, 10);
                    bean = data.data;
                    tvName.setText(data.data.name);
                    tvDate1.setText("有效期至" + viewEndData);
                    tvDate2.setText(start + "-" + end);
                    tvDate3.setText(data.data.classHour + "");
                    tvNumer.setText(data.data.enrollment + "");
                    tvPrice.setText("¥" + GMStrUtil.getMoney(data.data.finalAmount));
                    // The end listener is set before refreshTime starts the countdown, so a
                    // countdown that runs out while the screen is open also switches to the halted
                    // layout.
                    cvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            setHaltSalesUI();
                        }
                    });
                    // With three tabs, a limit of 3 keeps every page alive when switching between
                    // them.
                    viewpager.setOffscreenPageLimit(3);
                    List<String> strings = new ArrayList<>();
                    strings.add("课程介绍");
                    strings.add("课程目录");
                    strings.add("优惠政策");
                    // Fragment order must match the title order: the introduction, the catalog,
                    // then the offers, where the first and last reuse one fragment class with
                    // different content.
                    flist = new ArrayList<Fragment>();
                    flist.add(LessonDetailsDesFragment.getInstance(data.data.content));
                    flist.add(LessonCatalogFragment.getInstance(data.data.id + ""));
                    flist.add(LessonDetailsDesFragment.getInstance(data.data.favourable));

                    TablayoutViewpagerAdapter adapter = new TablayoutViewpagerAdapter(getSupportFragmentManager(), mContext, flist, strings);
                    viewpager.setAdapter(adapter);
                    cdTablayout.setupWithViewPager(viewpager);

                    //查询状态
                    String time = "";
                    // Deadline choice: status 1 with a stopDate counts down to stopDate as a flash
                    // sale and hides the function row; status 1 without one leaves time empty; any
                    // other status counts down to noSaleDate.
                    if (bean.status == 1) {
                        if (bean.stopDate == null) {
                            tvTitle.setText("课程详情");
                        } else {
                            tvTitle.setText("限时抢购");
                            llFunction.setVisibility(View.GONE);
                            tvQianggou.setText("距抢购结束");
                            // Dots are turned into dashes before the string is parsed with
                            // dateFormatYMDHM.
                            time = data.data.stopDate.replace(".", "-");
                            hasBuyStatus = true;
                        }
                    } else {
                        //停售剩余时间
                        time = data.data.noSaleDate.replace(".", "-");
                        hasBuyStatus = false;
                    }

                    // The deadline in epoch milliseconds minus the current time gives the time
                    // left; a deadline 90000 ms ahead yields 90000, a countdown of one minute
                    // thirty, while zero or less goes straight to the halted layout.
                    long endTime = GMDateUtil.getMilliSecond(time, GMDateUtil.dateFormatYMDHM);
                    endTime = endTime - System.currentTimeMillis();
                    refreshTime(endTime);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 判断是否收藏
     */
    private void isCollection() {
        // Queried only when logged in; otherwise the icon keeps its layout image and isCollection
        // stays false.
        if (App.getInstance().isLogin()) {
            CourseCollectionReq post = new CourseCollectionReq();
            post.courseNo = courseNo;
            post.httpData(mContext, new GMApiHandler<CourseIsStateResp>() {
                @Override
                public void onGMSuccess(CourseIsStateResp data) {
                    //0 没有收藏 其他 收藏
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
     * 收藏或取消收藏
     */
    private void addOrCancelCollection() {
        // A user who is not logged in is sent to the login screen with no request; otherwise the
        // current flag picks cancel or add, and the flag and icon change only in the success
        // callback.
        if (!App.getInstance().isLogin()) {
            LoginActivity.launch(mContext);
        } else {
            if (isCollection) {
                CourseCancelCollectionReq postCancel = new CourseCancelCollectionReq();
                postCancel.courseNo = courseNo;
                postCancel.httpData(mContext, new GMApiHandler<CourseIsStateResp>() {
                    @Override
                    public void onGMSuccess(CourseIsStateResp data) {
                        GMToastUtil.showToast("已取消");
                        ivCollection.setImageResource(R.mipmap.save_nor);
                        isCollection = false;
                    }
                });
            } else {
                CourseAddCollectionReq postAdd = new CourseAddCollectionReq();
                postAdd.courseNo = courseNo;
                postAdd.httpData(mContext, new GMApiHandler<CourseIsStateResp>() {
                    @Override
                    public void onGMSuccess(CourseIsStateResp data) {
                        GMToastUtil.showToast("收藏成功");
                        ivCollection.setImageResource(R.mipmap.save);
                        isCollection = true;
                    }
                });
            }
        }
    }


    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // A tap with no login only opens the login screen; a logged-in tap asks the server each
        // time whether the course was already bought.
        if (!App.getInstance().isLogin()) {
            LoginActivity.launch(mContext);
        } else {
            //判断是否购买
            CourseGoodReq post = new CourseGoodReq();
            post.courseNo = courseNo;
            post.httpData(mContext, new GMApiHandler<CourseIsStateResp>() {
                @Override
                public void onGMSuccess(CourseIsStateResp data) {
                    //返回状态 0 未购买，其他为已购买
                    if (data.data.state == 0) {
                        showDialog();
                    } else {
                        GMToastUtil.showToast("您已经购买了该课程，不能重复购买");
                    }
                }
            });

        }
    }

    /**
     * Confirming opens OrderActivity2 with the loaded bean; the negative button has an empty
     * handler, so it just closes the dialog.
     */
    private void showDialog() {
        new AlertDialog.Builder(mContext)
                .setMessage("我已认真阅读并了解课程详情，同意所有条款。")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        OrderActivity2.launch(mContext, bean);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();
    }

    /**
     * 分享
     */
    @OnClick(R.id.ibtn_share)
    public void onShare() {
        // Sharing needs the details response to have set bean with a non-empty shareUrl, which is
        // appended to a fixed upload base address.
        if (bean == null || GMStrUtil.isEmpty(bean.shareUrl)) {
            GMToastUtil.showToast("分享错误");
        } else {
            ShareUtil.openShare(this, "http://www.course-share.example/lwgk/upload" + bean.shareUrl, new UmshareListener(this));
        }
    }

    /**
     * 收藏
     */
    @OnClick(R.id.ll_save)
    public void onAddColleciton() {
        addOrCancelCollection();
    }


    /**
     * 咨询
     */
    @OnClick(R.id.ll_consult)
    public void onConsult() {
        initKF();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so share flows that return through an activity result can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI resources held for this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * A positive time left starts the countdown; zero or a negative value stops it and shows the
     * halted layout at once.
     */
    public void refreshTime(long leftTime) {
        if (leftTime > 0) {
            cvCountdownView.start(leftTime);
        } else {
            cvCountdownView.stop();
            setHaltSalesUI();
        }
    }

    /**
     * Reached from refreshTime or from the countdown's end listener: shows zeros, swaps the
     * countdown for tvDate4 and disables the buy button, and hasBuyStatus picks "flash sale ended"
     * or "sales stopped" text.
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
