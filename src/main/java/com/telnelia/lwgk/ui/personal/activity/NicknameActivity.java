/*
 * Edits the user's name. launch passes the current name as the "name" extra, and initEventAndData
 * shows it in etName and attaches the OK listener; iv_clean empties the field through the
 * binding's click wiring. updataInfo trims the input and refuses empty text with a toast.
 * Otherwise it sends UserUpdateReq with state "2" and the new nickName. On result "200" it posts
 * PersonalActivity's class name on the default EventBus and closes; on any other code it shows a
 * failure toast.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import cz.msebera.android.httpclient.util.TextUtils;

import de.greenrobot.event.EventBus;

/**
 * 姓名
 */
public class NicknameActivity extends SimpleActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Name received in the intent; when it is null, etName keeps its layout text.
     */
    private String name;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;

    public static void launch(Context context, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        ActivityUtil.startActivity(context, NicknameActivity.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_nickname;
    }

    @Override
    protected void initEventAndData() {
        // Reads the bundle that launch(Context, String) attaches.
        name = getIntent().getExtras().getString("name");
        tvTitle.setText("姓名");
        setToolBar(toolBar, "");
        if (name != null) {
            etName.setText(name);
        }

        // btn_ok gets its listener here by hand, while iv_clean is wired through @OnClick in the
        // binding.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updataInfo();
            }
        });
    }

    @OnClick(R.id.iv_clean)
    public void clean() {
        etName.setText("");
    }

    private void updataInfo() {
        // Trimming means input of only spaces counts as empty, and spaces at either end are never
        // sent.
        String content = etName.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            GMToastUtil.showToast("姓名不能为空");
        } else {
            UserUpdateReq req = new UserUpdateReq();
            req.state = "2";
            req.nickName = content;
            req.httpData(mContext, new GMApiHandler<UserUpdateResp>() {
                @Override
                public void onGMSuccess(UserUpdateResp data) {
                    if (data.getResultCode().equals("200")) {
                        GMToastUtil.showToast("修改成功");
                        // The event is a plain String equal to PersonalActivity's fully qualified
                        // class name, so a receiver has to compare against that exact text.
                        EventBus.getDefault().post(PersonalActivity.class.getName());
                        finish();
                    } else {
                        GMToastUtil.showToast("修改失败");
                    }
                }
            });
        }

    }
}
