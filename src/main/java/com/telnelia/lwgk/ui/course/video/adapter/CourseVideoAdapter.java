/*
 * Binds course items into cell_lesson rows and runs a countdown to each course's no-sale date.
 * convert fills the title, date range, price, enrollment count and a horizontal teacher list whose
 * avatars are loaded with Glide. The countdown is not started in convert. Each time a row is
 * attached, the remaining time is worked out again from noSaleDate and the current clock and
 * passed to refreshTime, and each detach stops it, so only rows on screen tick.
 */
package com.telnelia.lwgk.ui.course.video.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.course.CourseGetHatListResp;
import com.gm.lib.utils.GMDateUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourseVideoAdapter extends BaseQuickAdapter<CourseGetHatListResp.DataBean, BaseViewHolder> {
    public CourseVideoAdapter() {
        super(R.layout.cell_lesson);
    }

    /**
     * A positive leftTime in milliseconds shows and starts the countdown. Zero or less hides the
     * tip and the countdown and shows "已停售" instead.
     */
    public void refreshTime(long leftTime, BaseViewHolder holder) {
        CountdownView countdownView = holder.getView(R.id.cv_countdownView);
        TextView tv_stop_tip = holder.getView(R.id.tv_stop_tip);
        TextView tv_data = holder.getView(R.id.tv_stop_time);

        if (leftTime > 0) {
            countdownView.setVisibility(View.VISIBLE);
            tv_stop_tip.setVisibility(View.VISIBLE);
            tv_data.setVisibility(View.GONE);
            countdownView.start(leftTime);
        } else {
            tv_stop_tip.setVisibility(View.GONE);
            tv_data.setText("已停售");
            tv_data.setVisibility(View.VISIBLE);
            // Stop before hiding, because holders are reused and the countdown may still be
            // running from the course this row showed before.
            countdownView.stop();
            countdownView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewAttachedToWindow(final BaseViewHolder holder) {
        // A missing or unparsable noSaleDate throws inside the try, the trace is printed, and the
        // row keeps its earlier countdown state.
        try {
            // 当我们item被实例化的时候，我们则根据我们记录的数据执行之前的任务
            int pos = holder.getAdapterPosition();
            Log.d("pos", pos + "");
            // A position equal to the data size is the row after the last course, such as the
            // load-more footer, which has no bean.
            if (pos != getData().size()) {
                CourseGetHatListResp.DataBean bean = mData.get(pos);
                // Dots in noSaleDate become dashes so the string matches dateFormatYMDHM before it
                // is turned into epoch milliseconds.
                long endTime = GMDateUtil.getMilliSecond(bean.getNoSaleDate().replace(".", "-"), GMDateUtil.dateFormatYMDHM);
                // Remaining time is end minus now in milliseconds. Once the no-sale moment has
                // passed it is zero or negative, and the row switches to the stopped state.
                refreshTime(endTime - System.currentTimeMillis(), holder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewDetachedFromWindow(final BaseViewHolder holder) {
        // 当我们item被隐藏的时候，我们则停止倒计时
        try {
            CountdownView countdownView = holder.getView(R.id.cv_countdownView);
            if (countdownView != null) {
                // Attaching the row again restarts the countdown from a fresh remaining time, so
                // stopping here loses nothing.
                countdownView.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseGetHatListResp.DataBean bean) {
        // A null field or a date shorter than ten characters throws here. The trace is printed and
        // the later fields keep what the reused row showed.
        try {
            //开始时间
            String starDate = bean.getStartDate().substring(0, 10);
            //结束时间
            String endDate = bean.getEndDate().substring(0, 10);

            // This distance text goes into tv_stop_time, but once the row is attached refreshTime
            // either hides that view or replaces its text.
            String nosladate = GMDateUtil.getDistanceTime(GMDateUtil.getCurrentDate(GMDateUtil.dateFormatYMDHM), bean.getNoSaleDate());
            holder.setText(R.id.tv_title, bean.getName())
                    .setText(R.id.tv_date, starDate + " - " + endDate)
                    .setText(R.id.tv_price, "¥" + bean.getMoney())
                    .setText(R.id.tv_baoming, bean.getEnrollment() + "已报名")
                    .setText(R.id.tv_stop_time, nosladate);

            if (bean.getTeacherList() != null) {
                RecyclerView recycler_teach = holder.getView(R.id.recycler_teach);
                // A new horizontal layout manager and adapter are set on every bind, replacing
                // those of the course the row showed before.
                LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
                linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycler_teach.setLayoutManager(linearLayout);
                recycler_teach.setAdapter(new CommonAdapter<CourseGetHatListResp.DataBean.TeacherListBean>(mContext, R.layout.cell_teach, bean.getTeacherList()) {
                    @Override
                    protected void convert(ViewHolder holder, CourseGetHatListResp.DataBean.TeacherListBean teacherBean, int position) {
                        CircleImageView heade = holder.getView(R.id.cir_teach);
                        Glide.with(mContext)
                                .load("http://www.course-host.example/lwgk/upload" + teacherBean.getIcon())
                                .error(R.color.white)
                                .into(heade);
                        holder.setText(R.id.tv_teach_name, teacherBean.getNickName());
                    }
                });
            } else {
                RecyclerView recycler_teach = holder.getView(R.id.recycler_teach);
                // Clearing the adapter stops a reused row from showing the previous course's
                // teachers.
                recycler_teach.setAdapter(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
