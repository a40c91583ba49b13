/*
 * Drives GetVoucherActivity under Robolectric against the test backend, picking a campaign with
 * the "voucherNo" extra: 1 is running, 4 has not started, 5 has ended, 3 has no end, 2 has a
 * course rule and 999 does not exist. Tests open screens through open(). It records every
 * controller in opened so that closeScreens can tear them down after each test. It also waits
 * until the campaign text has filled in before any assertion runs. Claiming is checked end to end:
 * the first claim finishes the screen, and a second claim by the same user gets a refusal toast
 * while the screen stays open.
 */
package com.telnelia.lwgk.ui.personal;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.ui.course.recommend.activity.RecoLessonDetails;
import com.telnelia.lwgk.ui.personal.activity.GetVoucherActivity;
import com.telnelia.lwgk.ui.user.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.telnelia.lwgk.TestServer.click;
import static com.telnelia.lwgk.TestServer.started;
import static com.telnelia.lwgk.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Claim a voucher from a campaign: its state (running, not started, ended, open-ended) and claiming. */
@RunWith(RobolectricTestRunner.class)
public class PersonalGetVoucherTest {

    /**
     * Holds the controllers of every screen opened in the current test. JUnit makes a new instance
     * for each test method, so the list starts empty each time.
     */
    private final List<ActivityController<GetVoucherActivity>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // stops the countdown threads
        for (ActivityController<GetVoucherActivity> c : opened) {
            // The calls follow Android's own teardown order, so any lifecycle callback the
            // activity uses to end its countdown runs as it would on a device.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void runningCampaignIsClaimedOnceThenRefused() throws Exception {
        // A fresh user is needed so that no claim from another test makes the first click below
        // get refused.
        TestServer.newUser();
        GetVoucherActivity activity = open(1);
        assertEquals("50.00", text(activity, R.id.tv_price));
        assertEquals("2.代金券数量：200张，领完即止！", text(activity, R.id.tv_act2));
        assertEquals("3.活动金额：50.00元整。", text(activity, R.id.tv_act3));
        assertEquals("4.使用规则：购买示例教育《全站课程》时使用。", text(activity, R.id.tv_act4));
        assertEquals("距活动结束", text(activity, R.id.tv_start));
        Button get = activity.findViewById(R.id.btn_get);
        assertEquals("马上申领", get.getText().toString());
        assertTrue(get.isEnabled());
        // The remaining count is checked only for its form, not its value; the first argument puts
        // the actual text into the failure message.
        assertTrue(text(activity, R.id.tv_shengyu), text(activity, R.id.tv_shengyu).matches("剩余\\d+张"));

        click(get);
        // A successful claim shows up as the activity finishing itself, and only then is the toast
        // read.
        TestServer.await(() -> activity.isFinishing());
        assertEquals("申领成功", ShadowToast.getTextOfLatestToast());

        // Same campaign and same user: this second screen must show the refusal and stay open.
        GetVoucherActivity again = open(1);
        click(again, R.id.btn_get);
        TestServer.await(() -> "您已经领取过该代金券".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void notStartedCountsDownAndEndedIsClosed() throws Exception {
        TestServer.newUser();
        // Campaign 4 has not started yet, so the button is disabled and the countdown counts
        // toward the start.
        final GetVoucherActivity coming = open(4);
        Button get = coming.findViewById(R.id.btn_get);
        assertEquals("即将开始", get.getText().toString());
        assertFalse(get.isEnabled());
        assertEquals("距活动开始", text(coming, R.id.tv_start));
        assertEquals("4.使用规则：购买示例教育行测基础全程套餐时使用。", text(coming, R.id.tv_act4));
        // the campaign opens in under 3 days: the day digits read 0 2 once the clock ticks
        TestServer.await(() -> "2".equals(text(coming, R.id.tv_day_ge)) && "0".equals(text(coming, R.id.tv_day_shi)));

        // For the ended campaign the button is disabled, the remaining count reads zero and the
        // whole countdown row is hidden.
        GetVoucherActivity ended = open(5);
        get = ended.findViewById(R.id.btn_get);
        assertEquals("活动结束", get.getText().toString());
        assertFalse(get.isEnabled());
        assertEquals("剩余0张", text(ended, R.id.tv_shengyu));
        assertEquals("活动已结束，请关注下次活动", text(ended, R.id.tv_start));
        assertEquals(View.GONE, ended.findViewById(R.id.ll_count_down).getVisibility());
    }

    @Test
    public void openEndedCampaignHasNoCountdown() throws Exception {
        TestServer.newUser();
        // Campaign 3 has no end time, so no countdown is shown, only a running message and the
        // start time.
        GetVoucherActivity activity = open(3);
        assertEquals("活动正在进行中", text(activity, R.id.tv_start));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_count_down).getVisibility());
        // The start time must be formatted as year-month-day hour:minute, with no seconds.
        assertTrue(text(activity, R.id.tv_act1).matches("1\\.活动时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("马上申领", ((Button) activity.findViewById(R.id.btn_get)).getText().toString());
    }

    @Test
    public void claimNeedsLoginShareAndRuleOpensTheVoucherCourse() throws Exception {
        // Only the server address is set and the token is cleared, so this screen is used while
        // logged out.
        TestServer.url();
        App.getInstance().setToken(null);
        GetVoucherActivity activity = open(2);
        assertEquals("4.使用规则：购买示例教育资料分析直播班时使用。", text(activity, R.id.tv_act4));

        // Clearing the recorded dialogs means getLatestDialog can only return one opened by the
        // share click.
        ShadowDialog.reset();
        click(activity, R.id.ibtn_share);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);   // the share panel's progress

        // While logged out, claiming leads to LoginActivity instead of calling the server.
        click(activity, R.id.btn_get);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The rule line is clickable and opens the course detail screen for the voucher's course,
        // which is passed as 4 in the "bean" extra; the -1 default makes a missing extra fail the
        // check.
        activity.findViewById(R.id.tv_act4).performClick();
        Intent next = started(activity);
        assertEquals(RecoLessonDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("bean", -1));
    }

    @Test
    public void unknownCampaignCannotBeShared() throws Exception {
        TestServer.url();
        // Built directly rather than through open(), because open() waits for campaign text that
        // an unknown voucher never fills in. It is still added to opened so that closeScreens
        // destroys it.
        ActivityController<GetVoucherActivity> c = Robolectric.buildActivity(GetVoucherActivity.class, intent(999)).setup();
        opened.add(c);
        TestServer.await(() -> "代金券不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no campaign data loaded, the share button gives an error toast instead of opening a
        // panel.
        click(c.get(), R.id.ibtn_share);
        assertEquals("分享错误", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The activity reads which campaign to show from the "voucherNo" int extra.
     */
    private static Intent intent(int voucherNo) {
        return new Intent(App.getInstance(), GetVoucherActivity.class).putExtra("voucherNo", voucherNo);
    }

    /**
     * setup() creates, starts and resumes the screen, and the controller is registered for
     * teardown before anything can fail. The wait ends only when both tv_act5 and tv_shengyu hold
     * text, which the tests take as the sign that the campaign reply has been shown.
     */
    private GetVoucherActivity open(int voucherNo) throws Exception {
        ActivityController<GetVoucherActivity> c = Robolectric.buildActivity(GetVoucherActivity.class, intent(voucherNo)).setup();
        opened.add(c);
        final GetVoucherActivity activity = c.get();
        TestServer.await(() -> text(activity, R.id.tv_act5).length() > 0 && text(activity, R.id.tv_shengyu).length() > 0);
        return activity;
    }

}
