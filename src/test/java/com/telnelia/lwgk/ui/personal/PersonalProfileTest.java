/*
 * Tests the profile screen. Each test starts with a new backend user, opens PersonalActivity
 * through openProfile(), which waits for the user name, and then changes one thing: address
 * display, declaration, nickname, gender or avatar. Changes are made on the profile itself or on
 * the child screen its click starts, which AppStart.next provides. Results are checked both on the
 * still-open profile and on the server through info(), which sends a UserInfoReq and waits for its
 * callback.
 */
package com.telnelia.lwgk.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.gm.lib.net.GMApiHandler;
import com.luck.picture.lib.config.PictureConfig;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.AppStart;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.personal.AddressAddReq;
import com.telnelia.lwgk.entity.personal.AddressAddResp;
import com.telnelia.lwgk.entity.user.UserInfoReq;
import com.telnelia.lwgk.entity.user.UserInfoResp;
import com.telnelia.lwgk.ui.personal.activity.GenderActivity;
import com.telnelia.lwgk.ui.personal.activity.NicknameActivity;
import com.telnelia.lwgk.ui.personal.activity.PersonalActivity;
import com.telnelia.lwgk.ui.user.activity.UpdataPhoneActivity;
import com.telnelia.lwgk.ui.user.activity.UpdataPwActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import static com.telnelia.lwgk.TestServer.click;
import static com.telnelia.lwgk.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalProfileTest {

    /**
     * A filled-in name is taken as the sign that the user info reply has been applied.
     */
    private static PersonalActivity openProfile() throws Exception {
        final PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        TestServer.await(() -> text(personal, R.id.tv_name).length() > 0);
        return personal;
    }

    /**
     * Asks the server directly rather than reading the app's copy, so the checks see what was
     * actually saved.
     */
    private static UserInfoResp.DataBean info() throws Exception {
        final AtomicReference<UserInfoResp> resp = new AtomicReference<>();
        new UserInfoReq().httpData(App.getInstance(), new GMApiHandler<UserInfoResp>() {
            @Override
            public void onGMSuccess(UserInfoResp data) {
                resp.set(data);
            }
        });
        TestServer.await(() -> resp.get() != null);
        return resp.get().getData();
    }

    @Test
    public void profileShowsUserAndFirstAddressAndHandsOffPhoneAndPassword() throws Exception {
        // newUser returns the phone number the user registered with; it is the expected account
        // and phone text below.
        String phone = TestServer.newUser();
        final AtomicReference<AddressAddResp> added = new AtomicReference<>();
        // The address is added through the API before the profile opens, so the screen has one to
        // show.
        AddressAddReq req = new AddressAddReq();
        req.province = "浙江";
        req.city = "杭州";
        req.address = "西湖路1号";
        req.phone = "13912345678";
        req.nickName = "张三";
        req.zipCode = "310000";
        req.httpData(App.getInstance(), new GMApiHandler<AddressAddResp>() {
            @Override
            public void onGMSuccess(AddressAddResp data) {
                added.set(data);
            }
        });
        TestServer.await(() -> added.get() != null);

        final PersonalActivity personal = openProfile();
        TestServer.await(() -> text(personal, R.id.tv_address).length() > 0);
        assertEquals(phone, text(personal, R.id.tv_phone));
        assertEquals(phone, text(personal, R.id.tv_zhanghao));
        // The default name is a fixed prefix plus the last four digits of the phone; for a number
        // ending in 5678 that is the prefix followed by "5678".
        assertEquals("学员" + phone.substring(phone.length() - 4), text(personal, R.id.tv_name));
        assertEquals("当前积分: 0", text(personal, R.id.tv_jifen));
        // The address line joins province, city and street, each separated by two spaces.
        assertEquals("浙江  杭州  西湖路1号", text(personal, R.id.tv_address));

        ShadowActivity shadow = shadowOf(personal);
        // The account and password rows hand off to their own screens instead of editing in place.
        click(personal.findViewById(R.id.rl_zhanghao));
        assertEquals(UpdataPhoneActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        click(personal.findViewById(R.id.rl_pw));
        assertEquals(UpdataPwActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declarationIsSavedAndShownOnNextVisit() throws Exception {
        TestServer.newUser();
        PersonalActivity personal = openProfile();
        ((EditText) personal.findViewById(R.id.et_xuanyan)).setText("  一定上岸  ");
        click(personal.findViewById(R.id.btn_ok));
        TestServer.await(personal::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // A new profile screen loads the declaration from the server, so this proves it was stored
        // and not only kept on screen.
        PersonalActivity again = openProfile();
        assertEquals("一定上岸", text(again, R.id.et_xuanyan));
    }

    @Test
    public void nicknameRejectsBlankThenSavesAndRefreshesProfile() throws Exception {
        TestServer.newUser();
        final PersonalActivity personal = openProfile();
        String old = text(personal, R.id.tv_name);
        click(personal.findViewById(R.id.rl_name));
        // The nickname screen starts with the current name filled in.
        final NicknameActivity nickname = AppStart.next(personal, NicknameActivity.class);
        EditText etName = nickname.findViewById(R.id.et_name);
        assertEquals(old, etName.getText().toString());

        // The clear button empties the field.
        click(nickname.findViewById(R.id.iv_clean));
        assertEquals("", etName.getText().toString());
        // Text made only of spaces counts as empty: it is refused with a toast and the screen
        // stays open.
        etName.setText("   ");
        click(nickname.findViewById(R.id.btn_ok));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!nickname.isFinishing());

        // The surrounding spaces are trimmed before saving, as both the profile and the server
        // show the name without them.
        etName.setText(" 小明 ");
        click(nickname.findViewById(R.id.btn_ok));
        TestServer.await(nickname::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The profile, still open under the nickname screen, updates its name once the save has
        // finished.
        TestServer.await(() -> text(personal, R.id.tv_name).equals("小明"));
        assertEquals("小明", info().getNickName());
    }

    @Test
    public void genderDefaultsToMaleAndSavesFemale() throws Exception {
        TestServer.newUser();
        final PersonalActivity personal = openProfile();
        // With no gender set the profile row is empty, yet the picker opens with the male check
        // shown.
        assertEquals("", text(personal, R.id.tv_gender));
        click(personal.findViewById(R.id.rl_gender));
        final GenderActivity gender = AppStart.next(personal, GenderActivity.class);
        View nan = gender.findViewById(R.id.checkbox_nan);
        View nv = gender.findViewById(R.id.checkbox_nv);
        assertEquals(View.VISIBLE, nan.getVisibility());
        assertEquals(View.GONE, nv.getVisibility());

        // Tapping the female row swaps which check is visible; only one of the two is shown at a
        // time.
        click(gender.findViewById(R.id.ll_nv));
        assertEquals(View.GONE, nan.getVisibility());
        assertEquals(View.VISIBLE, nv.getVisibility());
        click(gender.findViewById(R.id.btn_ok));
        TestServer.await(gender::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        TestServer.await(() -> text(personal, R.id.tv_gender).equals("女"));
        // The server stores female as sex 2.
        assertEquals(2, info().getSex());
    }

    @Test
    public void pickedAvatarIsUploadedAndSetAsIcon() throws Exception {
        TestServer.newUser();
        final PersonalActivity personal = openProfile();
        // Tapping the avatar asks for content with CHOOSE_REQUEST as the request code, so the
        // picked result comes back under that code.
        click(personal.findViewById(R.id.circle_icon));
        ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(PictureConfig.CHOOSE_REQUEST, pick.requestCode);

        // A short file is written into the cache dir, and its file Uri is returned as the picker's
        // data, as a real picker would return it.
        File photo = new File(personal.getCacheDir(), "avatar.png");
        FileOutputStream out = new FileOutputStream(photo);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        out.close();
        // receiveResult delivers the result for the recorded request, which triggers the upload.
        shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestServer.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String icon = info().getIcon();
        // The server keeps the picture under a /user/ path and keeps the .png extension.
        assertTrue(icon, icon != null && icon.startsWith("/user/") && icon.endsWith(".png"));
    }
}
