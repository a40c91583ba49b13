/*
 * Shows a month as a fixed grid of 42 day cells with buttons to step one month back or forward.
 * The day matching the held date is highlighted, and a sign mark goes on days found in a supplied
 * list. claData holds the shown month, and each button shifts it and rebuilds the grid with a new
 * adapter. The list from setalreadySignData is read each time a cell is drawn, so it applies to
 * whichever month is shown.
 */
package com.telnelia.lwgk.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnelia.lwgk.R;
import com.gm.lib.utils.GMDateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GMCalendar extends LinearLayout {

    GridView scrollView;
    ImageButton ibtnLeft;
    ImageButton ibtnRight;
    TextView tvYearMonth;
    /**
     * Starts at the current date. The buttons only add or subtract months, so its day of month
     * carries over and is what getView highlights.
     */
    Calendar claData = Calendar.getInstance();
    private List<String> mDate;
    private CalendarAdapter adapter;


    public GMCalendar(Context context) {
        super(context);
        initView(context);
    }


    public GMCalendar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GMCalendar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is attached to this view and the grid is filled at once, so the current month
        // shows without any outside call.
        View view = LayoutInflater.from(context).inflate(R.layout.gm_calendar, this);
        scrollView = (GridView) view.findViewById(R.id.scrollView);
        ibtnLeft = (ImageButton) view.findViewById(R.id.ibtn_left);
        ibtnRight = (ImageButton) view.findViewById(R.id.ibtn_right);
        tvYearMonth = (TextView) view.findViewById(R.id.tv_year_month);
        initEvent(context);
        bindData(context);
    }

    private void initEvent(final Context context) {
        ibtnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add clamps the day when the target month is shorter, so stepping back
                // from day 31 into a 30-day month leaves claData on day 30.
                claData.add(Calendar.MONTH, -1);
                bindData(context);
            }
        });

        ibtnRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                claData.add(Calendar.MONTH, 1);
                bindData(context);
            }
        });
    }

    /**
     * The list is kept by reference and searched with contains, so its entries must equal, string
     * for string, what getView builds with GMDateUtil.dateFormatYMD.
     */
    public void setalreadySignData(List<String> list) {
        mDate = list;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void bindData(Context context) {

        SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy"); //显示日历的月份和年度
        tvYearMonth.setText(sdf.format(claData.getTime()));
        // 7 x 6 = 42, 7列,每列6个cell
        ArrayList<Date> cells = new ArrayList<>();
        // A clone is used so walking through the grid days does not move claData, which still
        // marks the shown month and day.
        Calendar calendar = (Calendar) claData.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // 周日, 1, 周一2...
        int preDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // DAY_OF_WEEK is 1 for Sunday, so preDay counts the days back to the preceding Sunday. If
        // the 1st is a Wednesday (4), preDay is 3 and the grid opens with three days of the
        // previous month.
        calendar.add(Calendar.DATE, -preDay);
        int maxCellCount = 42;
        // Exactly 42 consecutive days are collected, which always covers the month: at most 6
        // leading days plus 31 days is 37. The remaining cells come from the next month.
        while (cells.size() < maxCellCount) {
            cells.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // A new adapter is made on each month change, and the adapter field always points at the
        // latest one for setalreadySignData to notify.
        adapter = new CalendarAdapter(context, cells);
        scrollView.setAdapter(adapter);
    }


    private class CalendarAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<Date> dates;


        public CalendarAdapter(Context context, ArrayList<Date> dates) {
            this.context = context;
            this.dates = dates;
        }

        @Override
        public int getCount() {
            return dates.size();
        }

        @Override
        public Object getItem(int i) {
            return dates.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convetView, ViewGroup viewGroup) {
            // The holder is kept as the cell's tag, so recycled cells skip the findViewById
            // lookups inside GMCalenderCell.
            ViewHoder hoder = null;
            if (convetView == null) {
                hoder = new ViewHoder();
                convetView = new GMCalenderCell(context);

                hoder.tv_day = (TextView) convetView.findViewById(R.id.tv_day);
                hoder.iv_sign = (ImageView) convetView.findViewById(R.id.iv_sign);

                convetView.setTag(hoder);
            } else {
                hoder = (ViewHoder) convetView.getTag();
            }
            // Date.getDate gives the day of month and getMonth the zero-based month, the same
            // numbering Calendar.MONTH uses, so the checks below line up.
            hoder.tv_day.setText("" + dates.get(position).getDate());

            //如果是当前日期,设置背景
            int currday = claData.get(Calendar.DAY_OF_MONTH);
            // Comparison uses the day number and the shown month, so a cell from the neighbouring
            // month with the same number does not match.
            if (dates.get(position).getDate() == currday && dates.get(position).getMonth() == claData.get(Calendar.MONTH)) {
                hoder.tv_day.setBackgroundResource(R.drawable.shape_calender_selected);
                hoder.tv_day.setGravity(Gravity.CENTER);

            } else {
                hoder.tv_day.setBackgroundResource(R.color.white);
            }

            //判断是否签到成功
            long current = dates.get(position).getTime();
            // The cell's millisecond time is formatted to a day string and matched against the
            // sign list. When the list is null, this block changes nothing about the sign mark or
            // text color.
            String date = GMDateUtil.getDate(String.valueOf(current), GMDateUtil.dateFormatYMD);
            if (mDate != null) {
                if (mDate.contains(date)) {
                    hoder.iv_sign.setVisibility(VISIBLE);
                    // A signed day that is also the highlighted day gets white text on the
                    // selected shape; other signed days get black.
                    if (dates.get(position).getDate() == currday && dates.get(position).getMonth() == claData.get(Calendar.MONTH)) {
                        hoder.tv_day.setTextColor(Color.WHITE);
                    } else {
                        hoder.tv_day.setTextColor(Color.BLACK);
                    }


                } else {
                    hoder.iv_sign.setVisibility(GONE);
                }
            }

            return convetView;
        }

        class ViewHoder {
            TextView tv_day;
            ImageView iv_sign;
        }

    }

}
