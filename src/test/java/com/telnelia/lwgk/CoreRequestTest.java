/*
 * Robolectric tests that send the app's request classes to the shared TestServer, or to a
 * throwaway loopback server, and check which GMApiHandler callback each outcome reaches. Replies
 * arrive asynchronously, so most tests store what a callback receives in an AtomicReference. They
 * wait with TestServer.await until it is filled, then assert on it. The paths covered are a
 * successful login and the session it stores, a server-side refusal, a stale token that fails with
 * code 104 and broadcasts an expiry, a header limited to one GMNetRequest instance, an unreadable
 * body, a refused connection, and a cache-first request answered from storage.
 */
package com.telnelia.lwgk;

import android.content.Intent;

import com.gm.lib.model.ResultModel;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.other.SplishResp;
import com.telnelia.lwgk.entity.other.SplisheReq;
import com.telnelia.lwgk.entity.user.LoginBean2;
import com.telnelia.lwgk.entity.user.LoginReq;
import com.telnelia.lwgk.entity.user.UserInfoReq;
import com.telnelia.lwgk.entity.user.UserInfoResp;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoreRequestTest {

    @Before
    public void setUp() {
        // Runs TestServer.url() before every test, the same set-up AppStart.home does before
        // opening the splash.
        TestServer.url();
    }

    @Test
    public void loginReachesSuccessWithIdAndToken() throws Exception {
        // The returned value is the phone number the account was registered under, used as the
        // login name.
        String phone = TestServer.register("pass123", "");
        LoginBean2 bean = TestServer.login(phone, "pass123");
        assertEquals("200", bean.getResultCode());
        assertFalse(bean.getData().getToken().isEmpty());
        // These two checks show that a successful login also saved the session in App, and that
        // the stored id matches the one in the reply.
        assertTrue(App.getInstance().isLogin());
        assertEquals(String.valueOf(bean.getData().getId()), App.getInstance().getLoginUserId());
    }

    @Test
    public void wrongPasswordReachesFailWithServerMessage() throws Exception {
        String phone = TestServer.register("pass123", "");
        final AtomicReference<ResultModel> fail = new AtomicReference<>();
        LoginReq loginReq = new LoginReq();
        loginReq.phone = phone;
        // Sent in the same md5twice form that login requests use, so only the plain password
        // differs from the registered one.
        loginReq.password = TestServer.md5twice("wrong");
        loginReq.httpData(App.getInstance(), new GMApiHandler<LoginBean2>() {
            @Override
            public void onGMSuccess(LoginBean2 data) {
            }

            @Override
            public void onGMFail(ResultModel resultFail) {
                fail.set(resultFail);
            }
        });
        TestServer.await(() -> fail.get() != null);
        // Any code other than 200 counts as a refusal here, as long as the server's message is not
        // empty.
        assertTrue(fail.get().code != 200);
        assertFalse(fail.get().message.isEmpty());
    }

    @Test
    public void staleTokenSendsExpiryBroadcast() throws Exception {
        String phone = TestServer.newUser();
        // Keeps the current token, logs in again to get a new one, then puts the old token back,
        // so the request below carries a token issued before the latest login.
        String stale = App.getInstance().getToken();
        TestServer.login(phone, "secret1");
        App.getInstance().setToken(stale);
        final AtomicReference<ResultModel> fail = new AtomicReference<>();
        new UserInfoReq().httpData(App.getInstance(), new GMApiHandler<UserInfoResp>() {
            @Override
            public void onGMSuccess(UserInfoResp data) {
            }

            @Override
            public void onGMFail(ResultModel resultFail) {
                fail.set(resultFail);
            }
        });
        TestServer.await(() -> fail.get() != null);
        // The test expects a stale token to fail with code 104. The last broadcast sent must carry
        // the action base.SimpleActivity.
        assertEquals(104, fail.get().code);
        List<Intent> sent = shadowOf(App.getInstance()).getBroadcastIntents();
        assertEquals("base.SimpleActivity", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void staleTokenThroughPostWithoutContextSendsExpiryBroadcast() throws Exception {
        String phone = TestServer.newUser();
        String stale = App.getInstance().getToken();
        TestServer.login(phone, "secret1");
        App.getInstance().setToken(stale);
        final AtomicReference<ResultModel> fail = new AtomicReference<>();
        // post without a Context must still broadcast the expiry, and exactly once, which the size
        // check below asserts.
        GMNetRequest.getInstance().post(new UserInfoReq(), failInto(fail));
        TestServer.await(() -> fail.get() != null);
        List<Intent> sent = shadowOf(App.getInstance()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("base.SimpleActivity", sent.get(0).getAction());
    }

    @Test
    public void loginSendsPasswordInBodyAndHeadersGoWithTheirRequestOnly() throws Exception {
        // The fixture answers both requests with resultCode 102 and a message, so each one ends in
        // onGMFail and the test can inspect what was sent.
        Fixture fixture = new Fixture("{\"resultCode\":\"102\",\"message\":\"密码错误\"}");
        final AtomicReference<ResultModel> fail = new AtomicReference<>();
        // The header goes on a separate GMNetRequest instance. The second request, made through
        // httpData, must not carry it.
        GMNetRequest withHeader = new GMNetRequest();
        withHeader.addHeader("X-Test", "1");
        withHeader.post(App.getInstance(), fixture.login(), failInto(fail));
        TestServer.await(() -> fail.get() != null);
        assertEquals("1", fixture.headers.getFirst("X-Test"));

        // Reset so the wait below finishes only on the second reply.
        fail.set(null);
        fixture.login().httpData(App.getInstance(), failInto(fail));
        TestServer.await(() -> fail.get() != null);
        // A POST with no query string shows the phone and password went in the body, not the URL.
        assertEquals("POST", fixture.method);
        assertNull(fixture.query);
        assertNull(fixture.headers.getFirst("X-Test"));
        // stop(0) closes the fixture's server right away, without waiting for open exchanges.
        fixture.http.stop(0);
    }

    @Test
    public void unreadableReplyReachesFail() throws Exception {
        final AtomicReference<ResultModel> fail = new AtomicReference<>();
        // A non-JSON body that still arrives with HTTP 200 must reach onGMFail with the generic
        // message checked below.
        Fixture fixture = new Fixture("<html>502</html>");
        fixture.login().httpData(App.getInstance(), failInto(fail));
        TestServer.await(() -> fail.get() != null);
        assertEquals("获取信息失败", fail.get().message);
        fixture.http.stop(0);
    }

    @Test
    public void noServerReachesNetFail() throws Exception {
        final AtomicReference<ResultModel> fail = new AtomicReference<>();
        LoginReq loginReq = new LoginReq();
        // Nothing normally listens on loopback port 1, so the connection is refused. The failure
        // must come through onNetFail, not onGMFail.
        loginReq.BaseUrl = "http://127.0.0.1:1";
        loginReq.phone = "13800138000";
        loginReq.password = "x";
        loginReq.httpData(App.getInstance(), new GMApiHandler<LoginBean2>() {
            @Override
            public void onGMSuccess(LoginBean2 data) {
            }

            @Override
            public void onNetFail(ResultModel resultFail) {
                fail.set(resultFail);
            }
        });
        TestServer.await(() -> fail.get() != null);
        // Compared with the library's own no-network string, so the check follows its wording.
        assertEquals(App.getInstance().getString(com.gm.lib.R.string.error_no_net), fail.get().message);
    }

    @Test
    public void cacheFirstHandsStoredReplyOnSecondRequest() throws Exception {
        final AtomicReference<SplishResp> first = new AtomicReference<>();
        final AtomicReference<SplishResp> cached = new AtomicReference<>();
        // The first request is answered from the network and stores the reply. cached is reset
        // afterwards, so only the second request's onCacheData counts.
        new SplisheReq().httpData(App.getInstance(), new GMApiHandler<SplishResp>() {
            @Override
            public void onGMSuccess(SplishResp data) {
                first.set(data);
            }

            @Override
            public void onCacheData(SplishResp data) {
                cached.set(data);
            }
        });
        TestServer.await(() -> first.get() != null);
        cached.set(null);
        new SplisheReq().httpData(App.getInstance(), new GMApiHandler<SplishResp>() {
            @Override
            public void onGMSuccess(SplishResp data) {
            }

            @Override
            public void onCacheData(SplishResp data) {
                cached.set(data);
            }
        });
        // Checked right after httpData returns, with no wait, so the stored reply has to reach
        // onCacheData during the call itself.
        assertNotNull(cached.get());
        assertEquals(first.get().data.size(), cached.get().data.size());
    }

    /**
     * A handler that records only failures. A request that wrongly succeeds leaves the reference
     * null.
     */
    private static <T> GMApiHandler<T> failInto(final AtomicReference<ResultModel> fail) {
        return new GMApiHandler<T>() {
            @Override
            public void onGMSuccess(T data) {
            }

            @Override
            public void onGMFail(ResultModel resultFail) {
                fail.set(resultFail);
            }
        };
    }

    /** A loopback server that answers every request with one reply and keeps what the last request sent. */
    private static final class Fixture {
        /**
         * The handler thread writes these fields and the test thread reads them after the wait, so
         * they are volatile.
         */
        final HttpServer http;
        volatile String method;
        volatile String query;
        volatile Headers headers;

        Fixture(String reply) throws IOException {
            final byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // Port 0 lets the system choose a free port, which login() reads back. Backlog 0 takes
            // the system default.
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", ex -> {
                // Each request overwrites the values, so they describe only the latest request.
                query = ex.getRequestURI().getRawQuery();
                headers = ex.getRequestHeaders();
                method = ex.getRequestMethod();
                // Asks the client not to reuse this connection for a later request.
                ex.getResponseHeaders().set("Connection", "close");
                // Declaring the exact length sends the body with a fixed Content-Length.
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
                ex.close();
            });
            http.start();
        }

        LoginReq login() {
            LoginReq req = new LoginReq();
            // Sends this request to the fixture instead of the shared test server.
            req.BaseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
            req.phone = "13800138000";
            // Uses the same md5twice form as the other login requests.
            req.password = TestServer.md5twice("secret1");
            return req;
        }
    }
}
