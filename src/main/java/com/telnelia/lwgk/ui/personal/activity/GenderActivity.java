/*
 * Lets the user pick male or female and saves the choice with a profile update request. The int
 * extra "sex" is read on start, with 0 or a missing value becoming "1", and the matching checkbox
 * image is shown. Clicks on ll_nan and ll_nv swap the visible checkbox and set sex to "1" or "2".
 * btn_ok sends the current value, and a "200" result posts an event on the default EventBus and
 * closes the screen.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.personal.UserUpdateReq;
import com.telnelia.lwgk.entity.personal.UserUpdateResp;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 填写性别
 */
public class GenderActivity extends SimpleActivity {
    /**
     * Kept as the string sent in the request; the clicks below set it to "1" or "2".
     */
    private String sex = "1";


    /**
     * The int is stored under "sex", the key initEventAndData reads back.
     */
    public static void launch(Context context, int sex) {
        Bundle bundle = new Bundle();
        bundle.putInt("sex", sex);
        ActivityUtil.startActivity(context, GenderActivity.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_gender;
    }

    @Override
    protected void initEventAndData() {
        sex = String.valueOf(getIntent().getIntExtra("sex", 1));
        // For example, an extra of 2 gives "2" and shows checkbox_nv, while 0 maps to "1" so male
        // is preselected.
        if (sex.equals("0")) {
            sex = "1";
        }

        tvTitle.setText("性别");
        setToolBar(toolBar, "");
        if (sex.equals("1")) {
            checkboxNan.setVisibility(View.VISIBLE);
            checkboxNv.setVisibility(View.GONE);
        } else if (sex.equals("2")) {
            checkboxNv.setVisibility(View.VISIBLE);
            checkboxNan.setVisibility(View.GONE);
        }


    }

    @OnClick({R.id.ll_nan, R.id.ll_nv, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_nan:    //男
                checkboxNan.setVisibility(View.VISIBLE);
                checkboxNv.setVisibility(View.GONE);
                sex = "1";

                break;
            case R.id.ll_nv:     //女
                checkboxNv.setVisibility(View.VISIBLE);
                checkboxNan.setVisibility(View.GONE);
                sex = "2";

                break;
            case R.id.btn_ok:    //提交
                updataInfo();
                break;
        }
    }

    /**
     * These fields are assigned and cleared by GenderActivity_ViewBinding, so they cannot be
     * private.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.checkbox_nan)
    ImageView checkboxNan;
    @BindView(R.id.ll_nan)
    LinearLayout llNan;
    @BindView(R.id.checkbox_nv)
    ImageView checkboxNv;
    @BindView(R.id.ll_nv)
    LinearLayout llNv;
    @BindView(R.id.btn_ok)
    Button btnOk;

    private void updataInfo() {
        UserUpdateReq userUpdateReq = new UserUpdateReq();
        userUpdateReq.state = "3";
        userUpdateReq.sex = sex;
        userUpdateReq.httpData(mContext, new GMApiHandler<UserUpdateResp>() {
            @Override
            public void onGMSuccess(UserUpdateResp data) {
                if (data.getResultCode().equals("200")) {
                    GMToastUtil.showToast("修改成功");
                    // Posts PersonalActivity's class name as a String event on the default bus
                    // before closing.
                    EventBus.getDefault().post(PersonalActivity.class.getName());
                    finish();
                } else {
                    // On other result codes the screen stays open, so the user can try again.
                    GMToastUtil.showToast("修改失败");
                }

            }
        });

    }
}
