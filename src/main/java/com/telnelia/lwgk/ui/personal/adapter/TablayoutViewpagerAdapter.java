/*
 * Serves a fixed list of Fragments as ViewPager pages, with a title for each page for use with a
 * TabLayout. Page i is fragments.get(i) and its title is titles.get(i), so titles needs at least
 * as many entries as fragments.
 */
package com.telnelia.lwgk.ui.personal.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 描述：带标题的Fragment分页适配器，配合TabLayout使用
 */
public class TablayoutViewpagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> fragments;
    private List<String> titles;

    public TablayoutViewpagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so a shorter titles list fails only when a
        // missing title is asked for.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
