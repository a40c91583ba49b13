package com.telnelia.lwgk.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.course.CourseGetHatListResp;
import com.telnelia.lwgk.ui.course.combo.activity.ComboCatalogFragment;
import com.telnelia.lwgk.ui.course.combo.activity.ComboDetailsActivity;
import com.telnelia.lwgk.ui.course.combo.fragment.ComboFragment;
import com.telnelia.lwgk.ui.course.face.activity.FaceDetailsActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.RecoLessonDetails;
import com.telnelia.lwgk.ui.course.recommend.activity.VideDetailsActivity;
import com.telnelia.lwgk.ui.course.video.activity.VideoDetailsActivity;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.ui.personal.activity.MyCourseActivity;
import com.telnelia.lwgk.ui.user.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComboTest {

    /** As TestServer.await, with more time: the machine is shared and slow. */
    private static void await(Callable<Boolean> done) throws Exception {
        await(done, () -> "timed out");
    }

    private static void await(Callable<Boolean> done, Callable<String> state) throws Exception {
        long deadline = System.currentTimeMillis() + 40000;
        while (!done.call()) {
            if (System.currentTimeMillis() >= deadline) {
                throw new AssertionError("timed out: " + state.call());
            }
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity) {
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, Class<?> cls, int courseNo) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(courseNo, intent.getIntExtra("bean", -1));
    }

    private static ComboFragment comboTab(MainActivity home) {
        for (Fragment course : home.getSupportFragmentManager().getFragments()) {
            for (Fragment f : course.getChildFragmentManager().getFragments()) {
                if (f instanceof ComboFragment) {
                    return (ComboFragment) f;
                }
            }
        }
        return null;
    }

    /** Picks a row of the filter popup that the tap opened. */
    private static void choose(final View tab, final int id, int position) throws Exception {
        // the subject popup opens once the subject list has arrived
        await(() -> {
            tab.findViewById(id).performClick();
            shadowOf(getMainLooper()).idle();
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.lv_subject);
        list.performItemClick(null, position, position);
        shadowOf(getMainLooper()).idle();
    }

    private static java.util.List<Integer> ids(BaseQuickAdapter adapter) {
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        for (Object o : adapter.getData()) {
            ids.add(((CourseGetHatListResp.DataBean) o).getId());
        }
        return ids;
    }

    @Test
    public void comboTabListsAndFiltersCombos() throws Exception {
        App.getInstance().setToken(null);
        TestServer.url();
        final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationViewEx bnve = home.findViewById(R.id.bnve);
        bnve.setSelectedItemId(R.id.menu_combo);
        await(() -> comboTab(home) != null && comboTab(home).getView() != null);
        final View tab = comboTab(home).getView();
        final RecyclerView list = tab.findViewById(R.id.xr_view);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        await(() -> adapter.getData().size() == 16);
        layout(tab);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("行测基础全程套餐", text(row, R.id.tv_title));
        assertTrue(text(row, R.id.tv_baoming).endsWith("已关注"));

        // subject 申论 (2), then free only: none; then subject 行测 (1) and free: combo 52
        choose(tab, R.id.tv_subject, 2);
        await(() -> ids(adapter).equals(java.util.Arrays.asList(53, 58, 63, 68)),
                () -> ids(adapter) + " " + ShadowToast.getTextOfLatestToast() + " " + text(tab, R.id.tv_subject));
        assertEquals("申论", text(tab, R.id.tv_subject));
        choose(tab, R.id.tv_is_toll, 2);
        await(() -> adapter.getData().isEmpty() && adapter.getEmptyView() != null);
        assertEquals("免费", text(tab, R.id.tv_is_toll));
        choose(tab, R.id.tv_subject, 1);
        await(() -> ids(adapter).equals(java.util.Collections.singletonList(52)));

        layout(tab);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertOpens(next(home), ComboDetailsActivity.class, 52);

        tab.findViewById(R.id.ll_my_course).performClick();
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        TestServer.newUser();
        tab.findViewById(R.id.ll_my_course).performClick();
        assertEquals(MyCourseActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void comboDetailsShowItsCatalogueAndLeadToBuying() throws Exception {
        TestServer.newUser();
        final ComboDetailsActivity details = Robolectric.buildActivity(ComboDetailsActivity.class,
                new Intent().putExtra("bean", 53)).setup().get();
        await(() -> text(details.getWindow().getDecorView(), R.id.tv_name).length() > 0);
        View screen = details.getWindow().getDecorView();
        assertEquals("申论强化全程套餐", text(screen, R.id.tv_name));
        assertEquals("人已关注", text(screen, R.id.tv_course_type));
        assertEquals("¥599.00", text(screen, R.id.tv_price));

        // catalogue: free chapters of its courses, then its courses
        ComboCatalogFragment catalogue = null;
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof ComboCatalogFragment) {
                catalogue = (ComboCatalogFragment) f;
            }
        }
        assertNotNull(catalogue);
        final View page = catalogue.getView();
        final ListView free = page.findViewById(R.id.scroll_free);
        final ListView courses = page.findViewById(R.id.scroll_list);
        await(() -> {
            layout(page);
            return free.getChildCount() == 2 && courses.getChildCount() == 3;
        });
        assertEquals("免费", text(free.getChildAt(0), R.id.tv_id));
        assertEquals("第1讲 数量关系精讲", text(free.getChildAt(0), R.id.tv_title));
        free.getChildAt(0).findViewById(R.id.ll_parent).performClick();
        Intent play = next(details);
        assertEquals(VideDetailsActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("url").contains("vid=20003&token="));

        View first = courses.getChildAt(0);
        assertEquals("1", text(first, R.id.tv_id));
        assertEquals("数量关系直播班", text(first, R.id.tv_title));
        assertEquals("¥199.00", text(first, R.id.tv_price));
        first.findViewById(R.id.ll_parent).performClick();
        assertOpens(next(details), RecoLessonDetails.class, 2);
        courses.getChildAt(1).findViewById(R.id.ll_parent).performClick();
        assertOpens(next(details), VideoDetailsActivity.class, 19);
        courses.getChildAt(2).findViewById(R.id.ll_parent).performClick();
        assertOpens(next(details), FaceDetailsActivity.class, 41);

        // collecting and buying go through the same checks as a course
        details.findViewById(R.id.ll_save).performClick();
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.save, shadowOf(((ImageView) details.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId());
        details.findViewById(R.id.btn_next).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
