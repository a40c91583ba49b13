package com.telnelia.lwgk;

import com.gm.lib.data.SettingPreference;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMMd5;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.user.LoginBean2;
import com.telnelia.lwgk.entity.user.LoginReq;
import com.telnelia.lwgk.entity.user.RegisterReq;
import com.telnelia.lwgk.entity.user.RegisterResp;
import com.telnelia.lwgk.entity.user.SendcodeReq;
import com.telnelia.lwgk.entity.user.SendscodeResp;
import com.telnelia.lwgk.server.CourseServer;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One server replacement per test run; the app is pointed at it through its setting. */
public final class TestServer {
    private static CourseServer server;
    private static final AtomicInteger phones = new AtomicInteger(1000);

    private TestServer() {
    }

    public static synchronized String url() {
        if (server == null) {
            server = CourseServer.start(0);
        }
        SettingPreference.getInstance().setBaseUrl(server.baseUrl());
        return server.baseUrl();
    }

    /** Runs the main looper until the condition holds (replies arrive from loopj's worker threads). */
    public static void await(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
    }

    public static String newPhone() {
        return "1380013" + phones.incrementAndGet();
    }

    public static String md5twice(String text) {
        return GMMd5.getMD532(GMMd5.getMD532(text));
    }

    /** Registers a new user through the app's own requests; returns its phone. */
    public static String register(String password, String inviteCode) throws Exception {
        url();
        final String phone = newPhone();
        final AtomicReference<String> code = new AtomicReference<>();
        SendcodeReq sendcodeReq = new SendcodeReq();
        sendcodeReq.phone = phone;
        sendcodeReq.state = "1";
        sendcodeReq.httpData(App.getInstance(), new GMApiHandler<SendscodeResp>() {
            @Override
            public void onGMSuccess(SendscodeResp data) {
                code.set(data.getData());
            }
        });
        await(() -> code.get() != null);
        final AtomicReference<RegisterResp> reg = new AtomicReference<>();
        RegisterReq registerReq = new RegisterReq();
        registerReq.phone = phone;
        registerReq.password = md5twice(password);
        registerReq.captch = code.get();
        registerReq.inviteCode = inviteCode;
        registerReq.httpData(App.getInstance(), new GMApiHandler<RegisterResp>() {
            @Override
            public void onGMSuccess(RegisterResp data) {
                reg.set(data);
            }
        });
        await(() -> reg.get() != null);
        return phone;
    }

    /** Logs in as the app does and keeps the token and id in App, as LoginActivity does. */
    public static LoginBean2 login(String phone, String password) throws Exception {
        url();
        final AtomicReference<LoginBean2> result = new AtomicReference<>();
        LoginReq loginReq = new LoginReq();
        loginReq.phone = phone;
        loginReq.password = md5twice(password);
        loginReq.httpData(App.getInstance(), new GMApiHandler<LoginBean2>() {
            @Override
            public void onGMSuccess(LoginBean2 data) {
                App.getInstance().setToken(data.getData().getToken());
                App.getInstance().setUserId(String.valueOf(data.getData().getId()));
                result.set(data);
            }
        });
        await(() -> result.get() != null);
        return result.get();
    }

    /** A new registered user, logged in. */
    public static String newUser() throws Exception {
        String phone = register("secret1", "");
        login(phone, "secret1");
        return phone;
    }
}
