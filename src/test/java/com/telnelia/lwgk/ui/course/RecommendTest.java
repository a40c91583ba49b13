/*
 * Robolectric tests for the home screen's recommended course list, served by TestServer. They
 * check what a row shows, paging through the load-more footer to the end, retrying a page that
 * failed offline, and that each row or banner page opens the details screen for its course type
 * with the course or voucher number in the intent. openHome sets the home, recycler and adapter
 * fields, and clickRow and clickBanner read them, so openHome must run first; the retry test sets
 * the same fields itself.
 */
package com.telnelia.lwgk.ui.course;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.entity.course.CourseGetHatListResp;
import com.telnelia.lwgk.ui.course.combo.activity.ComboDetailsActivity;
import com.telnelia.lwgk.ui.course.face.activity.FaceDetailsActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.RecoLessonDetails;
import com.telnelia.lwgk.ui.course.video.activity.VideoDetailsActivity;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.ui.personal.activity.GetVoucherActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.telnelia.lwgk.TestServer.await;
import static com.telnelia.lwgk.TestServer.click;
import static com.telnelia.lwgk.TestServer.layout;
import static com.telnelia.lwgk.TestServer.rows;
import static com.telnelia.lwgk.TestServer.started;
import static com.telnelia.lwgk.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

    private MainActivity home;
    private RecyclerView recycler;
    private BaseQuickAdapter adapter;

    /**
     * Every test calls TestServer.url() before building the home screen. rows then waits for the
     * first page, 18 adapter items in all.
     */
    private void openHome() throws Exception {
        TestServer.url();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        recycler = home.findViewById(R.id.recycler);
        adapter = (BaseQuickAdapter) recycler.getAdapter();
        // the banner header, the first page of 16, the load-more footer
        rows(recycler, 18);
    }

    /**
     * index counts courses only; adding 1 skips the banner header at position 0, so clickRow(0)
     * taps adapter position 1. Laying out first makes sure the view holder exists.
     */
    private Intent clickRow(int index) throws Exception {
        layout(recycler);
        click(recycler.findViewHolderForAdapterPosition(index + 1).itemView);
        return started(home);
    }

    /**
     * A missing extra reads as -1, so the check fails unless -1 was expected.
     */
    private static void assertOpens(Intent intent, Class<?> cls, String key, int value) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getIntExtra(key, -1));
    }

    @Test
    public void recommendedListShowsRowsAndPagesToTheEnd() throws Exception {
        openHome();
        View row = recycler.findViewHolderForAdapterPosition(1).itemView;
        CourseGetHatListResp.DataBean first = (CourseGetHatListResp.DataBean) adapter.getData().get(0);
        assertEquals("资料分析直播班", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("¥49", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        // The date line joins the first 10 characters of the start and end dates with " - ".
        assertEquals(first.getStartDate().substring(0, 10) + " - " + first.getEndDate().substring(0, 10),
                ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_baoming)).getText().toString().endsWith("已报名"));
        assertTrue(((TextView) row.findViewById(R.id.tv_stop_time)).getText().toString().matches("\\d+天\\d+小时\\d+分"));
        // on sale: the countdown shows the time left, the stop date stays hidden
        assertEquals(View.GONE, row.findViewById(R.id.tv_stop_time).getVisibility());
        // face-to-face (type 2) and combo rows count followers
        View face = recycler.findViewHolderForAdapterPosition(3).itemView;
        assertTrue(((TextView) face.findViewById(R.id.tv_baoming)).getText().toString().endsWith("已关注"));

        // the load-more footer asks for 16, then 32 (empty) which ends the paging
        await(() -> {
            layout(recycler);
            return adapter.getData().size() == 22;
        });
        // A one-element array lets the lambda hand the footer view out.
        final TextView[] footer = new TextView[1];
        await(() -> {
            layout(recycler);
            RecyclerView.ViewHolder last = recycler.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
            footer[0] = last == null ? null : (TextView) last.itemView;
            // The end text shows only after the empty page has answered, so this is polled too.
            return footer[0] != null && "没有更多数据了".equals(footer[0].getText().toString());
        });
        assertEquals(22, adapter.getData().size());
    }

    @Test
    public void aPageThatFailsOfflineLoadsOnRetry() throws Exception {
        TestServer.url();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        recycler = home.findViewById(R.id.recycler);
        adapter = (BaseQuickAdapter) recycler.getAdapter();
        // Waits for the first page of 16 courses before the network goes off.
        await(() -> adapter.getData().size() == 16);
        ShadowToast.reset();
        // Inside offline, laying out binds the footer, whose load fails and shows the
        // network-error toast.
        TestServer.offline(() -> {
            layout(recycler);
            toast("网络连接失败，请检查网络");
            return null;
        });
        layout(recycler);
        // Position 17 is the footer: the header at 0 and 16 courses at 1 to 16.
        TextView footer = (TextView) recycler.findViewHolderForAdapterPosition(17).itemView;
        assertEquals("加载失败，请点我重试", footer.getText().toString());
        // Tapping the failed footer retries the page with the network back, adding 6 courses; the
        // 17th course, at data index 16, has id 5.
        click(footer);
        await(() -> adapter.getData().size() == 22);
        assertEquals(5, ((CourseGetHatListResp.DataBean) adapter.getData().get(16)).getId());
    }

    @Test
    public void rowsAndBannerOpenTheMatchingScreens() throws Exception {
        openHome();
        // recommended order: 4 live, 21 recorded, 38 face-to-face, 52 combo
        assertOpens(clickRow(0), RecoLessonDetails.class, "bean", 4);
        assertOpens(clickRow(1), VideoDetailsActivity.class, "bean", 21);
        Intent face = clickRow(2);
        assertOpens(face, FaceDetailsActivity.class, "bean", 38);
        // Only the face-to-face intent also carries the boolean "b", set to true.
        assertTrue(face.getBooleanExtra("b", false));
        assertOpens(clickRow(3), ComboDetailsActivity.class, "bean", 52);

        // banner: course 4, combo 52, voucher 1, recorded course 19
        Banner banner = home.findViewById(R.id.banner);
        // The banner's first child is its ViewPager, which gets its 4-page adapter asynchronously.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        assertOpens(clickBanner(banner, 0), RecoLessonDetails.class, "bean", 4);
        assertOpens(clickBanner(banner, 1), ComboDetailsActivity.class, "bean", 52);
        assertOpens(clickBanner(banner, 2), GetVoucherActivity.class, "voucherNo", 1);
        assertOpens(clickBanner(banner, 3), VideoDetailsActivity.class, "bean", 19);
    }

    /**
     * Jumps to the page without animation and lays out, then taps the child whose left edge equals
     * the pager's scroll position, the page on screen. ViewPager keeps neighbouring pages as
     * children too, so an index alone would not find it. Throws if no child lines up.
     */
    private Intent clickBanner(Banner banner, int page) throws Exception {
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        layout(recycler);
        pager.setCurrentItem(page, false);
        layout(recycler);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                click(child);
                return started(home);
            }
        }
        throw new AssertionError("banner page " + page + " not shown");
    }
}
