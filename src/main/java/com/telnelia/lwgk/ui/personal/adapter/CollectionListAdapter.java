/*
 * Shows collected courses with a countdown to each course's stop-sale time, plus a label, photo,
 * teachers, price and enrollment. convert binds a row and starts its countdown from the time left;
 * when a row leaves the window its countdown is stopped, and when it comes back
 * onViewAttachedToWindow recomputes the time left and hands it to refreshTime, which also swaps
 * the tip text and colour. Each of these catches and prints any exception, so a bad row stays
 * partly bound instead of stopping the list.
 */
package com.telnelia.lwgk.ui.personal.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.course.CourseGetHatListResp;
import com.gm.lib.utils.GMDateUtil;

public class CollectionListAdapter extends BaseQuickAdapter<CourseGetHatListResp.DataBean, BaseViewHolder> {

    public CollectionListAdapter() {
        super(R.layout.cell_collection_course);
    }
    /**
     * time is the number of milliseconds left. Above zero shows the countdown and the grey tip
     * again (the row may be recycled); zero or less stops the countdown, hides it and shows the
     * stop tip in orange.
     */
    public void refreshTime(long time,BaseViewHolder holder) {
        CountdownView countdownView = (CountdownView) holder.getView(R.id.cv_countdownView);
        TextView tv_stop_tip = (TextView) holder.getView(R.id.tv_stop_tip);
        if (time>0) {
            countdownView.start(time);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }

        if (time>0) {
            countdownView.start(time);
            countdownView.setVisibility(View.VISIBLE);
            tv_stop_tip.setText("距停售");
            tv_stop_tip.setTextColor(mContext.getResources().getColor(R.color.bar_grey));
        } else {
            countdownView.stop();
            countdownView.setVisibility(View.GONE);
            tv_stop_tip.setText("已停售");
            tv_stop_tip.setTextColor(mContext.getResources().getColor(R.color.color_orange_1));
        }
    }
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        try {
            // getAdapterPosition is -1 when the holder no longer maps to an item; the range check
            // skips that case and any index past the data.
            int pos = holder.getAdapterPosition();
            Log.d("pos", "" + pos);
        if (pos >= 0 && pos < getData().size()) {
                CourseGetHatListResp.DataBean bean = mData.get(pos);
                // Dots in the stop-sale date become dashes before parsing with the
                // year-month-day-hour-minute format.
                long endTime = GMDateUtil.getMilliSecond(bean.getNoSaleDate().replace(".","-"), GMDateUtil.dateFormatYMDHM);
                    // Time left is end minus now: an end 90,000 ms ahead starts a 1 min 30 s
                    // countdown, an end already passed gives zero or less.
                    refreshTime(endTime - System.currentTimeMillis(),holder);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        try {
            CountdownView countdownView = (CountdownView) holder.getView(R.id.cv_countdownView);
            if (countdownView != null) {
                // Stopping on detach keeps off-screen rows from ticking; the count restarts on the
                // next attach.
                countdownView.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseGetHatListResp.DataBean bean) {
        try {

            long endTime = GMDateUtil.getMilliSecond(bean.getNoSaleDate().replace(".","-"), GMDateUtil.dateFormatYMDHM);
            CountdownView countdownView = (CountdownView) holder.getView(R.id.cv_countdownView);
            long leftTime = endTime - System.currentTimeMillis();
            if (leftTime > 0) {
                countdownView.start(leftTime);
            } else {
                countdownView.stop();
                countdownView.allShowZero();
            }
            // Course type "0" with type 2 and any course type other than "0" share one label;
            // course type "0" with any other type gets the second. A null course type throws here
            // and the catch leaves the rest of the row unbound.
            if (bean.getCourseType().equals("0")){
                if (bean.getType()==2){
                    holder.setText(R.id.tv_course_type,"关注");
                }else {
                    holder.setText(R.id.tv_course_type,"报名");
                }
            }else {
                holder.setText(R.id.tv_course_type,"关注");
            }

            ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
            Glide.with(mContext).load("http://www.school.example/upload" + bean.getIcon())
                    .into(iv_pic);
            // Each teacher name is followed by one space, so names A and B give "A B " with a
            // trailing space.
            StringBuilder tearchs = new StringBuilder();
            for (CourseGetHatListResp.DataBean.TeacherListBean mBean : bean.getTeacherList()) {
                tearchs.append(mBean.getNickName() + " ");
            }
            holder.setText(R.id.tv_tearch, tearchs.toString());
            holder.setText(R.id.tv_title, bean.getCourseName())
                    .setText(R.id.tv_price, "¥" + bean.getMoney())
                    .setText(R.id.tv_baoming, bean.getEnrollment() + "人");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
