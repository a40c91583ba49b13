/*
 * Hosts the welfare tabs. initView builds three titles and three fragments in the same order,
 * gives both to TablayoutViewpagerAdapter, links the TabLayout to the pager, and opens the tab
 * chosen by the optional "position" extra. The two launch overloads differ only in whether they
 * set that extra; without it the first tab opens. Activity results go to UMShareAPI, which is
 * released when the screen is destroyed.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.ui.personal.adapter.TablayoutViewpagerAdapter;
import com.telnelia.lwgk.ui.personal.fragment.BuyClassFragment;
import com.telnelia.lwgk.ui.personal.fragment.CouponFragment;
import com.telnelia.lwgk.ui.personal.fragment.RegisterInviteFragment;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.views.ForbidenScrollViewPager;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的福利
 */
public class MywelfareActivity extends SimpleActivity {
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
     * Its order must match the title list: index 0 is register invite, 1 is course purchase
     * invite, 2 is coupons.
     */
    private List<Fragment> flist;
    private TablayoutViewpagerAdapter adapter;
    /**
     * Tab index read from the intent; it is 0 when the extra is absent.
     */
    private int position;

    public static void launch(Context context) {
        ActivityUtil.startActivity(context, MywelfareActivity.class);
    }

    /**
     * position should be 0 to 2 to match the three tabs built in initView.
     */
    public static void launch(Context context, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        ActivityUtil.startActivity(context, MywelfareActivity.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_welfare;
    }

    @Override
    protected void initEventAndData() {
        initView();
    }

    private void initView() {
        tvTitle.setText("我的福利");
        setToolBar(toolBar, "");
        position = getIntent().getIntExtra("position", 0);
        // With three pages, at most two are off screen at once, so a limit of 3 keeps every
        // fragment alive while the user switches tabs.
        forPager.setOffscreenPageLimit(3);

        List<String> list = new ArrayList<>();
        list.add("注册邀请");
        list.add("购课邀请");
        list.add("我的代金券");

        flist = new ArrayList<>();
        flist.add(RegisterInviteFragment.getInstance());
        flist.add(BuyClassFragment.getInstance());
        flist.add(CouponFragment.getInstance());

        adapter = new TablayoutViewpagerAdapter(getSupportFragmentManager(), mContext, flist, list);
        forPager.setAdapter(adapter);

        // setupWithViewPager takes the tab titles from the adapter, so it must follow setAdapter;
        // the setCurrentItem call after it then moves the selected tab too.
        cdTablayout.setupWithViewPager(forPager);
        forPager.setCurrentItem(position);
    }

    //分享回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The super call runs first, then UMShareAPI gets the same request code, result code and
        // data so it can finish its share flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //释放分享资源
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }
}
