/*
 * Shows the about-us screen and handles taps on two views, the recommend entry and the phone row.
 * Tapping recommend asks the server for share data and, on success, opens a share panel whose
 * image URL is a fixed upload base plus the returned relative path. Tapping the phone row places a
 * call; if the call permission is missing, it asks for it and repeats the tap from
 * onRequestPermissionsResult once the permission is granted. onActivityResult and onDestroy pass
 * results to the share SDK and release it.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.other.AppShareReq;
import com.telnelia.lwgk.entity.other.AppShareResp;
import com.telnelia.lwgk.util.ShareUtil;
import com.telnelia.lwgk.util.UmshareListener;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.umeng.socialize.UMShareAPI;

/**
 * 描述：关于我们
 */
public class AboutUsActivity extends SimpleActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    /**
     * Starts this screen from any context with no extras, since the screen needs no input.
     */
    public static void launch(Context c) {
        ActivityUtil.startActivity(c, AboutUsActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("关于我们");
        setToolBar(toolBar, "");
    }


    /**
     * One handler serves both bound views and tells them apart by view id.
     * onRequestPermissionsResult also calls it with llPhone to run the phone branch a second time.
     */
    @OnClick({R.id.tv_recommend, R.id.ll_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recommend:
                AppShareReq request = new AppShareReq();
                // The share panel is opened only from the success callback, because it needs the
                // image path that the response carries.
                request.httpData(mContext, new GMApiHandler<AppShareResp>() {
                    @Override
                    public void onGMSuccess(AppShareResp data) {
                        ShareUtil.openShare(AboutUsActivity.this, "http://www.school.example/lwgk/upload" + data.data.imgUrl,
                                new UmshareListener(mContext));
                    }
                });

                break;
            case R.id.ll_phone:
                // ACTION_CALL places the call directly instead of opening the dialer, which needs
                // the CALL_PHONE permission at run time: it is asked for first, and the call is
                // placed once it is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // The break ends this tap without calling; the call is placed later by
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    break;
                }
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-000-0000"));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read, because CALL_PHONE is the only permission
        // requested. An empty array, as after a cancelled prompt, or a denial places no call.
        // Passing llPhone sends the click back through the phone branch, whose permission check
        // now passes.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onViewClicked(llPhone);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the activity result to the share SDK so it can finish a share that went through
        // another app's screen and report back to the share listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the share SDK drop what it holds for this activity once the screen is destroyed.
        UMShareAPI.get(this).release();
    }

}
