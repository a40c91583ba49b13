/*
 * Robolectric tests of the account flows against TestServer: login, two-step registration,
 * password reset, change of phone and change of password. Each test drives an activity with small
 * helpers. type sets an EditText's text. clickAndAwaitToast clears the toast shadow, clicks, and
 * waits for a named toast. assertStarted reads the next started intent at once. awaitStarted waits
 * for it through TestServer.started. Local input checks raise their toast synchronously, so a
 * plain click followed by an assert is enough for them; server replies arrive later and are
 * awaited. Two-step flows pass data between screens in intent extras, and the tests build the next
 * activity from the recorded intent.
 */
package com.telnelia.lwgk.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.user.LoginBean;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.ui.user.activity.ForgetPwSendcodeActivity;
import com.telnelia.lwgk.ui.user.activity.LoginActivity;
import com.telnelia.lwgk.ui.user.activity.RegisterSendcodeActivity;
import com.telnelia.lwgk.ui.user.activity.RegisterSettingpwActivity;
import com.telnelia.lwgk.ui.user.activity.RestPwActivity;
import com.telnelia.lwgk.ui.user.activity.UpdataPhoneActivity;
import com.telnelia.lwgk.ui.user.activity.UpdataPwActivity;
import com.telnelia.lwgk.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.telnelia.lwgk.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, registration, forgotten password, change of phone and of password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // Runs before each test, ahead of any activity being built.
        TestServer.url();
    }

    @Test
    public void loginChecksInputShowsServerRefusalThenLogsInAndOpensHome() throws Exception {
        String phone = TestServer.register("secret1", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Empty form: the checks run locally in the order empty phone, bad phone, empty password,
        // and each toast is readable straight after the click.
        click(login, R.id.btn_ok);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Five digits fail the phone-format check without reaching the server.
        type(login, R.id.et_phone, "12345");
        click(login, R.id.btn_ok);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, phone);
        click(login, R.id.btn_ok);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_pw, "wrong12");
        // A well-formed but wrong password passes the local checks, so the refusal comes from the
        // server as a toast.
        clickAndAwaitToast(login, R.id.btn_ok, "密码错误");
        // the progress dialog was shown for the request and is gone with its end
        Dialog progress = ShadowDialog.getLatestDialog();
        // The latest dialog is the login progress dialog, shown during the request.
        assertEquals("正在登录...", ((MaterialDialog) progress).getContentView().getText().toString());
        assertFalse(progress.isShowing());
        assertFalse(App.getInstance().isLogin());
        // A refused login starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.et_pw, "secret1");
        click(login, R.id.btn_ok);
        TestServer.await(() -> App.getInstance().isLogin());
        assertStarted(login, MainActivity.class);
        assertEquals(phone, SpUtils.getString(login, "userid"));
        // The stored token is the password hashed as TestServer.md5twice computes it, not the
        // plain password.
        assertEquals(TestServer.md5twice("secret1"), SpUtils.getString(login, "token"));

        // Each assertStarted consumes one started intent, so the MainActivity intent was already
        // taken at the login step and the register and forgot-password links are checked in the
        // order they were clicked.
        click(login, R.id.tv_register);
        assertStarted(login, RegisterSendcodeActivity.class);
        click(login, R.id.tv_forget_pw);
        assertStarted(login, ForgetPwSendcodeActivity.class);
    }

    @Test
    public void registerWithSmsAndInviteCodeThenLogIn() throws Exception {
        RegisterSendcodeActivity send = Robolectric.buildActivity(RegisterSendcodeActivity.class).setup().get();
        // This number is already registered on the test server, so sending a code is refused.
        type(send, R.id.tv_phone, "13800000000");
        clickAndAwaitToast(send, R.id.btn_send, "该手机号已注册");

        String phone = TestServer.newPhone();
        type(send, R.id.tv_phone, phone);
        clickAndAwaitToast(send, R.id.btn_send, "已发送验证码");
        Button btnSend = send.findViewById(R.id.btn_send);
        // Once a code is sent, the button is disabled and counts down, ending in 秒后重发.
        assertFalse(btnSend.isEnabled());
        assertTrue(btnSend.getText().toString(), btnSend.getText().toString().endsWith("秒后重发"));

        click(send, R.id.btn_next);
        // An empty code is refused locally before any request.
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // the code the text message brings
        String code = TestServer.captcha(phone);
        type(send, R.id.et_code, code);
        type(send, R.id.et_invite, "999999");
        // An unknown invite code is refused by the server on 下一步, and no second step opens.
        clickAndAwaitToast(send, R.id.btn_next, "邀请码不存在");
        assertNull(shadowOf(send).getNextStartedActivity());

        type(send, R.id.et_invite, "100001");
        // the code holds for the number it was sent to only: the server refuses it for another one
        type(send, R.id.tv_phone, TestServer.newPhone());
        click(send, R.id.btn_next);
        RegisterSettingpwActivity other = Robolectric.buildActivity(RegisterSettingpwActivity.class,
                awaitStarted(send, RegisterSettingpwActivity.class)).setup().get();
        type(other, R.id.et_pw1, "secret9");
        type(other, R.id.et_pw2, "secret9");
        clickAndAwaitToast(other, R.id.btn_ok, "验证码错误");
        assertNull(shadowOf(other).getNextStartedActivity());
        // Back on step one with the original number, the next click must produce a fresh intent,
        // awaited below.
        type(send, R.id.tv_phone, phone);
        click(send, R.id.btn_next);
        Intent step2 = awaitStarted(send, RegisterSettingpwActivity.class);
        // The LoginBean extra carries phone, SMS code and invite code from step one into step two.
        LoginBean bean = (LoginBean) step2.getSerializableExtra("login");
        assertEquals(phone, bean.getPhone());
        assertEquals(code, bean.getCode());
        assertEquals("100001", bean.getInvitaCode());

        RegisterSettingpwActivity setting = Robolectric.buildActivity(RegisterSettingpwActivity.class, step2).setup().get();
        click(setting, R.id.btn_ok);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Local checks run in order: empty first password, empty repeat, mismatch, then length.
        // "abc12" (5 characters) fails the length check, while "secret9" (7) passes.
        type(setting, R.id.et_pw1, "abc12");
        click(setting, R.id.btn_ok);
        assertEquals("请再次输入密码", ShadowToast.getTextOfLatestToast());
        type(setting, R.id.et_pw2, "abc13");
        click(setting, R.id.btn_ok);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(setting, R.id.et_pw2, "abc12");
        click(setting, R.id.btn_ok);
        assertEquals("密码长度不符合", ShadowToast.getTextOfLatestToast());

        type(setting, R.id.et_pw1, "secret9");
        type(setting, R.id.et_pw2, "secret9");
        clickAndAwaitToast(setting, R.id.btn_ok, "注册成功");
        assertStarted(setting, LoginActivity.class);
        // A direct server login confirms the account was really created with the new password.
        assertEquals("200", TestServer.login(phone, "secret9").getResultCode());
    }

    @Test
    public void registerStepTwoShowsServerRefusalOfStaleCode() throws Exception {
        String phone = TestServer.newPhone();
        Intent intent = new Intent(App.getInstance(), RegisterSettingpwActivity.class)
                .putExtra("login", new LoginBean(phone, "000000", ""));
        RegisterSettingpwActivity setting = Robolectric.buildActivity(RegisterSettingpwActivity.class, intent).setup().get();
        type(setting, R.id.et_pw1, "secret9");
        type(setting, R.id.et_pw2, "secret9");
        clickAndAwaitToast(setting, R.id.btn_ok, "验证码错误");
        assertNull(shadowOf(setting).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() throws Exception {
        String phone = TestServer.register("secret1", "");
        ForgetPwSendcodeActivity forget = Robolectric.buildActivity(ForgetPwSendcodeActivity.class).setup().get();
        // The forgot-password screen hides the invite-code row that registration shows.
        assertEquals(View.GONE, forget.findViewById(R.id.ll_invite).getVisibility());
        // A fresh number is unknown to the server, so the reset is refused.
        type(forget, R.id.tv_phone, TestServer.newPhone());
        clickAndAwaitToast(forget, R.id.btn_send, "该手机号未注册");

        type(forget, R.id.tv_phone, phone);
        clickAndAwaitToast(forget, R.id.btn_send, "已发送验证码");
        click(forget, R.id.btn_next);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // the server checks the code
        type(forget, R.id.et_code, "x");
        click(forget, R.id.btn_next);
        RestPwActivity wrong = Robolectric.buildActivity(RestPwActivity.class, awaitStarted(forget, RestPwActivity.class)).setup().get();
        type(wrong, R.id.et_pw1, "newpass1");
        type(wrong, R.id.et_pw2, "newpass1");
        clickAndAwaitToast(wrong, R.id.btn_ok, "验证码错误");
        // The code issued for this number lets step one start a second, valid step two.
        type(forget, R.id.et_code, TestServer.captcha(phone));
        click(forget, R.id.btn_next);
        Intent step2 = awaitStarted(forget, RestPwActivity.class);

        RestPwActivity reset = Robolectric.buildActivity(RestPwActivity.class, step2).setup().get();
        type(reset, R.id.et_pw1, "newpass1");
        type(reset, R.id.et_pw2, "newpass2");
        click(reset, R.id.btn_ok);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_pw2, "newpass1");
        clickAndAwaitToast(reset, R.id.btn_ok, "修改成功");
        assertStarted(reset, LoginActivity.class);
        assertEquals("200", TestServer.login(phone, "newpass1").getResultCode());
    }

    @Test
    public void changePhoneWithSmsCode() throws Exception {
        String phone = TestServer.newUser();
        UpdataPhoneActivity update = Robolectric.buildActivity(UpdataPhoneActivity.class).setup().get();
        final TextView oldPhone = update.findViewById(R.id.tv_old_phone);
        TestServer.await(() -> phone.equals(oldPhone.getText().toString()));

        type(update, R.id.tv_phone, "13800000000");
        clickAndAwaitToast(update, R.id.btn_send, "该手机号已注册");
        String newPhone = TestServer.newPhone();
        type(update, R.id.tv_phone, newPhone);
        clickAndAwaitToast(update, R.id.btn_send, "已发送验证码");
        click(update, R.id.btn_ok);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_code, "x");
        clickAndAwaitToast(update, R.id.btn_ok, "验证码错误");
        // After a server refusal, the screen stays open for another try.
        assertFalse(update.isFinishing());

        type(update, R.id.et_code, TestServer.captcha(newPhone));
        clickAndAwaitToast(update, R.id.btn_ok, "修改成功");
        // Success finishes the screen.
        assertTrue(update.isFinishing());
        // Only the phone changes: the new number logs in with the password the fresh user was
        // created with.
        assertEquals("200", TestServer.login(newPhone, "secret1").getResultCode());
    }

    @Test
    public void changePasswordChecksInputAndOldPassword() throws Exception {
        String phone = TestServer.newUser();
        UpdataPwActivity update = Robolectric.buildActivity(UpdataPwActivity.class).setup().get();
        click(update, R.id.btn_ok);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        // Local checks run in order: empty old password, old length, empty new, empty repeat,
        // mismatch, new length, then new equal to old. "12345" (5 characters) is too short, while
        // "wrong12" (7) passes.
        type(update, R.id.et_pw1, "12345");
        click(update, R.id.btn_ok);
        assertEquals("原密码长度不符合", ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_pw1, "wrong12");
        click(update, R.id.btn_ok);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_pw2, "newpass1");
        click(update, R.id.btn_ok);
        assertEquals("请再一次输入密码", ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_pw3, "newpass2");
        click(update, R.id.btn_ok);
        assertEquals("输入两次新密码不一致", ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_pw2, "new1");
        type(update, R.id.et_pw3, "new1");
        click(update, R.id.btn_ok);
        assertEquals("新密码长度不符合", ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_pw2, "wrong12");
        type(update, R.id.et_pw3, "wrong12");
        click(update, R.id.btn_ok);
        // The sameness check compares against the old password as typed, so "wrong12" in all three
        // fields trips it before any request.
        assertEquals("新密码不能和旧密码一样", ShadowToast.getTextOfLatestToast());

        type(update, R.id.et_pw2, "newpass1");
        type(update, R.id.et_pw3, "newpass1");
        // Only the server knows the real old password, so the refusal arrives as an awaited toast.
        clickAndAwaitToast(update, R.id.btn_ok, "原密码错误");
        assertFalse(update.isFinishing());

        type(update, R.id.et_pw1, "secret1");
        clickAndAwaitToast(update, R.id.btn_ok, "修改成功");
        assertTrue(update.isFinishing());
        assertEquals("200", TestServer.login(phone, "newpass1").getResultCode());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void clickAndAwaitToast(Activity activity, int id, final String toast) throws Exception {
        // Without the reset, an earlier toast with the same text would satisfy the wait before
        // this click has any effect.
        ShadowToast.reset();
        click(activity, id);
        TestServer.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void assertStarted(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A missing intent is compared as null, so the failure names the expected class instead of
        // throwing on getComponent.
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
    }

    private static Intent awaitStarted(final Activity from, Class<?> cls) throws Exception {
        // Unlike assertStarted, this waits for the intent, as the start follows a server reply.
        Intent started = TestServer.started(from);
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return started;
    }
}
