/*
 * Checks the course-order tab of MyOrderActivity. The tests cover the rows for orders placed with
 * TestServer.order, the empty-state tip that leads back home, and loading a page beyond the first.
 * open() builds the screen and idles the main looper so that work the fragment posted on start has
 * run before the tab is looked up.
 */
package com.telnelia.lwgk.ui.personal;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.ui.personal.activity.MyOrderActivity;
import com.telnelia.lwgk.ui.personal.fragment.LessonOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static com.telnelia.lwgk.TestServer.click;
import static com.telnelia.lwgk.TestServer.rows;
import static com.telnelia.lwgk.TestServer.started;
import static com.telnelia.lwgk.TestServer.tab;
import static com.telnelia.lwgk.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalOrderTest {

    private static MyOrderActivity open() {
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void courseOrdersShowNumberStatusAndAmount() throws Exception {
        TestServer.newUser();
        // The order numbers come from the server's order replies so the rows can be matched
        // exactly. Order 1 is the free course and order 3 is the paid one.
        String paid = TestServer.order(1).data.orderShow;
        String unpaid = TestServer.order(3).data.orderShow;
        MyOrderActivity activity = open();
        assertEquals("我的订单", text(activity.getWindow().getDecorView(), R.id.tv_title));
        View tab = tab(activity, LessonOrderFragment.class);
        // Four rows: the header, the two orders and a footer, counted the same way as in the
        // 18-row case below.
        RecyclerView list = rows(tab.findViewById(R.id.xr_view), 4);
        assertEquals(View.GONE, tab.findViewById(R.id.ll_tip).getVisibility());
        // getChildAt indexes on-screen children. Child 0 is the header, 1 is the newer unpaid
        // order and 2 is the earlier free order.
        View waiting = list.getChildAt(1);
        View done = list.getChildAt(2);
        assertEquals("订单号：" + unpaid, text(waiting, R.id.tv_order_no));
        assertEquals("待付款", text(waiting, R.id.tv_pay_status));
        assertEquals("判断推理直播班", text(waiting, R.id.tv_title));
        assertEquals("张丽老师 ", text(waiting, R.id.tv_teacher));
        assertEquals("12课时", text(waiting, R.id.tv_hour));
        // Guards against the hour unit being added twice; shown() gives the row's visible text as
        // a whole.
        assertFalse(TestServer.shown(waiting).contains("课时课时"));
        assertEquals("¥299.00", text(waiting, R.id.tv_price));
        // Course orders have no shipping link.
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_wuliu).getVisibility());
        assertEquals("订单号：" + paid, text(done, R.id.tv_order_no));
        assertEquals("已付款", text(done, R.id.tv_pay_status));
        // The free course's order is already paid and shows a zero amount.
        assertEquals("¥0.00", text(done, R.id.tv_price));
    }

    @Test
    public void noOrdersShowTipThatLeadsHome() throws Exception {
        TestServer.newUser();
        MyOrderActivity activity = open();
        final View tab = tab(activity, LessonOrderFragment.class);
        // The tip becomes visible only once the empty reply has arrived, so its visibility is
        // waited for rather than asserted at once.
        TestServer.await(() -> tab.findViewById(R.id.ll_tip).getVisibility() == View.VISIBLE);
        click(tab.findViewById(R.id.ll_tip));
        Intent intent = started(activity);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void loadMoreAddsNextPageWithoutRepeats() throws Exception {
        TestServer.newUser();
        // Seventeen orders is one more than the first page holds, since the first load shows 16
        // rows between the header and the footer.
        for (int i = 0; i < 17; i++) {
            TestServer.order(3);
        }
        MyOrderActivity activity = open();
        View tab = tab(activity, LessonOrderFragment.class);
        // header, 16 orders, footer
        RecyclerView list = rows(tab.findViewById(R.id.xr_view), 18);
        // a load-more that fails leaves the list able to load the same page again
        list = TestServer.loadMoreAfterFailure(list, 19);
        Set<String> numbers = new HashSet<>();
        // Children 1 through 17 are the orders. If all 17 order numbers are distinct, no order was
        // repeated across the two pages.
        for (int i = 1; i <= 17; i++) {
            numbers.add(text(list.getChildAt(i), R.id.tv_order_no));
        }
        assertEquals(17, numbers.size());
    }
}
