/*
 * Settings screen for the user. It offers a Wi-Fi toggle kept in step with App and stored
 * preferences, a cache size readout and cache clearing, and a way to wipe downloaded videos and
 * their database records. It also offers login-gated feedback, an about page, a server version
 * check and logout. Tapping the clean row runs clearCache, which does all the clearing, and also
 * onViewClicked, whose branch for that row does nothing. checkVersion compares the server's
 * version code with the installed one and offers the new package through a browser.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.db.DownloadDbManager;
import com.telnelia.lwgk.entity.other.AppUpdateVersionReq;
import com.telnelia.lwgk.entity.other.AppUpdateVersionResp;
import com.telnelia.lwgk.ui.user.activity.LoginActivity;
import com.telnelia.lwgk.util.CleanCacheUtil;
import com.telnelia.lwgk.util.SpUtils;
import com.gm.common.utils.ActivityUtil;
import com.gm.common.utils.LogUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMToastUtil;
import com.m7.imkfsdk.chat.ChatActivity;
import com.wx.android.common.util.AppUtils;

import java.io.File;

public class SettingActivity extends SimpleActivity {


    @BindView(R.id.tv_catch_size)
    TextView tvCatchSize;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.switchcompat)
    SwitchCompat switchcompat;
    @BindView(R.id.rl_clean)
    RelativeLayout rlClean;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.tv_exit)
    TextView tv_exit;

    public static void launch(Context mContext) {

        ActivityUtil.startActivity(mContext, SettingActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initEventAndData() {

        // The switch takes its state from App.isOpenWifi before the listener is attached, so this
        // setup never fires the listener or rewrites the preference.
        switchcompat.setChecked(App.getInstance().isOpenWifi);
        tvTitle.setText("系统设置");
        setToolBar(toolBar, "");
        if (App.getInstance().isOpenWifi) {
            switchcompat.setChecked(true);
        } else {
            switchcompat.setChecked(false);
        }
        switchcompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Updates the in-memory flag and the stored "wifi" preference together so the two
                // do not diverge.
                App.getInstance().isOpenWifi = isChecked;
                SpUtils.putBoolean(mContext, "wifi", isChecked);
            }
        });

        // If the size lookup throws, the label keeps its layout text and the screen still opens.
        try {
            tvCatchSize.setText(CleanCacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @OnClick(R.id.rl_clean)
    public void clearCache(View view) {
        // post runs the label refresh and toast on the UI thread, whichever thread invokes the
        // completion listener.
        CleanCacheUtil.clearAllCache(this, new CleanCacheUtil.OnCleanCompleteListener() {
            @Override
            public void onCleanCompleteListener() {

                try {
                    tvCatchSize.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                tvCatchSize.setText(CleanCacheUtil.getTotalCacheSize(mContext));
                                GMToastUtil.showToast("清理成功");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

//        清空数据库
        DownloadDbManager db = new DownloadDbManager(mContext);
        // The download records and video files are removed right after the cache clean starts,
        // without waiting for it to finish.
        db.deleteAll();
//        删除文件
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // The video folder sits under the external storage root and is touched only when that
            // storage is mounted.
            String storagePath = Environment
                    .getExternalStorageDirectory().getAbsolutePath();
            String folderPath = storagePath + File.separator + "aa_video_downloaded";
            LogUtil.d("path %s",folderPath);
            File savedDir = new File(folderPath);
            // Each entry is deleted first and the folder last, because File.delete removes a
            // directory only when it is empty.
            if (savedDir.exists()&&savedDir.isDirectory()) {
                File[] videoArr = savedDir.listFiles();
                for (int i = 0; i < videoArr.length; i++) {
                    videoArr[i].delete();
                }
                savedDir.delete();
            }

        }


    }

    /**
     * rl_clean is listed but its case is empty, because clearCache handles that row.
     */
    @OnClick({R.id.rl_clean, R.id.rl_feedback, R.id.rl_version, R.id.rl_about, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_clean:
                break;
            case R.id.rl_feedback:
                // Feedback requires a logged-in user; otherwise the login screen opens instead.
                if (App.getInstance().isLogin()) {

                    FeedbackActivity.launch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
            case R.id.rl_version:
                checkVersion();
                break;
            case R.id.rl_about:
                AboutUsActivity.launch(mContext);

                break;
            case R.id.tv_exit:
                // Logout runs only after confirmation, and cancelling leaves the session
                // untouched.
                new AlertDialog.Builder(mContext)
                        .setMessage("您确定要退出吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The token, user id and cached profile are cleared in memory and
                                // in stored preferences before the other screens close and login
                                // opens, so nothing reads the old session.
                                App.getInstance().setToken(null);
                                App.getInstance().setUserId(null);
                                App.getInstance().userInfoResp = null;
                                SpUtils.putString(mContext, "userid", null);
                                SpUtils.putString(mContext, "token", null);
                                App.getInstance().exitActivity();
                                // The static chat avatar is reset as well, so a later user does
                                // not see the previous one.
                                ChatActivity.userIcon = null;
                                LoginActivity.launch(mContext);

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                break;
        }
    }

    private void checkVersion() {


        AppUpdateVersionReq req = new AppUpdateVersionReq();
        req.httpData(mContext, new GMApiHandler<AppUpdateVersionResp>() {
            @Override
            public void onGMSuccess(final AppUpdateVersionResp data) {
                // Anything not newer counts as current: with 12 installed, a server code of 12
                // shows the toast and 13 shows the upgrade dialog.
                int versionCode = AppUtils.getVersionCode(mContext);
                if (data.data.versionCode <= versionCode) {
                    GMToastUtil.showToast("当前已是最新版本");
                } else {


                    CharSequence fromHtml;
                    // API 24 and above take the flagged Html.fromHtml overload; older versions
                    // fall back to the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        fromHtml = Html.fromHtml(data.data.msg, Html.FROM_HTML_MODE_LEGACY);
                    } else {
                        fromHtml = Html.fromHtml(data.data.msg);
                    }

                    new AlertDialog.Builder(SettingActivity.this)
                            .setTitle(String.format("是否升级到%s版本？", data.data.versionNo))
                            .setMessage(fromHtml)
                            .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    // The download address is a fixed upload base followed by the
                                    // server-supplied file path.
                                    Uri content_url = Uri.parse("https://files.lwgk.example/lwgk/upload" + data.data.file);
                                    intent.setData(content_url);
                                    // The stock browser is tried first by its explicit component;
                                    // if it cannot resolve, the component is cleared so the plain
                                    // VIEW intent goes to any app that handles the address.
                                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                                    // 没有系统浏览器时交给其他浏览器打开
                                    if (getPackageManager().resolveActivity(intent, 0) == null) {
                                        intent.setComponent(null);
                                    }
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("暂不升级", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }


            }
        });

    }


}
