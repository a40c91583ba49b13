/*
 * Shows the splash screen full screen for one second, then opens AdActivity and finishes. If a
 * user id and token were saved earlier, it meanwhile replays a login with them. On success it
 * stores the returned token and user id in the App singleton. The login runs alongside the timer,
 * and the switch to AdActivity does not wait for the response.
 */
package com.telnelia.lwgk.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.user.LoginBean2;
import com.telnelia.lwgk.entity.user.LoginReq;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.util.SpUtils;
import com.gm.lib.net.GMApiHandler;

import cz.msebera.android.httpclient.util.TextUtils;

public class SplashActivity extends Activity {

    @BindView(R.id.iv_splish)
    ImageView ivSplish;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private Handler handler = new Handler() {
    };

    /**
     * Posted once from onCreate; calling finish keeps the splash out of the back stack.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            AdActivity.launch(SplashActivity.this);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        String userid = SpUtils.getString(this, "userid");
        String token = SpUtils.getString(this, "token");
        // Both values must be non-empty; if either is missing, the auto-login is skipped and only
        // the timer runs. The stored token is sent in the login password field.
        if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(token)) {
            LoginReq loginReq = new LoginReq();
            loginReq.phone = userid;
            loginReq.password = token;
            loginReq.httpData(this, new GMApiHandler<LoginBean2>() {
                @Override
                public void onGMSuccess(LoginBean2 data) {
                    App.getInstance().setToken(data.getData().getToken());
                    App.getInstance().setUserId(String.valueOf(data.getData().getId()));
                }
            });
        }
        // The delay is given in milliseconds, so 1000 keeps the splash up for one second.
        handler.postDelayed(runnable, 1000);
    }

    private void enterHomeActivty() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops AdActivity from opening if the splash is closed
        // before the one-second delay ends.
        handler.removeCallbacks(runnable);
    }
}
