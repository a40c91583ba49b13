/*
 * Starts the app from the splash through the ad screen to the home screen. It then checks that the
 * first recommended course's name appears among the visible texts.
 */
package com.telnelia.lwgk;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnelia.lwgk.entity.course.CourseGetHatListResp;
import com.telnelia.lwgk.ui.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void splashLeadsToHomeShowingRecommendedCourses() throws Exception {
        MainActivity home = AppStart.home();
        final RecyclerView recycler = home.findViewById(R.id.recycler);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) recycler.getAdapter();
        // The course list arrives asynchronously, so the test waits until the adapter holds data.
        TestServer.await(() -> !adapter.getData().isEmpty());
        // An explicit measure, then a layout in a 1080 by 4000 frame, make the RecyclerView create
        // and bind rows, so their texts exist for the walk below.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        AppStart.texts(home.getWindow().getDecorView(), texts);
        String first = ((CourseGetHatListResp.DataBean) adapter.getData().get(0)).getName();
        // The failure message shows every text found, next to the name that was missing.
        assertTrue(texts + " lacks " + first, texts.contains(first));
    }
}
