/*
 * Drives the drawer's side menu: it shows either a login prompt or the user's avatar, points and
 * phone, and it routes menu taps to other screens. initData branches on login state. When a user
 * is logged in, it fetches user info asynchronously, fills the header, and stores the response on
 * the App instance and the avatar URL in ChatActivity.userIcon. While attached, the fragment is
 * registered with EventBus and reloads the header when a String event equal to its own class name
 * arrives. Most menu entries open LoginActivity instead of their target when no user is logged in.
 */
package com.telnelia.lwgk.ui.home.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.base.SimpleFragment;
import com.telnelia.lwgk.entity.user.UserInfoReq;
import com.telnelia.lwgk.entity.user.UserInfoResp;
import com.telnelia.lwgk.ui.personal.activity.MyCommentActivity;
import com.telnelia.lwgk.ui.personal.activity.MyCourseActivity;
import com.telnelia.lwgk.ui.personal.activity.MyDistrictActivity;
import com.telnelia.lwgk.ui.personal.activity.MyExerciseActivity;
import com.telnelia.lwgk.ui.personal.activity.MyMessageActivity;
import com.telnelia.lwgk.ui.personal.activity.MyOrderActivity;
import com.telnelia.lwgk.ui.personal.activity.MySinginActivity;
import com.telnelia.lwgk.ui.personal.activity.MywelfareActivity;
import com.telnelia.lwgk.ui.personal.activity.PersonalActivity;
import com.telnelia.lwgk.ui.personal.activity.QRCodeActivity;
import com.telnelia.lwgk.ui.personal.activity.SettingActivity;
import com.telnelia.lwgk.ui.personal.fragment.LoadingFragmentDialog;
import com.telnelia.lwgk.ui.user.activity.LoginActivity;
import com.gm.lib.net.GMApiHandler;
import com.m7.imkfsdk.chat.ChatActivity;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

public class SlideFragment extends SimpleFragment{

    /**
     * These view fields are assigned by ButterKnife from fragment_slide, and the click handler
     * below is bound through the same mechanism.
     */
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.circle_icon)
    CircleImageView circleIcon;
    @BindView(R.id.textView2)
    TextView tvStudent;
    @BindView(R.id.textView)
    TextView tvLogin;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.ll_kecheng)
    LinearLayout llKecheng;
    @BindView(R.id.ll_pingjia)
    LinearLayout llPingjia;
    @BindView(R.id.ll_shuati)
    LinearLayout llShuati;
    @BindView(R.id.ll_dingdan)
    LinearLayout llDingdan;
    @BindView(R.id.ll_fuli)
    LinearLayout llFuli;
    @BindView(R.id.ll_xiaoxi)
    LinearLayout llXiaoxi;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_shezhi)
    TextView tvShezhi;
    @BindView(R.id.ll_qiandao)
    LinearLayout llQiandao;
    @BindView(R.id.ll_kaoqu)
    LinearLayout llKaoqu;
    @BindView(R.id.ll_saomao)
    LinearLayout llSaomao;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_slide;
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingFragmentDialog();
    }

    @Override
    protected void initData() {
        // 当前用户未登录
        if (!App.getInstance().isLogin()) {
            // Logged out: the login prompt is shown, points and phone are hidden, and the chat
            // avatar URL is cleared.
            tvLogin.setVisibility(View.VISIBLE);
            tvJifen.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
            ChatActivity.userIcon = null;
        } else {  // 用户登录，加载用户信息
            UserInfoReq req = new UserInfoReq();
            // The header fields change only when the request succeeds; until then they keep their
            // previous visibility.
            req.httpData(mContext, new GMApiHandler<UserInfoResp>() {

                @Override
                public void onGMSuccess(UserInfoResp data) {
                    // The avatar URL is the server's upload base plus the icon path from the
                    // response. The same string is stored in ChatActivity.userIcon below.
                    Glide.with(getActivity())
                            .load("http://www.learning-site.example/lwgk/upload" + data.getData().getIcon())
                            .into(circleIcon);
                    // Example: an integral of 120 produces the text "积分: 120".
                    tvJifen.setText("积分: " + data.getData().getIntegral());
                    tvPhone.setText(data.getData().getPhone());
                    tvLogin.setVisibility(View.GONE);
                    tvJifen.setVisibility(View.VISIBLE);
                    tvPhone.setVisibility(View.VISIBLE);
                    // Keeps the whole response on the App instance so it outlives this fragment.
                    App.getInstance().userInfoResp = data;
                    ChatActivity.userIcon = "http://www.learning-site.example/lwgk/upload" + data.getData().getIcon();
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering in onAttach and unregistering in onDetach keeps the two calls paired.
        // EventBus throws if the same subscriber registers twice without unregistering in between.
        // It finds onEventMainThread by name and delivers those events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.circle_icon, R.id.ll_kecheng, R.id.ll_pingjia, R.id.ll_qiandao, R.id.ll_kaoqu,R.id.ll_saomao, R.id.ll_shuati, R.id.ll_dingdan, R.id.ll_fuli, R.id.ll_xiaoxi, R.id.tv_kefu, R.id.tv_shezhi})
    public void onViewClicked(View view) {
        // Every entry except customer service (tv_kefu) and settings (tv_shezhi) first checks
        // login and opens LoginActivity when no user is logged in.
        switch (view.getId()) {
            case R.id.circle_icon:
                if (App.getInstance().isLogin()) {
                    PersonalActivity.launch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
            case R.id.ll_kecheng:
                if (App.getInstance().isLogin()) {
                    MyCourseActivity.launch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
            case R.id.ll_pingjia:
                if (App.getInstance().isLogin()) {
                    MyCommentActivity.launch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
            case R.id.ll_shuati:
                if (App.getInstance().isLogin()) {
                    MyExerciseActivity.launch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
            case R.id.ll_dingdan:
                if (App.getInstance().isLogin()) {
                    MyOrderActivity.launch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
            case R.id.ll_fuli:
                if (App.getInstance().isLogin()) {
                    MywelfareActivity.launch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
            case R.id.ll_xiaoxi:
                if (App.getInstance().isLogin()) {
                    MyMessageActivity.launch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
            case R.id.tv_kefu:
                // Customer service opens without a login check.
                initKF();
                break;
            case R.id.tv_shezhi:
                SettingActivity.launch(mContext);
                break;
            case R.id.ll_qiandao:
                if (App.getInstance().isLogin()) {
                    MySinginActivity.luanch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
            case R.id.ll_kaoqu:
                if (App.getInstance().isLogin()) {
                    MyDistrictActivity.launch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
            case R.id.ll_saomao:
                if (App.getInstance().isLogin()) {
                    QRCodeActivity.launch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
        }
    }

    /**
     * Every String posted on the default bus arrives here, but only an exact match with this
     * class's name triggers a reload. For example, the CourseFragment name that MainActivity posts
     * is ignored.
     */
    public void onEventMainThread(String refresh) {
        // initData checks login state again, so posting this event after a logout switches the
        // header back to the login prompt.
        if (refresh.equals(SlideFragment.class.getName())) {
            // 刷新用户信息
            initData();
        }
    }
}
