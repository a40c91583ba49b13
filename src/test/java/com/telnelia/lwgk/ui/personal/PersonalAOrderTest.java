package com.telnelia.lwgk.ui.personal;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gm.lib.net.GMApiHandler;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.course.CourseOrderAddReq;
import com.telnelia.lwgk.entity.course.CourseOrderAddResp;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.ui.personal.activity.MyOrderActivity;
import com.telnelia.lwgk.ui.personal.fragment.LessonOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalAOrderTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String order(int courseNo) throws Exception {
        final AtomicReference<CourseOrderAddResp> resp = new AtomicReference<>();
        CourseOrderAddReq req = new CourseOrderAddReq();
        req.externalNo = courseNo;
        req.httpData(App.getInstance(), new GMApiHandler<CourseOrderAddResp>() {
            @Override
            public void onGMSuccess(CourseOrderAddResp data) {
                resp.set(data);
            }
        });
        TestServer.await(() -> resp.get() != null);
        return resp.get().data.orderShow;
    }

    private static View lessonTab(MyOrderActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LessonOrderFragment) {
                return f.getView();
            }
        }
        fail("no LessonOrderFragment");
        return null;
    }

    private static MyOrderActivity open() {
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Waits until the list holds the given number of item views (header and footer included), laid out. */
    private static RecyclerView rows(View tab, final int count) throws Exception {
        final RecyclerView list = tab.findViewById(R.id.xr_view);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    @Test
    public void courseOrdersShowNumberStatusAndAmount() throws Exception {
        TestServer.newUser();
        String paid = order(1);
        String unpaid = order(3);
        MyOrderActivity activity = open();
        assertEquals("我的订单", text(activity.getWindow().getDecorView(), R.id.tv_title));
        View tab = lessonTab(activity);
        RecyclerView list = rows(tab, 4);
        assertEquals(View.GONE, tab.findViewById(R.id.ll_tip).getVisibility());
        View waiting = list.getChildAt(1);
        View done = list.getChildAt(2);
        assertEquals("订单号：" + unpaid, text(waiting, R.id.tv_order_no));
        assertEquals("待付款", text(waiting, R.id.tv_pay_status));
        assertEquals("判断推理直播班", text(waiting, R.id.tv_title));
        assertEquals("张丽老师 ", text(waiting, R.id.tv_teacher));
        assertEquals("12课时", text(waiting, R.id.tv_hour));
        assertEquals("¥299.00", text(waiting, R.id.tv_price));
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_wuliu).getVisibility());
        assertEquals("订单号：" + paid, text(done, R.id.tv_order_no));
        assertEquals("已付款", text(done, R.id.tv_pay_status));
        assertEquals("¥0.00", text(done, R.id.tv_price));
    }

    @Test
    public void noOrdersShowTipThatLeadsHome() throws Exception {
        TestServer.newUser();
        MyOrderActivity activity = open();
        final View tab = lessonTab(activity);
        TestServer.await(() -> tab.findViewById(R.id.ll_tip).getVisibility() == View.VISIBLE);
        tab.findViewById(R.id.ll_tip).performClick();
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void loadMoreAddsNextPageWithoutRepeats() throws Exception {
        TestServer.newUser();
        for (int i = 0; i < 17; i++) {
            order(3);
        }
        MyOrderActivity activity = open();
        View tab = lessonTab(activity);
        // header, 16 orders, footer
        RecyclerView list = rows(tab, 18);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        list = rows(tab, 19);
        Set<String> numbers = new HashSet<>();
        for (int i = 1; i <= 17; i++) {
            numbers.add(text(list.getChildAt(i), R.id.tv_order_no));
        }
        assertEquals(17, numbers.size());
    }
}
