/*
 * Robolectric tests of the three-tab welfare screen, each opened at one tab by open. open passes
 * the tab index as the "position" extra, lays out the window, idles the main looper and checks the
 * selected tab and the title. page reaches a tab's fragment view through the ViewPager's
 * FragmentPagerAdapter. text and tapDetails read or click RecyclerView rows by adapter position,
 * where position 0 is a header, so data rows start at 1. Server state such as invitations,
 * vouchers and orders is set up through TestServer before the screen is opened, and the screen
 * shows it once loaded.
 */
package com.telnelia.lwgk.ui.personal;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.ui.course.combo.activity.ComboDetailsActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.RecoLessonDetails;
import com.telnelia.lwgk.ui.course.video.activity.VideoDetailsActivity;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.ui.personal.activity.MywelfareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.telnelia.lwgk.TestServer.click;
import static com.telnelia.lwgk.TestServer.layout;
import static com.telnelia.lwgk.TestServer.rows;
import static com.telnelia.lwgk.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register invitation, purchase invitations, my vouchers (the three tabs of 我的福利). */
@RunWith(RobolectricTestRunner.class)
public class PersonalWelfareTest {

    @Test
    public void registerInviteShowsCodeProgressAndInvitedUsersAndShares() throws Exception {
        // A fresh user keeps invitations and vouchers from other tests out of the counts asserted
        // here.
        TestServer.newUser();
        MywelfareActivity activity = open(0);
        final TextView code = activity.findViewById(R.id.tv_code);
        TestServer.await(() -> code.getText().length() > 0);
        // Two new accounts register with this user's invite code, giving the 2 invited users
        // asserted below.
        String phone1 = TestServer.register("secret1", code.getText().toString());
        String phone2 = TestServer.register("secret1", code.getText().toString());

        // Reopened because the first instance loaded its invite data before the two registrations
        // existed.
        activity = open(0);
        final TextView after = activity.findViewById(R.id.tv_invite_after);
        TestServer.await(() -> after.getText().length() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_tip).getVisibility());
        assertEquals("邀请注册成功3人，即可免费获得[言语理解直播班",
                ((TextView) activity.findViewById(R.id.tv_rule)).getText().toString());
        assertEquals("已邀请2人", after.getText().toString());
        // The rule asks for 3 invitations and 2 were made, so 3 - 2 = 1 remains.
        assertEquals("还差1人", ((TextView) activity.findViewById(R.id.tv_invite_haisheng)).getText().toString());
        ListView invited = activity.findViewById(R.id.scroll_list);
        List<String> phones = new ArrayList<>();
        ListAdapter adapter = invited.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView inflates each row, so every invited user is read, not only the
            // rows on screen.
            View row = adapter.getView(i, null, invited);
            phones.add(((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
            assertTrue(((TextView) row.findViewById(R.id.tv_date)).getText().length() > 0);
        }
        // Rows follow registration order, phone1 then phone2, each shown masked.
        assertEquals("[" + mask(phone1) + ", " + mask(phone2) + "]", phones.toString());

        ShadowDialog.reset();
        click(activity.findViewById(R.id.btn_share));
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // The share button created a MaterialDialog, and the test expects it to be no longer
        // showing by the time it is checked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void purchaseInvitesListedAndOpenTheirCourseOrShare() throws Exception {
        TestServer.newUser();
        MywelfareActivity activity = open(1);
        // header, the three courses, footer
        final RecyclerView list = rows((RecyclerView) page(activity, 1).findViewById(R.id.xr_view), 5);
        assertEquals("数量关系直播班", text(list, 1, R.id.tv_lesson_name));
        assertEquals("条件：邀请2位好友购买本课程", text(list, 1, R.id.tv_tiaojian));
        assertEquals("0/2人", text(list, 1, R.id.tv_num));
        final TextView code = page(activity, 0).findViewById(R.id.tv_code);
        TestServer.await(() -> code.getText().length() > 0);
        // Each purchase-invite row shows the same invite code as the register tab's code field.
        assertEquals(code.getText().toString(), text(list, 1, R.id.tv_no));

        // tapDetails checks the "bean" extra carries the course number; the screen opened depends
        // on the course type: live, combo or recorded.
        assertEquals(RecoLessonDetails.class.getName(), tapDetails(activity, list, 1, 2));    // live course 2
        assertEquals(ComboDetailsActivity.class.getName(), tapDetails(activity, list, 2, 53)); // combo 53
        assertEquals(VideoDetailsActivity.class.getName(), tapDetails(activity, list, 3, 19)); // recorded course 19

        ShadowDialog.reset();
        // Position 2 is the combo row; its invite button must produce a MaterialDialog as the
        // register tab's share button does.
        click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_invite));
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void vouchersShowStateAndOpenTheCourseTheyServe() throws Exception {
        TestServer.newUser();
        TestServer.claimVoucher(1);    // for every course
        TestServer.claimVoucher(2);    // for course 4 only
        TestServer.claimVoucher(3);
        TestServer.order(4, "1");      // voucher 1 used up on an order paid at once (¥50 off ¥49)
        MywelfareActivity activity = open(2);
        // header, the three vouchers, footer
        final RecyclerView list = rows((RecyclerView) page(activity, 2).findViewById(R.id.xr_view), 5);

        // newest first: 3, 2, 1 (used)
        assertEquals("¥ 20.00", text(list, 1, R.id.tv_price));
        // Position 3 holds voucher 1, used by the order above, so its status mark is visible.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_status).getVisibility());
        assertEquals("¥ 30.00", text(list, 2, R.id.tv_price));
        assertEquals("资料分析直播班", text(list, 2, R.id.tv_content));
        assertTrue(text(list, 2, R.id.tv_no).startsWith("ZL"));
        assertTrue(text(list, 2, R.id.tv_date2).startsWith("有效期："));
        // valid from yesterday for 30 days from the server's start: 29 days left (30 within its first second)
        assertTrue(text(list, 2, R.id.tv_date1), text(list, 2, R.id.tv_date1).matches("(29|30)天后过期"));
        // Voucher 2 at position 2 is unused, so its status mark is gone.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_status).getVisibility());
        assertEquals("全站课程", text(list, 3, R.id.tv_content));

        // A voucher for one course opens that course's details, with course 4 passed in "bean".
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_parent).performClick();
        Intent next = started(activity);
        assertEquals(RecoLessonDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("bean", -1));
        // The all-course voucher at position 3 opens the home screen instead of a course.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_parent).performClick();
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    private static MywelfareActivity open(int position) throws Exception {
        // "position" selects the starting tab; the selected-tab assert below checks the screen
        // honoured it.
        Intent intent = new Intent(App.getInstance(), MywelfareActivity.class).putExtra("position", position);
        MywelfareActivity activity = Robolectric.buildActivity(MywelfareActivity.class, intent).setup().get();
        // The window is laid out before the looper idles, so the pages' lists have bound rows the
        // tests can later fetch by adapter position.
        layout(activity.getWindow().getDecorView());
        shadowOf(getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.cd_tablayout);
        assertEquals(position, tabs.getSelectedTabPosition());
        assertEquals("我的福利", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        return activity;
    }

    private static View page(MywelfareActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.for_pager);
        // The tests need getItem to hand back the fragment already shown in the pager, since its
        // view is read straight off it.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static String tapDetails(MywelfareActivity activity, RecyclerView list, int position, int courseNo) throws Exception {
        // Each course row is clicked on rl_parent; started then yields the intent it launched.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_parent).performClick();
        Intent next = started(activity);
        assertEquals(courseNo, next.getIntExtra("bean", -1));
        return next.getComponent().getClassName();
    }

    private static String mask(String phone) {
        // Keeps the first three digits and everything from index 7, so 13800000000 becomes
        // 138****0000.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static String text(RecyclerView list, int position, int id) {
        // Positions count the header row, so 1 is the first data row.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
