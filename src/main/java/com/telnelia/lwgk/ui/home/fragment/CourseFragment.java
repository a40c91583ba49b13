/*
 * Course tab that holds five course-type pages in a ViewPager and switches between them from a
 * bottom navigation bar. initView() builds the pages and their titles in one order and maps each
 * menu id to the matching page index. While attached, the fragment is registered on the default
 * EventBus. A String event equal to its own class name selects the first menu item, which sends
 * the pager back to page 0.
 */
package com.telnelia.lwgk.ui.home.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import butterknife.BindView;

import com.gm.lib.views.ForbidenScrollViewPager;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleFragment;
import com.telnelia.lwgk.ui.course.combo.fragment.ComboFragment;
import com.telnelia.lwgk.ui.course.face.fragment.FaceFragment;
import com.telnelia.lwgk.ui.course.live.fragment.LiveFragment;
import com.telnelia.lwgk.ui.course.recommend.fragment.RecommendFragment;
import com.telnelia.lwgk.ui.course.video.fragment.VideoFragment;
import com.telnelia.lwgk.ui.personal.adapter.TablayoutViewpagerAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：课程页面，底部导航切换 精品推荐/直播/录播/面授/套餐
 */
public class CourseFragment extends SimpleFragment {

    /**
     * In this class the page changes only from the navigation listener below.
     */
    @BindView(R.id.vp_main)
    ForbidenScrollViewPager vpMain;
    @BindView(R.id.bnve)
    BottomNavigationViewEx bnve;

    /**
     * Returns a new instance on every call, with no arguments set.
     */
    public static CourseFragment getInstance() {
        return new CourseFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initView() {
        // Order matters: page i here must match title i below and the index used for each menu id.
        List<Fragment> flist = new ArrayList<>();
        flist.add(RecommendFragment.getInstance());
        flist.add(LiveFragment.getInstance());
        flist.add(VideoFragment.getInstance());
        flist.add(FaceFragment.getInstance());
        flist.add(ComboFragment.getInstance());
        List<String> list = new ArrayList<>();
        list.add("精品推荐");
        list.add("直播");
        list.add("录播");
        list.add("面授");
        list.add("套餐");
        // A limit of size minus one, here 4, keeps all five pages alive, so switching tabs never
        // destroys and recreates their views.
        vpMain.setOffscreenPageLimit(flist.size() - 1);
        // Uses the child fragment manager because these pages are nested inside this fragment.
        vpMain.setAdapter(new TablayoutViewpagerAdapter(getChildFragmentManager(), mContext, flist, list));
        bnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_recommend:
                        // false skips the scroll animation, so a jump from page 4 to page 0
                        // happens at once.
                        vpMain.setCurrentItem(0, false);
                        break;
                    case R.id.menu_live:
                        vpMain.setCurrentItem(1, false);
                        break;
                    case R.id.menu_video:
                        vpMain.setCurrentItem(2, false);
                        break;
                    case R.id.menu_face:
                        vpMain.setCurrentItem(3, false);
                        break;
                    case R.id.menu_combo:
                        vpMain.setCurrentItem(4, false);
                        break;
                }
                // Returning true shows the tapped item as selected. An unmatched id also returns
                // true but leaves the page unchanged.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration is tied to attach and detach, so events arrive only while attached, and
        // onEventMainThread runs on the UI thread as bnve requires.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops event delivery once the fragment is detached.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 重新进入课程页面时回到第一页
     */
    public void onEventMainThread(String refresh) {
        // Comparing against the class name makes this handler ignore every other String posted on
        // the bus.
        if (refresh.equals(CourseFragment.class.getName())) {
            // Selecting the item in code also triggers the selection listener above, which moves
            // the pager to page 0.
            bnve.setSelectedItemId(R.id.menu_recommend);
        }
    }
}
