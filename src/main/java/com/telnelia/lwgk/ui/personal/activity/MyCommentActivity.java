/*
 * Shows a titled screen with a tab strip over a pager of two fragments, one fragment for each tab.
 * initEventAndData runs initView, which sets the title and toolbar, builds the label and fragment
 * lists and connects the tabs to the pager, and then calls loadData. The views it uses come from
 * the binding and must be in place before initView runs.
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
import com.telnelia.lwgk.ui.personal.fragment.CommentAfterFragment;
import com.telnelia.lwgk.ui.personal.fragment.CommentNoFragment;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.views.ForbidenScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价
 */


public class MyCommentActivity extends SimpleActivity {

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
    /**
     * Built in initView from flist and the label list, which are added in the same order so that
     * each position pairs a label with a fragment.
     */
    private TablayoutViewpagerAdapter adapter;
    private List<Fragment> flist;

    /**
     * Starts this screen from any context through ActivityUtil, without passing any extras.
     */
    public static void launch(Context context) {
        ActivityUtil.startActivity(context, MyCommentActivity.class);
    }

    @Override
    protected int getLayout() {
        // Uses the same layout as MyCourseActivity, which provides the toolbar, tab layout and
        // pager ids bound for this screen.
        return R.layout.activity_my_welfare;
    }

    @Override
    protected void initEventAndData() {
        initView();
        loadData();
    }

    private void initView() {
        tvTitle.setText("我的评价");
        setToolBar(toolBar, "");
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // destroy either one.
        forPager.setOffscreenPageLimit(2);

        List<String> list = new ArrayList<>();
        list.add("已评价");
        list.add("未评价");

        flist = new ArrayList<>();
        flist.add(CommentAfterFragment.getInstance());
        flist.add(CommentNoFragment.getInstance());

        adapter = new TablayoutViewpagerAdapter(getSupportFragmentManager(), mContext, flist, list);
        forPager.setAdapter(adapter);
        // This must follow setAdapter, because TabLayout builds its tabs from the pager's adapter.
        // Called with no adapter set, the tab strip would show no tabs.
        cdTablayout.setupWithViewPager(forPager);
    }

    private void loadData() {
    }


}
