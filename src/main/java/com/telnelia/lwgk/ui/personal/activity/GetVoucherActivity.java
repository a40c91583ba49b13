/*
 * Shows one voucher campaign and lets the user claim it. On start it polls the remaining count
 * every three seconds through refreshHandler and runnable. It then loads the voucher details,
 * fills the text views, and sorts the campaign into not started, running or ended by comparing the
 * current time with the apply begin and stop dates. The not-started and running states seed the
 * day, hour, minute and second fields from a time difference. They also start a worker thread that
 * posts a tick each second to timeHandler, which counts down on the main thread and switches state
 * when the count reaches zero. Claiming requires a login, and tapping the banner or the usage rule
 * opens the detail screen of the course the voucher covers.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.course.GetVoucherResp;
import com.telnelia.lwgk.entity.course.GetVouvherInfoReq;
import com.telnelia.lwgk.entity.course.VoucherCourseReq;
import com.telnelia.lwgk.entity.course.VoucherCourseResp;
import com.telnelia.lwgk.entity.course.VoucherSurplusReq;
import com.telnelia.lwgk.entity.course.VoucherSurplusResp;
import com.telnelia.lwgk.entity.course.VouvcherInfoResp;
import com.telnelia.lwgk.entity.course.VouvherInfoReq;
import com.telnelia.lwgk.ui.course.combo.activity.ComboDetailsActivity;
import com.telnelia.lwgk.ui.course.face.activity.FaceDetailsActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.RecoLessonDetails;
import com.telnelia.lwgk.ui.course.video.activity.VideoDetailsActivity;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.ui.user.activity.LoginActivity;
import com.telnelia.lwgk.util.ShareUtil;
import com.telnelia.lwgk.util.UmshareListener;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMDateUtil;
import com.gm.lib.utils.GMStrUtil;
import com.gm.lib.utils.GMToastUtil;
import com.umeng.socialize.UMShareAPI;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 领取代金券
 */
public class GetVoucherActivity extends SimpleActivity {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.ibtn_share)
    ImageButton ibtnShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_shengyu)
    TextView tvShengyu;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    /**
     * Eight views show the countdown as single digits: the tick handler writes value / 10 into
     * each Shi view and value % 10 into each Ge view, so 13 hours shows as 1 and 3.
     */
    @BindView(R.id.tv_day_shi)
    TextView tvDayShi;
    @BindView(R.id.tv_day_ge)
    TextView tvDayGe;
    @BindView(R.id.tv_hour_shi)
    TextView tvHourShi;
    @BindView(R.id.tv_hour_ge)
    TextView tvHourGe;
    @BindView(R.id.tv_minute_shi)
    TextView tvMinuteShi;
    @BindView(R.id.tv_minute_ge)
    TextView tvMinuteGe;
    @BindView(R.id.tv_second_ge)
    TextView tvSecondGe;
    @BindView(R.id.btn_get)
    Button btnGet;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_act1)
    TextView tvAct1;
    @BindView(R.id.tv_act2)
    TextView tvAct2;
    @BindView(R.id.tv_act3)
    TextView tvAct3;
    @BindView(R.id.tv_act4)
    TextView tvAct4;
    @BindView(R.id.tv_act5)
    TextView tvAct5;
    @BindView(R.id.tv_second_shi)
    TextView tvSecondShi;
    @BindView(R.id.ll_count_down)
    LinearLayout llCountDown;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.rl_activity_info)
    RelativeLayout rlActivityInfo;
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;
    /**
     * Details response kept after loading so the tick handler can re-check the stop date and
     * rebuild the running state when the countdown hits zero; null until the request succeeds.
     */
    private VouvcherInfoResp resp;
    /**
     * The id travels under the "voucherNo" extra, which initEventAndData reads back with 0 as the
     * default when it is absent.
     */
    public static void launch(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("voucherNo", id);
        ActivityUtil.startActivity(context, GetVoucherActivity.class, bundle);
    }

    private String shareUrl;
    /**
     * Countdown fields seeded by setDate, decremented by computeTime and read by timeHandler; all
     * four are touched only on the main thread.
     */
    private long mDay;
    private long mHour;
    private long mMin;
    private long mSecond;
    private int voucherNo;
    /**
     * Campaign type from the details response: 1 has only a start time, and any other value has
     * both a start and a stop time.
     */
    private int type;
    /**
     * 0 means not started, 1 running and 2 ended; it is decided once when the details arrive.
     */
    private int activityState;

    @Override
    protected int getLayout() {
        return R.layout.activity_getvoucher;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolBar, "");
        // Starts the three-second remaining-count poll before the details request, so the count
        // refreshes even if the details call fails.
        refreshHandler.sendEmptyMessage(1);
        voucherNo = getIntent().getIntExtra("voucherNo", 0);
        VouvherInfoReq req = new VouvherInfoReq();
        req.voucherNo = voucherNo;
        req.httpData(mContext, new GMApiHandler<VouvcherInfoResp>() {
            @Override
            public void onGMSuccess(VouvcherInfoResp resp) {
                try {
                    GetVoucherActivity.this.resp = resp;
                    // An empty course name is replaced with a fixed label before it is placed into
                    // the usage-rule text.
                    if(resp.data.courseName.equals(""))
                        resp.data.courseName="《全站课程》";
                    // The share handler reads this relative path; it stays null until the details
                    // arrive, so sharing earlier shows an error toast.
                    GetVoucherActivity.this.shareUrl = resp.data.sharePhoto;
                    tvPrice.setText(GMStrUtil.getMoney(resp.data.denomination));
                    tvDate1.setText(resp.data.beginDate + " - " + resp.data.stopDate);
                    tvAct1.setText("1.活动时间：" + resp.data.applyBeginDate + " - " + resp.data.applyStopDate);
                    tvAct2.setText("2.代金券数量：" + resp.data.count + "张，领完即止！");
                    tvAct3.setText("3.活动金额：" + GMStrUtil.getMoney(resp.data.denomination) + "元整。");
                    tvAct4.setText("4.使用规则：购买示例教育"+resp.data.courseName+"时使用。");
                    tvAct5.setText("5.本活动最终解释权归示例教育所有。");
                    type = resp.data.type;
                    // Type 1 looks only at the begin date, so it can be not started or running but
                    // never ended from this check.
                    if (type == 1) {
                        ivType.setImageResource(R.mipmap.bg2);
                        tvAct1.setText("1.活动时间：" + resp.data.applyBeginDate);
                        if (verifyTime(resp.data.applyBeginDate)) {
                            activityState = 1;
                        } else {
                            activityState = 0;
                        }
                    } else {
                        ivType.setImageResource(R.mipmap.bg1);
                        // verifyTime returns true once the given time has been reached. For
                        // example, begin passed and stop passed gives 2, begin passed and stop
                        // ahead gives 1, and begin ahead gives 0.
                        if (verifyTime(resp.data.applyBeginDate)) {
                            if (verifyTime(resp.data.applyStopDate)) {
                                activityState = 2;
                            } else {
                                activityState = 1;
                            }
                        } else {
                            activityState = 0;
                        }
                    }
                    Log.e("status", "" + activityState);
                    switch (activityState) {
                        case 0: //未开始
                            activityNotStarted(resp);
                            // States 0 and 1 start the one-second ticker after setDate has filled
                            // the countdown fields; the ended state leaves it stopped.
                            startRun();
                            break;
                        case 1: //开始
                            activityStaring(resp, type);
                            startRun();
                            break;
                        case 2: //结束
                            activityEnd();
                            break;
                    }
                } catch (Exception e) {
                    // Any exception while filling the views, such as a missing field, is only
                    // logged and leaves the later views and the countdown unset.
                    e.printStackTrace();
                }
            }
        });
        setListener();
    }

    private void activityNotStarted(VouvcherInfoResp resp) {
        rlActivityInfo.setVisibility(View.VISIBLE);
        btnGet.setEnabled(false);
        btnGet.setBackgroundResource(R.drawable.shape_btn_activity_start);
        btnGet.setText("即将开始");
        btnGet.setTextColor(mContext.getResources().getColor(R.color.green));
        tvStart.setText("距活动开始");
        // Counts down from the current time, with seconds, to the apply begin date.
        setDate(GMDateUtil.getCurrentDate(GMDateUtil.dateFormatYMDHMS), resp.data.applyBeginDate);
    }

    private void activityStaring(VouvcherInfoResp resp, int type) {
        rlActivityInfo.setVisibility(View.VISIBLE);
        btnGet.setEnabled(true);
        btnGet.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
        btnGet.setText("马上申领");
        btnGet.setTextColor(0xFFFFFFFF);
        tvStart.setText("距活动结束");
        // Type 1 has no stop time, so the countdown is hidden and a plain running message is
        // shown.
        if (type == 1) {
            llCountDown.setVisibility(View.GONE);
            tvStart.setText("活动正在进行中");
        } else {
            // Both times are taken at minute precision with dots turned into dashes, so they parse
            // with the yyyy-MM-dd HH:mm pattern below.
            String nowTime = GMDateUtil.getCurrentDate(GMDateUtil.dateFormatYMDHM);
            nowTime = nowTime.replace(".", "-");
            String targetTime = resp.data.applyStopDate.replace(".", "-");
            //时间比较
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date nowDate;
            Date targetDate;
            try {
                nowDate = df.parse(nowTime);
                targetDate = df.parse(targetTime);
                long nowMillis = nowDate.getTime();
                long targetMillis = targetDate.getTime();
                // If the stop time has already passed, the view switches to ended and skips the
                // countdown. A parse failure falls through to setDate with the raw strings.
                if (nowMillis > targetMillis) {
                    activityEnd();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            setDate(nowTime, targetTime);
        }
    }

    /**
     * Returns false only when now is strictly before the given time. Reaching the same minute, or
     * any parse failure, returns true. For example, a target one minute ahead gives false.
     */
    private boolean verifyTime(String stopTime) {
        boolean verifyPass = true;
        String nowTime = GMDateUtil.getCurrentDate(GMDateUtil.dateFormatYMDHM);
        nowTime = nowTime.replace(".", "-");
        String targetTime = stopTime.replace(".", "-");
        //时间比较
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date nowDate;
        Date targetDate;
        try {
            nowDate = df.parse(nowTime);
            targetDate = df.parse(targetTime);
            long nowMillis = nowDate.getTime();
            long targetMillis = targetDate.getTime();
            if (nowMillis < targetMillis) {
                verifyPass = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verifyPass;
    }

    private void activityEnd() {
        // Cancels the pending remaining-count poll so the ended view is not refreshed again.
        refreshHandler.removeCallbacks(runnable);
        tvShengyu.setText("剩余0张");
        rlActivityInfo.setVisibility(View.VISIBLE);
        btnGet.setEnabled(false);
        btnGet.setBackgroundColor(mContext.getResources().getColor(R.color.gray5));
        btnGet.setText("活动结束");
        btnGet.setTextColor(mContext.getResources().getColor(R.color.bar_grey));
        llCountDown.setVisibility(View.GONE);
        tvStart.setText("活动已结束，请关注下次活动");
        tvPrice.setTextColor(mContext.getResources().getColor(R.color.gray5));
        tvRmb.setTextColor(mContext.getResources().getColor(R.color.gray5));
        rlCard.setBackgroundResource(R.mipmap.daijinquan_bg);
    }


    private void setListener() {
        // The banner image and the usage-rule line both resolve the voucher's course on demand
        // rather than using the loaded details.
        ivType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextCourseDetails();
            }
        });
        tvAct4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextCourseDetails();
            }
        });
    }

    private void setDate(String nowTime, String stopTime) {
        /**
         * 获取两个时间的时间差，精确到秒
         */
        Log.d("time1", nowTime);
        Log.d("time2", stopTime);
        // The library returns the difference split into days, hours, minutes and seconds at
        // indexes 0 to 3.
        long[] data = GMDateUtil.getDistanceTimes(nowTime, stopTime);
        mDay = data[0];
        mHour = data[1];
        mMin = data[2];
        mSecond = data[3];
        // Re-arms the ticker loop, which a previous zero-reach may have stopped.
        isRun = true;
    }

    /**
     * Loop flag for the ticker thread: true keeps it posting ticks, and false ends the loop after
     * its current sleep.
     */
    private boolean isRun= true;
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Each tick first removes one second, so the digits show the time left after this
                // second.
                computeTime();
                try {
                    int dayShi = (int) (mDay / 10);
                    int hourShi = (int) (mHour / 10);
                    int minutShi = (int) (mMin / 10);
                    int secondShi = (int) (mSecond / 10);

                    // A day count of 100 or more yields a tens value above 9, which the single
                    // tens view shows as two characters.
                    int dayGe = (int) (mDay % 10);
                    int hourGe = (int) (mHour % 10);
                    int minutGe = (int) (mMin % 10);
                    int secondGe = (int) (mSecond % 10);
                    tvDayShi.setText(dayShi + "");
                    tvDayGe.setText(dayGe + "");
                    tvHourShi.setText(hourShi + "");
                    tvHourGe.setText(hourGe + "");
                    tvMinuteShi.setText(minutShi + "");
                    tvMinuteGe.setText(minutGe + "");
                    tvSecondShi.setText(secondShi + "");
                    tvSecondGe.setText(secondGe + "");
                    // Reaching zero for type 2 means either the start or the stop time arrived. If
                    // the stop time has passed, the ticker stops and the view ends. Otherwise
                    // activityStaring reseeds the counters toward the stop time and the same
                    // ticker keeps running.
                    if (mDay == 0 && mHour == 0 && mMin == 0 && mSecond == 0) {
                        if (type == 2) {
                            if (verifyTime(resp.data.applyStopDate)) {
                                isRun = false;
                                activityEnd();
                            } else {
                                activityStaring(resp, type);
                            }
                        }else{
                            // For other types zero means the start time arrived, and there is no
                            // stop to count to, so the ticker ends and the running view is shown.
                            isRun=false;
                            activityStaring(resp, type);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private void startRun() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread and only sleeps and posts, so all view changes stay in
                // timeHandler on the main thread.
                while (true && isRun) {
                    try {
                        // Sleeping before posting makes the first tick arrive about one second
                        // after start.
                        Thread.sleep(1000);
                        Message message = Message.obtain();
                        message.what = 1;
                        timeHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            // Borrows down the units. For example, 1 day 0:00:00 becomes 0 days 23:59:59, and
            // minutes wrap before hours and hours before days.
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                    mDay--;
                }
            }
        }
    }


    @OnClick({R.id.ibtn_share, R.id.btn_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_share: {
                if (shareUrl == null) {
                    GMToastUtil.showToast("分享错误");
                    break;
                }
                // The share link is the fixed upload base with the stored sharePhoto path
                // appended.
                ShareUtil.openShare(this, "http://www.edu.example/app/upload"+shareUrl, new UmshareListener(mContext));
            }
            break;
            case R.id.btn_get:
                // Without a login it opens the login screen and returns without sending the claim.
                if (!App.getInstance().isLogin()) {
                    LoginActivity.launch(mContext);
                    return;
                }
                GetVouvherInfoReq req = new GetVouvherInfoReq();
                req.voucherNo = voucherNo;
                req.httpData(mContext, new GMApiHandler<GetVoucherResp>() {
                    @Override
                    public void onGMSuccess(GetVoucherResp resp) {
                        // The result code is compared as the string "200". Success closes the
                        // screen, and any other code shows the server message.
                        if (resp.resultCode.equals("200")) {
                            GMToastUtil.showToast("申领成功");
                            finish();
                        } else {
                            GMToastUtil.showToast(resp.message);
                        }
                    }
                });
                break;

        }
    }


    @Override
    protected void onDestroy() {
        // Cleared before teardown so the ticker thread stops posting to timeHandler for this
        // activity.
        isRun = false;
        super.onDestroy();
        UMShareAPI.get(this).release();
        // Drops any queued poll so no count request is sent after the screen is gone.
        refreshHandler.removeCallbacks(runnable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so its callbacks run after returning from a share
        // screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void getVouchersCount() {
        VoucherSurplusReq req = new VoucherSurplusReq();
        req.voucherNo = voucherNo;
        req.httpData(mContext, new GMApiHandler<VoucherSurplusResp>() {
            @Override
            public void onGMSuccess(VoucherSurplusResp resp) {
                tvShengyu.setText("剩余" + resp.data + "张");
                // A count of zero ends the campaign view whatever its time state, and activityEnd
                // also cancels the poll.
                if (resp.data == 0) {
                    activityEnd();
                }
            }
        });
    }


    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                getVouchersCount();
                // Each poll schedules runnable, which sends message 1 again, so the count
                // refreshes every three seconds until removeCallbacks cancels it.
                this.postDelayed(runnable, 3000);
            }
        }
    };

    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            refreshHandler.sendEmptyMessage(1);
        }
    };

    private void nextCourseDetails() {
        /**
         * 获取当前代金券可用的课程
         */
        VoucherCourseReq req = new VoucherCourseReq();
        req.voucherNo = voucherNo;
        req.httpData(mContext, new GMApiHandler<VoucherCourseResp>() {
            @Override
            public void onGMSuccess(VoucherCourseResp resp) {
                if (resp.resultCode.equals("200")) {
                    // State 1 opens the detail screen for the returned course, and any other state
                    // goes to the main screen instead.
                    if (resp.data.state == 1) {
                        toDetailsForType(resp.data.courseType, resp.data.classType, resp.data.courseNo);
                    } else {
                        MainActivity.launch(mContext);
                    }
                } else {
                    GMToastUtil.showToast(resp.message);
                }
            }
        });

    }

    private void toDetailsForType(int courseType, int classType, int courseNo) {
        // Course type 0 picks by class type: 0 opens RecoLessonDetails, 1 opens the video screen,
        // and any other value opens the face screen with true. Any nonzero course type opens the
        // combo screen.
        if (courseType == 0) {
            if (classType == 0) {
                RecoLessonDetails.launch(mContext, courseNo);
            } else if (classType == 1) {
                VideoDetailsActivity.launch(mContext, courseNo);
            } else {
                FaceDetailsActivity.launch(mContext, courseNo, true);
            }
        } else {
            ComboDetailsActivity.launch(mContext, courseNo);
        }
    }
}
