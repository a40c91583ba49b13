/*
 * Shows a titled screen with a tab strip over a pager of three fragments, one fragment for each
 * tab. initEventAndData runs initView, which sets the title and toolbar, builds the label and
 * fragment lists in matching order and connects the tabs to the pager, and then calls loadData.
 * Only the pager gets the fragment list; the tab strip takes its tabs from the pager's adapter.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.ui.personal.adapter.TablayoutViewpagerAdapter;
import com.telnelia.lwgk.ui.personal.fragment.CatchCourseFragment;
import com.telnelia.lwgk.ui.personal.fragment.CollectionCourseFragment;
import com.telnelia.lwgk.ui.personal.fragment.MyCourseFragment;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.views.ForbidenScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程
 */


public class MyCourseActivity extends SimpleActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.cd_tablayout)
    TabLayout cdTablayout;
    @BindView(R.id.for_pager)
    ForbidenScrollViewPager forPager;
    private TablayoutViewpagerAdapter adapter;
    private List<Fragment> flist;

    /**
     * Starts this screen from any context through ActivityUtil, without passing any extras.
     */
    public static void launch(Context context) {
        ActivityUtil.startActivity(context, MyCourseActivity.class);
    }

    @Override
    protected int getLayout() {
        // Uses the same layout as MyCommentActivity, so both screens bind the same six ids.
        return R.layout.activity_my_welfare;
    }

    @Override
    protected void initEventAndData() {
        initView();
        loadData();
    }

    private void initView() {
        tvTitle.setText("我的课程");
        setToolBar(toolBar, "");
        // With three pages, a limit of 3 keeps every fragment alive whichever tab is selected, so
        // switching tabs never recreates one.
        forPager.setOffscreenPageLimit(3);

        List<String> list = new ArrayList<>();
        list.add("已购课程");
        list.add("缓存课程");
        list.add("收藏课程");

        flist = new ArrayList<>();
        // The fragments are added in the same order as the labels above: first the one created
        // with argument 0, then the two created without arguments. Changing one list without the
        // other would mismatch tabs and pages.
        flist.add(MyCourseFragment.getInstance(0));
        flist.add(CatchCourseFragment.getInstance());
        flist.add(CollectionCourseFragment.getInstance());

        adapter = new TablayoutViewpagerAdapter(getSupportFragmentManager(), mContext, flist, list);
        forPager.setAdapter(adapter);
        // This must follow setAdapter, because TabLayout builds its tabs from the pager's adapter.
        // Called with no adapter set, the tab strip would show no tabs.
        cdTablayout.setupWithViewPager(forPager);
    }

    private void loadData() {
    }


}
