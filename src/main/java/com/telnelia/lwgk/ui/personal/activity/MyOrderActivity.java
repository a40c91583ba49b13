/*
 * Shows the user's orders as three tabs, each backed by its own fragment inside a pager. initView
 * pairs a list of tab titles with a list of fragments by index and hands both to
 * TablayoutViewpagerAdapter. It then links the TabLayout to the pager so the tabs follow the
 * pager's pages.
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
import com.telnelia.lwgk.ui.personal.fragment.DataOrderFragment;
import com.telnelia.lwgk.ui.personal.fragment.LessonOrderFragment;
import com.telnelia.lwgk.ui.personal.fragment.UpdataOrderFragment;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.views.ForbidenScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends SimpleActivity {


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
    public static void launch(Context context){
        ActivityUtil.startActivity(context,MyOrderActivity.class);
    }
    @Override
    protected int getLayout() {
        // The tab layout and pager bound below must exist in this layout resource, since their
        // bindings are required.
        return R.layout.activity_my_welfare;
    }

    @Override
    protected void initEventAndData() {
        initView();
        loadData();
    }

    private void initView() {
        tvTitle.setText("我的订单");
        setToolBar(toolBar, "");
        // A limit of 3 covers all three pages, so no fragment's page is torn down when another tab
        // is shown.
        forPager.setOffscreenPageLimit(3);
        // Titles and fragments must keep the same order and count: index 0 is the first tab and
        // its fragment.
        List<String> list = new ArrayList<>();
        list.add("课程订单");
        list.add("资料订单");
        list.add("批改订单");
        flist = new ArrayList<>();
        flist.add(LessonOrderFragment.getInstance());
        flist.add(DataOrderFragment.getInstance());
        flist.add(UpdataOrderFragment.getInstance());
        adapter = new TablayoutViewpagerAdapter(getSupportFragmentManager(), mContext, flist, list);
        forPager.setAdapter(adapter);
        cdTablayout.setupWithViewPager(forPager);
    }

    private void loadData() {

    }
    private TablayoutViewpagerAdapter adapter;
    private List<Fragment> flist;
}
