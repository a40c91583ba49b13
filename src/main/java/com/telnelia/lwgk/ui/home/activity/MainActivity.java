/*
 * Runs the home screen: a drawer holds the side menu fragment, and a content area swaps among
 * three tab fragments as the radio group changes, with an underline under the active tab. Setup
 * first commits the first tab and the side menu, then wires the drawer button and tab listener,
 * then asks the server for its latest version and offers an upgrade dialog when that version code
 * is higher. Back must be pressed twice within two seconds to exit, and each new intent closes the
 * drawer and posts an event naming the course fragment.
 */
package com.telnelia.lwgk.ui.home.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.other.AppUpdateVersionReq;
import com.telnelia.lwgk.entity.other.AppUpdateVersionResp;
import com.telnelia.lwgk.ui.home.fragment.CourseFragment;
import com.telnelia.lwgk.ui.home.fragment.DatumFragment;
import com.telnelia.lwgk.ui.home.fragment.ExerciseFragment;
import com.telnelia.lwgk.ui.home.fragment.SlideFragment;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMToastUtil;
import com.wx.android.common.util.AppUtils;

import de.greenrobot.event.EventBus;

public class MainActivity extends SimpleActivity {

    /**
     * These view fields are assigned by MainActivity_ViewBinding from the activity layout and set
     * back to null on unbind, so they are only usable between the two.
     */
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_slide)
    FrameLayout flSlide;
    @BindView(R.id.dreawer)
    DrawerLayout dreawer;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.radio_grop)
    RadioGroup radioGrop;
    @BindView(R.id.tv_kecheng_line)
    TextView tvKechengLine;
    @BindView(R.id.tv_shuati_line)
    TextView tvShuatiLine;
    @BindView(R.id.tv_ziliao_line)
    TextView tvZiliaoLine;
    @BindView(R.id.radio1)
    AppCompatRadioButton radioButton1;

    // 视图页面管理类
    private FragmentTransaction transaction;

    public static void launch(Context context) {
        ActivityUtil.startActivity(context, MainActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        // initView runs before initListener so that checking the first radio button does not fire
        // the tab listener and commit the course fragment a second time.
        initView();
        initListener();
        // 检测版本更新
        checkVersion();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // 点击第一个按钮
        radioButton1.setChecked(true);
        // A single transaction fills both the drawer slot and the content area, and its commit is
        // asynchronous, so the fragments attach only after this method returns.
        transaction = getSupportFragmentManager().beginTransaction();
        SlideFragment slideFragment = new SlideFragment();
        transaction.replace(R.id.fl_slide, slideFragment);
        CourseFragment courseFragment = CourseFragment.getInstance();
        transaction.replace(R.id.content, courseFragment).commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Guards against the view fields already being cleared by unbind. After closing the
        // drawer, this method posts CourseFragment's class name as a String event, and subscribers
        // that compare against that name react to it.
        if (dreawer != null) {
            dreawer.closeDrawer(Gravity.LEFT);
        }

        // 重新进入课程页面
        EventBus.getDefault().post(CourseFragment.class.getName());
    }

    /**
     * 设置监听事件
     */
    private void initListener() {
        ivUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开侧滑
                dreawer.openDrawer(Gravity.START);
            }
        });

        radioGrop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // A committed FragmentTransaction cannot be committed again, so each tab change
                // starts a fresh one in the shared field.
                transaction = getSupportFragmentManager().beginTransaction();

                // An id not listed here leaves the transaction uncommitted and the underline
                // unchanged.
                switch (checkedId) {
                    case R.id.radio1:
                        CourseFragment courseFragment = CourseFragment.getInstance();
                        transaction.replace(R.id.content, courseFragment).commit();
                        // 改变导航栏
                        showLine(0);
                        break;
                    case R.id.radio2:
                        // ExerciseFragment.getInstance and DatumFragment.getInstance return a new
                        // fragment on every call, so switching back to one of those tabs rebuilds
                        // it from scratch.
                        ExerciseFragment exerciseFragment = ExerciseFragment.getInstance();
                        transaction.replace(R.id.content, exerciseFragment).commit();
                        // 改变导航栏
                        showLine(1);
                        break;
                    case R.id.radio3:
                        DatumFragment datumFragment = DatumFragment.getInstance();
                        transaction.replace(R.id.content, datumFragment).commit();
                        // 改变导航栏
                        showLine(2);
                        break;
                }
            }
        });
    }

    /**
     * Hides all three underlines, then shows the one for position 0 (course), 1 (exercise) or 2
     * (datum). For example, showLine(1) leaves only tvShuatiLine visible, and any other value
     * leaves all three hidden.
     */
    private void showLine(int position) {
        tvKechengLine.setVisibility(View.INVISIBLE);
        tvShuatiLine.setVisibility(View.INVISIBLE);
        tvZiliaoLine.setVisibility(View.INVISIBLE);
        switch (position) {
            case 0:
                tvKechengLine.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvShuatiLine.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvZiliaoLine.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always counts as more than two seconds later.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Example: a press at t=10000 shows the toast and stores 10000. A press at 11500 is
            // 1500 ms later, which is within the limit, so the app exits. A press at 12500 would
            // instead show the toast again and reset the time.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                GMToastUtil.showToast(R.string.press_once_again_exit_app);
                exitTime = System.currentTimeMillis();
            } else {
                App.getInstance().exitApp();
            }
            // Returning true consumes the back key, so the default finish does not run. Other keys
            // and key-up events fall through to super.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Resources getResources() {//还原字体大小
        // A default Configuration has a font scale of 1, so sp text sizes ignore the system
        // font-size setting. The update runs on every call, not just once.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 检测版本更新
     */
    private void checkVersion() {
        // Only the success callback is overridden here, so a failed request produces no dialog.
        AppUpdateVersionReq req = new AppUpdateVersionReq();
        req.httpData(mContext, new GMApiHandler<AppUpdateVersionResp>() {

            @Override
            public void onGMSuccess(AppUpdateVersionResp data) {

                // 服务器的版本号
                int versionCode = data.data.versionCode;

                // 版本判断
                if (versionCode > AppUtils.getVersionCode(mContext)) {

                    CharSequence msg;
                    // From API 24 the flag overload is used and older versions use the deprecated
                    // one-argument form. Both turn the server's HTML message into styled text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        msg = Html.fromHtml(data.data.msg, Html.FROM_HTML_MODE_LEGACY);
                    } else {
                        //noinspection deprecation
                        msg = Html.fromHtml(data.data.msg);
                    }

                    // 更新 弹窗提示
                    AlertDialog dialog = new AlertDialog.Builder(MainActivity.this)
                            .setTitle(String.format("是否升级到%s版本？", data.data.versionNo))
                            .setMessage(msg)
                            .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Builds a VIEW intent for the server path in data.data.file,
                                    // aimed first at the system browser component.
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse("https://www.learning-site.example/lwgk/upload" + data.data.file);
                                    intent.setData(content_url);
                                    intent.setClassName("com.android.browser",
                                            "com.android.browser.BrowserActivity");
                                    // 没有系统浏览器时交给其他浏览器打开
                                    if (getPackageManager().resolveActivity(intent, 0) == null) {
                                        // Clearing the explicit component turns this into an
                                        // implicit intent, so any app that handles the URI can
                                        // open it.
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
                            .create();

                    // The dialog is built on MainActivity.this, so it belongs to this activity's
                    // window.
                    dialog.show();
                }
            }
        });
    }
}
