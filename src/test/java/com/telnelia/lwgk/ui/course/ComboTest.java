/*
 * Drives the home screen's combo tab and the combo details screen against the test server. The tab
 * tests list combos, filter them through the subject and price popups, keep the tab's view across
 * tab switches, open details and the login-gated my-course entry, and retry a page that failed
 * offline. The details test checks the catalogue, collecting and the buy dialog. Each test builds
 * its own screen after the app has been pointed at the server; clearing the token makes the user a
 * guest.
 */
package com.telnelia.lwgk.ui.course;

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

import static android.os.Looper.getMainLooper;
import static com.telnelia.lwgk.TestServer.await;
import static com.telnelia.lwgk.TestServer.click;
import static com.telnelia.lwgk.TestServer.details;
import static com.telnelia.lwgk.TestServer.layout;
import static com.telnelia.lwgk.TestServer.rows;
import static com.telnelia.lwgk.TestServer.started;
import static com.telnelia.lwgk.TestServer.tab;
import static com.telnelia.lwgk.TestServer.text;
import static com.telnelia.lwgk.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComboTest {

    /**
     * The default of -1 makes a missing "bean" extra fail the comparison against any real course
     * number.
     */
    private static void assertOpens(Intent intent, Class<?> cls, int courseNo) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(courseNo, intent.getIntExtra("bean", -1));
    }

    /**
     * The combo page is a child fragment of one of the home screen's top fragments, so every top
     * fragment's child manager is searched. The result is null until the tab has been built, and
     * the callers wait for that.
     */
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
            // The tap is repeated each round because a tap made before the subject list arrives
            // opens no popup. The loop ends once the latest popup window is showing.
            click(tab.findViewById(id));
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        // Reads the popup just confirmed as showing. The item click passes the position as both
        // position and id, and the idle then runs the reload that the pick posts.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.lv_subject);
        list.performItemClick(null, position, position);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Collects the ids of the adapter's current data so the filtered list can be compared to the
     * expected combos. Every item must be a CourseGetHatListResp.DataBean, or the cast throws.
     */
    private static java.util.List<Integer> ids(BaseQuickAdapter adapter) {
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        for (Object o : adapter.getData()) {
            ids.add(((CourseGetHatListResp.DataBean) o).getId());
        }
        return ids;
    }

    @Test
    public void comboTabListsAndFiltersCombos() throws Exception {
        // With no token the user is a guest, so the my-course entry leads to login further down.
        App.getInstance().setToken(null);
        TestServer.url();
        final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationViewEx bnve = home.findViewById(R.id.bnve);
        bnve.setSelectedItemId(R.id.menu_combo);
        // The combo fragment and its view appear only after the bottom navigation switches tabs,
        // so both are awaited.
        await(() -> comboTab(home) != null && comboTab(home).getView() != null);
        final View tab = comboTab(home).getView();
        final RecyclerView list = tab.findViewById(R.id.xr_view);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // the first page of 16 and the load-more footer
        rows(list, 17);
        // The first row shows the first combo's title, and its follow label ends with the followed
        // text.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("行测基础全程套餐", text(row, R.id.tv_title));
        assertTrue(text(row, R.id.tv_baoming).endsWith("已关注"));
        // the footer asks for the last combo; its reply must not land on a filtered list
        await(() -> adapter.getData().size() == 17);

        // subject 申论 (2), then free only: none; then subject 行测 (1) and free: combo 52
        choose(tab, R.id.tv_subject, 2);
        // Subject row 2 narrows the list to four combos, with ids 53, 58, 63 and 68 in that order.
        // The label of the tapped filter shows the chosen subject.
        await(() -> ids(adapter).equals(java.util.Arrays.asList(53, 58, 63, 68)));
        assertEquals("申论", text(tab, R.id.tv_subject));
        choose(tab, R.id.tv_is_toll, 2);
        // With subject row 2 kept and the price filter set to row 2, nothing matches. The adapter
        // is then empty and shows its empty view.
        await(() -> adapter.getData().isEmpty() && adapter.getEmptyView() != null);
        assertEquals("免费", text(tab, R.id.tv_is_toll));
        choose(tab, R.id.tv_subject, 1);
        // Changing the subject to row 1 keeps the price filter, which leaves combo 52 alone.
        await(() -> ids(adapter).equals(java.util.Collections.singletonList(52)));
        // away two tabs and back: the page keeps its view, its labels agree with its list
        bnve.setSelectedItemId(R.id.menu_recommend);
        bnve.setSelectedItemId(R.id.menu_combo);
        shadowOf(getMainLooper()).idle();
        // Comparing against the view held from before the switch shows that the fragment's view
        // was not rebuilt. The subject label still names the filter that is in force.
        assertEquals(tab, comboTab(home).getView());
        assertEquals("行测", text(tab, R.id.tv_subject));

        // Two items remain: combo 52 and the load-more footer. Tapping the first opens its details
        // with 52 in "bean".
        click(rows(list, 2).findViewHolderForAdapterPosition(0).itemView);
        assertOpens(started(home), ComboDetailsActivity.class, 52);

        // started() takes the next started activity off the queue, so each assertion sees the
        // intent of its own tap. As a guest the tap leads to LoginActivity; after newUser() has
        // stored a token it leads to MyCourseActivity.
        click(tab.findViewById(R.id.ll_my_course));
        assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());
        TestServer.newUser();
        click(tab.findViewById(R.id.ll_my_course));
        assertEquals(MyCourseActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void aComboPageThatFailsOfflineLoadsOnRetry() throws Exception {
        App.getInstance().setToken(null);
        TestServer.url();
        final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationViewEx) home.findViewById(R.id.bnve)).setSelectedItemId(R.id.menu_combo);
        await(() -> comboTab(home) != null && comboTab(home).getView() != null);
        final View tab = comboTab(home).getView();
        final BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) tab.findViewById(R.id.xr_view)).getAdapter();
        // The retry steps live in CourseListTest.retryFailedPage, which is given the combo tab's
        // view, its adapter and 68.
        com.telnelia.lwgk.ui.video.CourseListTest.retryFailedPage(tab, adapter, 68);
    }

    @Test
    public void comboDetailsShowItsCatalogueAndLeadToBuying() throws Exception {
        // The user logs in before the screen opens, so the collect and buy taps below run as a
        // logged-in user. details() waits until the combo's name has loaded.
        TestServer.newUser();
        final ComboDetailsActivity details = details(ComboDetailsActivity.class, 53);
        assertEquals("申论强化全程套餐", text(details, R.id.tv_name));
        assertEquals("人已关注", text(details, R.id.tv_course_type));
        assertEquals("¥599.00", text(details, R.id.tv_price));

        // catalogue: free chapters of its courses, then its courses
        final View page = tab(details, ComboCatalogFragment.class);
        final ListView free = page.findViewById(R.id.scroll_free);
        final ListView courses = page.findViewById(R.id.scroll_list);
        // ListView rows exist only after layout, so each round lays the page out again until there
        // are two free-chapter rows and three course rows.
        await(() -> {
            layout(page);
            return free.getChildCount() == 2 && courses.getChildCount() == 3;
        });
        assertEquals("免费", text(free.getChildAt(0), R.id.tv_id));
        assertEquals("第1讲 数量关系精讲", text(free.getChildAt(0), R.id.tv_title));
        click(free.getChildAt(0).findViewById(R.id.ll_parent));
        Intent play = started(details);
        assertEquals(VideDetailsActivity.class.getName(), play.getComponent().getClassName());
        // The free chapter opens VideDetailsActivity with a url that carries the video id and the
        // user's token.
        assertTrue(play.getStringExtra("url").contains("vid=20003&token="));

        View first = courses.getChildAt(0);
        assertEquals("1", text(first, R.id.tv_id));
        assertEquals("数量关系直播班", text(first, R.id.tv_title));
        assertEquals("¥199.00", text(first, R.id.tv_price));
        click(first.findViewById(R.id.ll_parent));
        // Each course row opens the details screen for its own kind: course 2 in
        // RecoLessonDetails, 19 in VideoDetailsActivity and 41 in FaceDetailsActivity.
        assertOpens(started(details), RecoLessonDetails.class, 2);
        click(courses.getChildAt(1).findViewById(R.id.ll_parent));
        assertOpens(started(details), VideoDetailsActivity.class, 19);
        click(courses.getChildAt(2).findViewById(R.id.ll_parent));
        assertOpens(started(details), FaceDetailsActivity.class, 41);

        // collecting and buying go through the same checks as a course
        click(details, R.id.ll_save);
        toast("收藏成功");
        // The collection icon is checked by the resource it was created from, and R.mipmap.save
        // means collected.
        assertEquals(R.mipmap.save, shadowOf(((ImageView) details.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId());
        click(details, R.id.btn_next);
        // Buying brings up an AlertDialog rather than starting a screen, and the test ends once
        // that dialog shows.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
