/*
 * Runs the user's check-in screen. initEventAndData sets the title and toolbar, requests past
 * check-ins and marks them on gmCalendar, writes today's date and weekday into tvDate, then calls
 * getData for the avatar, points and phone number. A tap on btn_ok, wired through the view
 * binding, sends a check-in request. On result code "200" it reruns initEventAndData, so the
 * calendar and points reload, and then shows a toast. All screen updates happen in
 * initEventAndData and in the network callbacks, which write to the bound view fields.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.personal.BaseBeanResp;
import com.telnelia.lwgk.entity.personal.SignGetListReq;
import com.telnelia.lwgk.entity.personal.SignGetListResp;
import com.telnelia.lwgk.entity.personal.SinginAddReq;
import com.telnelia.lwgk.entity.user.UserInfoReq;
import com.telnelia.lwgk.entity.user.UserInfoResp;
import com.telnelia.lwgk.view.GMCalendar;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMDateUtil;
import com.gm.lib.utils.GMToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 我的签到
 */
public class MySinginActivity extends SimpleActivity {

    @BindView(R.id.cir_heade)
    CircleImageView cirHeade;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_integra)
    TextView tvIntegra;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.gm_calendar)
    GMCalendar gmCalendar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;

    /**
     * Starts this screen with no extras, since nothing here reads the intent.
     */
    public static void luanch(Context context) {
        ActivityUtil.startActivity(context, MySinginActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_singin;
    }

    @Override
    protected void initEventAndData() {

        tvTitle.setText("我的签到");
        setToolBar(toolBar, "");

        SignGetListReq req = new SignGetListReq();
        // The callback turns each entry's signDate into a string, formats it as year-month-day
        // with GMDateUtil, and passes the whole list to the calendar. An empty response gives an
        // empty list, so no day is marked.
        req.httpData(mContext, new GMApiHandler<SignGetListResp>() {
            @Override
            public void onGMSuccess(SignGetListResp data) {
                List<String> mDate = new ArrayList<>();
                for (SignGetListResp.DataBean bean : data.getData()) {
                    mDate.add(GMDateUtil.getDate(String.valueOf(bean.getSignDate()), GMDateUtil.dateFormatYMD));
                }
                gmCalendar.setalreadySignData(mDate);
            }
        });

        // Calendar.MONTH counts from zero, so January reads 0 and is shown as 1. DAY_OF_WEEK runs
        // from 1 for Sunday to 7 for Saturday and is turned into a label by
        // GMDateUtil.getWeekNumber.
        Calendar calendar = Calendar.getInstance();
        /*年*/
        int year = calendar.get(Calendar.YEAR);
        //+1转换回月份
        int month = calendar.get(Calendar.MONTH) + 1;
        /*日*/
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        /*星期*/
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        tvDate.setText(year + "年" + month + "月" + day + "日（" + GMDateUtil.getWeekNumber(week) + ")");
        // Sent right after the check-in list request, without waiting for its answer; the two
        // requests fill different views.
        getData();
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        SinginAddReq req = new SinginAddReq();
        req.httpData(mContext, new GMApiHandler<BaseBeanResp>() {
            @Override
            public void onGMSuccess(BaseBeanResp data) {
                // Only result code "200" counts as success; any other code ends silently with no
                // toast. Rerunning initEventAndData fetches the check-in list and user info again,
                // so the new mark and the updated points appear.
                if (data.getResultCode().equals("200")) {
                    initEventAndData();
                    GMToastUtil.showToast("签到成功");
                }
            }
        });

    }

    private void getData() {
        UserInfoReq req = new UserInfoReq();
        req.httpData(mContext, new GMApiHandler<UserInfoResp>() {
            @Override
            public void onGMSuccess(UserInfoResp data) {
                // The icon path is appended to a fixed upload base URL, and a failed load shows
                // the gainsboro color instead. The context is cast to Activity so Glide ties the
                // load to this screen.
                Glide.with((Activity) mContext)
                        .load("http://www.school.example/lwgk/upload" + data.getData().getIcon())
                        .error(R.color.gainsboro)
                        .into(cirHeade);
                // Appending "" turns the integral value into text for setText.
                tvIntegra.setText(data.getData().getIntegral() + "");
                tvPhone.setText(data.getData().getPhone());
            }
        });


    }

}
