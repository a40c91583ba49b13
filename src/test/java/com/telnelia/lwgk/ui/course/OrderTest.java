/*
 * Robolectric tests that drive the course order flow against the test server through the
 * TestServer helpers. A details screen leads to the order screen, and the tests check its price,
 * address and voucher state and the answer to each pay attempt. Each test first creates a user
 * with TestServer.newUser. The order screen is built from course data fetched live, so it reads
 * the state each test set up on the server. Replies arrive asynchronously, so the tests poll with
 * await. A voucher choice needs pick and then returnResult, which share the static voucherRequest.
 */
package com.telnelia.lwgk.ui.course;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gm.lib.net.GMApiHandler;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.course.CourseDetailsReq;
import com.telnelia.lwgk.entity.course.CourseDetailsResp;
import com.telnelia.lwgk.entity.personal.AddressAddReq;
import com.telnelia.lwgk.entity.personal.AddressAddResp;
import com.telnelia.lwgk.ui.course.recommend.activity.OrderActivity2;
import com.telnelia.lwgk.ui.course.recommend.activity.RecoLessonDetails;
import com.telnelia.lwgk.ui.course.recommend.activity.UseVoucherActivity;
import com.telnelia.lwgk.ui.personal.activity.MyCourseActivity;
import com.telnelia.lwgk.ui.user.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import static android.os.Looper.getMainLooper;
import static com.telnelia.lwgk.TestServer.await;
import static com.telnelia.lwgk.TestServer.click;
import static com.telnelia.lwgk.TestServer.layout;
import static com.telnelia.lwgk.TestServer.started;
import static com.telnelia.lwgk.TestServer.text;
import static com.telnelia.lwgk.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Opens the live-course details screen for the given course number; how it is built and
     * awaited is left to TestServer.details.
     */
    private static RecoLessonDetails details(int courseNo) throws Exception {
        return TestServer.details(RecoLessonDetails.class, courseNo);
    }

    /** The order screen as the details screen opens it for the course. */
    private static ActivityController<OrderActivity2> order(int courseNo) throws Exception {
        // An atomic holder lets the callback thread write the reply and the await lambda read it,
        // since a plain local could not be assigned from the handler.
        final AtomicReference<CourseDetailsResp.DataBean> bean = new AtomicReference<>();
        CourseDetailsReq req = new CourseDetailsReq();
        req.courseNo = courseNo;
        // Fetches the course the way the details screen does, so the order screen gets a real
        // DataBean under the "bean" extra instead of one made by hand.
        req.httpData(App.getInstance(), new GMApiHandler<CourseDetailsResp>() {
            @Override
            public void onGMSuccess(CourseDetailsResp data) {
                bean.set(data.data);
            }
        });
        await(() -> bean.get() != null);
        // setup() runs create, start and resume, so the screen starts its own requests at once.
        ActivityController<OrderActivity2> controller = Robolectric.buildActivity(OrderActivity2.class,
                new Intent().putExtra("bean", bean.get())).setup();
        final OrderActivity2 order = controller.get();
        // The voucher label is filled only when the voucher request answers, so callers never see
        // the screen half loaded.
        await(() -> text(order, R.id.tv_vouchar).length() > 0);
        return controller;
    }

    /** Notes that a request of the test's own setup has been answered. */
    private static class Done<T> extends GMApiHandler<T> {
        /**
         * Atomic because the network callback sets it while await polls it from the test thread.
         */
        final AtomicBoolean done = new AtomicBoolean();

        @Override
        public void onGMSuccess(T data) {
            // Only a success sets the flag, so a failed request leaves it false.
            done.set(true);
        }
    }

    @Test
    public void buyingAFreeCourseFromItsDetailsOwnsItAtOnce() throws Exception {
        // With no token the user is a guest, and the buy button goes to the login screen instead
        // of the order screen.
        App.getInstance().setToken(null);
        RecoLessonDetails guest = details(11);
        click(guest, R.id.btn_next);
        assertEquals(LoginActivity.class.getName(), started(guest).getComponent().getClassName());

        TestServer.newUser();
        RecoLessonDetails details = details(11);
        click(details, R.id.btn_next);
        // The terms dialog appears asynchronously, so the test polls until the latest dialog is a
        // showing AlertDialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("我已认真阅读并了解课程详情，同意所有条款。",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the terms is what starts the order screen; started(details) returns that
        // intent.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent intent = started(details);
        assertEquals(OrderActivity2.class.getName(), intent.getComponent().getClassName());

        // The order screen is built from the exact intent the details screen sent, so its extras
        // match the app's own path.
        final OrderActivity2 order = Robolectric.buildActivity(OrderActivity2.class, intent).setup().get();
        assertEquals("订单确认", text(order, R.id.tv_title));
        assertEquals("法律基础直播班", text(order, R.id.tv_goods_name));
        // Course 11 costs ¥0 and hides the info block, while the paid course 2 in the next test
        // shows it.
        assertEquals("¥0", text(order, R.id.tv_money));
        assertEquals(View.GONE, order.findViewById(R.id.rl_info).getVisibility());
        await(() -> "无可用代金券".equals(text(order, R.id.tv_vouchar)));
        // With no voucher the coupon row is disabled, so it cannot open the voucher screen.
        assertFalse(order.findViewById(R.id.rl_coupon).isEnabled());

        // Paying before a pay method is checked only shows a toast.
        click(order, R.id.btn_pay);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(order, R.id.checkbox_alipay);
        click(order, R.id.btn_pay);
        toast("支付成功");
        assertTrue(order.isFinishing());
        // A successful payment finishes the order screen and opens the user's course list.
        assertEquals(MyCourseActivity.class.getName(), started(order).getComponent().getClassName());

        // it is bought now
        RecoLessonDetails again = details(11);
        // A second buy of the same course is refused with a toast, which shows the order was
        // recorded.
        click(again, R.id.btn_next);
        toast("您已经购买了该课程，不能重复购买");
    }

    @Test
    public void payingForACourseNeedsAnAddressAndIsAnsweredUnpaid() throws Exception {
        TestServer.newUser();
        ActivityController<OrderActivity2> controller = order(2);
        final OrderActivity2 order = controller.get();
        // Course 2 costs ¥199, and its info block is visible.
        assertEquals("¥199", text(order, R.id.tv_money));
        assertEquals(View.VISIBLE, order.findViewById(R.id.rl_info).getVisibility());
        // no default address yet: the tip asks for one
        await(() -> order.findViewById(R.id.tv_tip_msg).getVisibility() == View.VISIBLE);
        click(order, R.id.checkbox_alipay);
        click(order, R.id.btn_pay);
        // A pay method alone is not enough while the address is missing; pay is refused with a
        // toast.
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());

        // an address added in the address book shows on return
        AddressAddReq add = new AddressAddReq();
        add.nickName = "张三";
        add.phone = "13900001111";
        add.province = "广东省";
        add.city = "广州市";
        add.address = "天河路1号";
        add.zipCode = "510000";
        // The address is added by a direct request rather than through the address screen; Done
        // marks the reply.
        Done<AddressAddResp> added = new Done<>();
        add.httpData(App.getInstance(), added);
        await(added.done::get);
        // Cycling the lifecycle stands in for coming back from another screen, after which the
        // test expects the new address to load.
        controller.pause().stop().restart().start().resume();
        await(() -> "张三".equals(text(order, R.id.tv_name)));
        assertEquals("电话：13900001111", text(order, R.id.tv_phone));
        // Province, city and street are joined with two spaces each.
        assertEquals("广东省  广州市  天河路1号", text(order, R.id.tv_address));
        assertEquals(View.GONE, order.findViewById(R.id.tv_tip_msg).getVisibility());

        click(order, R.id.btn_pay);
        // With an address the pay request goes out but is answered unpaid, so a failure toast with
        // a reason shows and the screen stays open.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败, 原因: "));
        assertFalse(order.isFinishing());

        click(order, R.id.checkbox_wechat);
        // The pay checkboxes act as a single choice: checking WeChat unchecks Alipay.
        assertFalse(((android.widget.CheckBox) order.findViewById(R.id.checkbox_alipay)).isChecked());
        click(order, R.id.btn_pay);
        toast("您尚未安装微信或者安装的微信版本不支持");
    }

    @Test
    public void aChosenVoucherLowersThePriceAndIsUsedUpOncePaid() throws Exception {
        TestServer.newUser();
        // Voucher 1 is claimed for the new user, so course 3 has a voucher to offer.
        TestServer.claimVoucher(1);
        final OrderActivity2 order = order(3).get();
        // With a usable voucher the label invites a choice instead of reporting none.
        assertEquals("选择代金券", text(order, R.id.tv_vouchar));

        // "don't use" gives the full price back
        UseVoucherActivity vouchers = pick(order);
        RecyclerView list = vouchers.findViewById(R.id.recy_view);
        // The last adapter position is the footer, the "don't use" choice; taking it keeps the
        // full ¥299.
        View footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        click(footer.findViewById(R.id.checkbox));
        returnResult(order, vouchers);
        assertEquals("¥299", text(order, R.id.tv_money));
        assertEquals("选择代金券", text(order, R.id.tv_vouchar));

        // the first row: its amount, code and course
        vouchers = pick(order);
        list = vouchers.findViewById(R.id.recy_view);
        // The test treats adapter position 1 as the first voucher.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("代金券", text(vouchers, R.id.tv_title));
        assertEquals("¥50.00", text(row, R.id.tv_price));
        String code = text(row, R.id.tv_no);
        assertTrue(code, code.startsWith("XX"));
        assertTrue(text(row, R.id.tv_date2).startsWith("有效期："));
        click(row.findViewById(R.id.checkbox));
        returnResult(order, vouchers);
        // ¥299 minus the ¥50.00 voucher gives ¥249.00; with a voucher the price has two decimals,
        // and the label shows the voucher's code.
        assertEquals("¥249.00", text(order, R.id.tv_money));
        assertEquals(code, text(order, R.id.tv_vouchar));

        click(order, R.id.checkbox_alipay);
        click(order, R.id.btn_pay);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败, 原因: "));
        // unpaid: the voucher stays for another try
        ShadowToast.reset();
        click(order, R.id.btn_pay);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("支付失败, 原因: "));
        // paid: ¥50 off course 4 (¥49) is paid at once and takes the voucher
        assertEquals(2, TestServer.order(4, "1").data.status);
        // The order for course 4 used up the only voucher, so course 3's order screen now offers
        // none.
        final OrderActivity2 next = order(3).get();
        await(() -> "无可用代金券".equals(text(next, R.id.tv_vouchar)));
    }

    /** The intent that started the voucher screen: the order screen matches the result to it. */
    private static Intent voucherRequest;

    /**
     * Taps the coupon row and checks that the voucher screen was started for result with request
     * code 100. It keeps that intent in voucherRequest, builds the voucher screen from it and lays
     * out the list so its view holders exist.
     */
    private static UseVoucherActivity pick(OrderActivity2 order) {
        click(order, R.id.rl_coupon);
        ShadowActivity.IntentForResult started = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(UseVoucherActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(100, started.requestCode);
        voucherRequest = started.intent;
        UseVoucherActivity vouchers = Robolectric.buildActivity(UseVoucherActivity.class, started.intent).setup().get();
        layout(vouchers.findViewById(R.id.recy_view));
        return vouchers;
    }

    /**
     * Idles the main looper so the voucher screen finishes handling its click and sets its result,
     * then hands that result to the order screen matched to voucherRequest. The second idle runs
     * any work the order screen posts. It needs an earlier pick.
     */
    private static void returnResult(OrderActivity2 order, UseVoucherActivity vouchers) {
        shadowOf(getMainLooper()).idle();
        assertTrue(vouchers.isFinishing());
        ShadowActivity shadow = shadowOf(vouchers);
        shadowOf(order).receiveResult(voucherRequest, shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(getMainLooper()).idle();
    }
}
