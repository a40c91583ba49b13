/*
 * Application entry point. At startup it sets the global Context, reads the saved wifi-only flag,
 * starts the chat SDK's IMChatManager, and then tracks each activity from its creation until it is
 * destroyed. Token and user id are plain fields set from outside; isLogin depends only on the
 * token. exitActivity and exitApp both finish the tracked activities by working over a snapshot of
 * the list.
 */
package com.telnelia.lwgk.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.gm.common.context.GlobalContext;
import com.moor.imkf.IMChatManager;
import com.telnelia.lwgk.entity.user.UserInfoResp;
import com.telnelia.lwgk.util.SpUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The application: holds the login state (token and user id, in memory; SplashActivity logs in
 * again at each start), the user info, the "wifi" setting, and the open activities.
 */
public class App extends Application {
    /**
     * Set in onCreate, which runs before any activity is created, so getInstance returns null only
     * before that.
     */
    private static App instance;

    private String token;
    private String userId;
    public UserInfoResp userInfoResp;
    /**
     * 仅wifi下播放/下载, stored by SettingActivity under "wifi".
     */
    public boolean isOpenWifi;

    /**
     * Kept in creation order; an activity is in the list from onActivityCreated until
     * onActivityDestroyed.
     */
    private final List<Activity> activities = new LinkedList<Activity>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before anything in this process uses GlobalContext, such as ToastUtil, ResUtil
        // or CacheApi.
        GlobalContext.setContext(this);
        // Defaults to false when the setting has never been saved.
        isOpenWifi = SpUtils.getBoolean(this, "wifi", false);
        IMChatManager.getInstance().init(this, "com.m7.imkfsdk.msgreceiver");
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public String getLoginUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Logged in means only that the token is non-empty; userId is not checked.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }

    /**
     * Finishes every open activity.
     */
    public void exitActivity() {
        // Iterates over a copy because finishing leads to onActivityDestroyed, which removes
        // entries; the copy keeps the loop independent of those removals.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
    }

    /**
     * Leaves the app: every open activity is finished.
     */
    public void exitApp() {
        // Does the same as exitActivity; the process itself keeps running.
        exitActivity();
    }
}
