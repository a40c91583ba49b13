/*
 * Pull-to-refresh layout that behaves exactly like SwipeRefreshLayout; the two-argument
 * constructor lets it be inflated from XML.
 */
package com.gm.lib.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/***
 * 下拉刷新
 *
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
