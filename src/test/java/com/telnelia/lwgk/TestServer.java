package com.telnelia.lwgk;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gm.lib.data.SettingPreference;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMMd5;
import com.gm.ui.base.BaseActivity;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.course.CourseOrderAddReq;
import com.telnelia.lwgk.entity.course.CourseOrderAddResp;
import com.telnelia.lwgk.entity.course.GetVoucherResp;
import com.telnelia.lwgk.entity.course.GetVouvherInfoReq;
import com.telnelia.lwgk.entity.user.LoginBean2;
import com.telnelia.lwgk.entity.user.LoginReq;
import com.telnelia.lwgk.entity.user.RegisterReq;
import com.telnelia.lwgk.entity.user.RegisterResp;
import com.telnelia.lwgk.entity.user.SendcodeReq;
import com.telnelia.lwgk.entity.user.SendscodeResp;
import com.telnelia.lwgk.server.CourseServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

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
        // tests reopen screens faster than a user; the repeat guard has its own test
        BaseActivity.ACTIVITY_REPEAT_TIME = 0;
        return server.baseUrl();
    }

    /** Runs the main looper until the condition holds (replies arrive from loopj's worker threads). */
    public static void await(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the step with the app pointed at a closed loopback port: the requests it makes fail as with no network. */
    public static void offline(Callable<?> step) throws Exception {
        java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
        closed.close();
        com.gm.lib.net.RequestConfig.BaseUrl = "http://127.0.0.1:" + closed.getLocalPort();
        try {
            step.call();
        } finally {
            com.gm.lib.net.RequestConfig.BaseUrl = url();
        }
    }

    /** Lays the view out on a 1080 x 20000 screen, so that every row of a list is made. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** Clicks as a user does; the main looper then runs what the click posted (ButterKnife's debounce). */
    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The texts that the view shows, joined in screen order. */
    public static String shown(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        AppStart.texts(view, out);
        return String.join("", out);
    }

    /** Waits until the list holds the given number of items (headers and footers included), laid out. */
    public static RecyclerView rows(final RecyclerView list, final int count) throws Exception {
        await(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() != count) {
                return false;
            }
            layout(list);
            return count == 0 || list.findViewHolderForAdapterPosition(count - 1) != null;
        });
        layout(list);
        return list;
    }

    /** Offline, the list's load-more fails; scrolled to the end again, it loads that page. Returns the list, laid out. */
    public static RecyclerView loadMoreAfterFailure(final RecyclerView list, final int count) throws Exception {
        offline(() -> {
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            toast("网络连接失败，请检查网络");
            return null;
        });
        await(() -> {
            layout(list);
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            return list.getAdapter().getItemCount() == count;
        });
        return rows(list, count);
    }

    /** Waits until the screen starts another one; returns its intent. */
    public static Intent started(final Activity from) throws Exception {
        final AtomicReference<Intent> next = new AtomicReference<>();
        await(() -> {
            next.set(shadowOf(from).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    /** Waits until the latest toast says the text. */
    public static void toast(final String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens a course's details screen as a row tap does (its number in "bean"); waits until it shows the name. */
    public static <T extends Activity> T details(Class<T> cls, int courseNo) throws Exception {
        url();
        final T details = Robolectric.buildActivity(cls, new Intent().putExtra("bean", courseNo)).setup().get();
        await(() -> text(details, R.id.tv_name).length() > 0);
        return details;
    }

    /** The view of the screen's fragment of the given class. */
    public static View tab(FragmentActivity activity, Class<? extends Fragment> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The logged-in user orders the course (a free one is paid at once); vouchersId may be null. */
    public static CourseOrderAddResp order(int courseNo, String vouchersId) throws Exception {
        final AtomicReference<CourseOrderAddResp> reply = new AtomicReference<>();
        CourseOrderAddReq req = new CourseOrderAddReq();
        req.externalNo = courseNo;
        req.vouchersId = vouchersId;
        req.httpData(App.getInstance(), new GMApiHandler<CourseOrderAddResp>() {
            @Override
            public void onGMSuccess(CourseOrderAddResp data) {
                reply.set(data);
            }
        });
        await(() -> reply.get() != null);
        return reply.get();
    }

    public static CourseOrderAddResp order(int courseNo) throws Exception {
        return order(courseNo, null);
    }

    /** The logged-in user claims a voucher of the campaign. */
    public static void claimVoucher(int voucherNo) throws Exception {
        final AtomicReference<GetVoucherResp> reply = new AtomicReference<>();
        GetVouvherInfoReq req = new GetVouvherInfoReq();
        req.voucherNo = voucherNo;
        req.httpData(App.getInstance(), new GMApiHandler<GetVoucherResp>() {
            @Override
            public void onGMSuccess(GetVoucherResp data) {
                reply.set(data);
            }
        });
        await(() -> reply.get() != null);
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
                code.set(captcha(phone));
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

    /** The captcha last sent to the phone: what its text message brings (the server prints it). */
    public static String captcha(String phone) {
        return server.captcha(phone);
    }
}
