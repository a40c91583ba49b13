/*
 * ViewPager that takes no part in touch: both hooks return false, so swipes pass on to children
 * and parents, and pages change only through setCurrentItem.
 */
package com.gm.lib.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/***
 * 不能手指滑动翻页的ViewPager，只能用setCurrentItem切换
 *
 */
public class ForbidenScrollViewPager extends ViewPager {

    public ForbidenScrollViewPager(Context context) {
        super(context);
    }

    public ForbidenScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // By not intercepting, it leaves child views such as lists fully touchable.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
