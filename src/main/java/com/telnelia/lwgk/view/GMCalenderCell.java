/*
 * Inflates gm_calender_cell and attaches it under this cell, since a non-null root is passed.
 */
package com.telnelia.lwgk.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.telnelia.lwgk.R;

/**
 * 描述：签到日历中的一天（日期 tv_day，签到标记 iv_sign）
 */
public class GMCalenderCell extends FrameLayout {

    public GMCalenderCell(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.gm_calender_cell, this);
    }
}
