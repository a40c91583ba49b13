/*
 * Binds course cards for a BaseQuickAdapter list, with a sale countdown on each card and data rows
 * starting at adapter position 0. convert fills the title, dates, price, enrollment line, sale-end
 * text and teacher strip. When a card is attached, its no-sale date is turned into milliseconds
 * left and handed to refreshTime, which starts the countdown or shows "已停售". Detaching stops the
 * countdown, so only visible cards tick and each reattach restarts from the current remaining
 * time.
 */
package com.telnelia.lwgk.ui.course.recommend.adapter;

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

public class CourseBaseAdapter2 extends BaseQuickAdapter<CourseGetHatListResp.DataBean, BaseViewHolder> {

    public CourseBaseAdapter2() {
        super(R.layout.cell_lesson);
    }

    /**
     * leftTime is in milliseconds. Above zero it shows and starts the countdown. Zero or less
     * stops it, hides the countdown and tip, and sets "已停售".
     */
    public void refreshTime(long leftTime, BaseViewHolder holder) {
        // Attaching follows binding, so what is set here overrides the sale-end text that convert
        // put into tv_stop_time.
        CountdownView countdownView = holder.getView(R.id.cv_countdownView);
        TextView tv_stop_tip = holder.getView(R.id.tv_stop_tip);
        TextView tv_data = holder.getView(R.id.tv_stop_time);
        if (leftTime > 0) {
            countdownView.setVisibility(View.VISIBLE);
            tv_stop_tip.setVisibility(View.VISIBLE);
            tv_data.setVisibility(View.GONE);
            // The argument is the remaining time in milliseconds, so 3600000 starts the countdown
            // at one hour.
            countdownView.start(leftTime);
        } else {
            countdownView.stop();
            countdownView.setVisibility(View.GONE);
            tv_stop_tip.setVisibility(View.GONE);
            tv_data.setText("已停售");
            tv_data.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        try {
            int pos = holder.getAdapterPosition();
            Log.d("pos", "" + pos);
            // Only position size is skipped, as one trailing non-data row. With five items,
            // positions 0 to 4 index mData directly and position 5 is left alone.
            if (pos == getData().size()) {
                //do nothing
            } else {

                final CourseGetHatListResp.DataBean bean = mData.get(pos);
                // Dots in the no-sale date are replaced with hyphens before parsing with
                // dateFormatYMDHM. The difference from now is the time left, and a date already
                // past gives zero or less.
                long endTime = GMDateUtil.getMilliSecond(bean.getNoSaleDate().replace(".","-"), GMDateUtil.dateFormatYMDHM);
                refreshTime(endTime - System.currentTimeMillis(), holder);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        try {
            // Stopping on detach keeps scrolled-away cards from ticking. The null check covers a
            // holder whose layout has no countdown view.
            CountdownView countdownView = holder.getView(R.id.cv_countdownView);
            if (countdownView != null)
                countdownView.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, final CourseGetHatListResp.DataBean bean) {
        try {
            GMDateUtil.getMilliSecond(bean.getNoSaleDate().replace(".","-"), GMDateUtil.dateFormatYMDHM);
            // equals is called on the course type, so null throws and the row is left partly
            // bound. Course type "0" shows "已关注" for type 2 and "已报名" for any other type. Every
            // other course type shows "已关注", so course type "1" gives "已关注" whatever the type.
            if (bean.getCourseType().equals("0")) {
                if (bean.getType() == 2)
                    holder.setText(R.id.tv_baoming, bean.getEnrollment() + "已关注");
                else
                    holder.setText(R.id.tv_baoming, bean.getEnrollment() + "已报名");
            } else {
                holder.setText(R.id.tv_baoming, bean.getEnrollment() + "已关注");
            }
            String nosladate = GMDateUtil.getDistanceTime(GMDateUtil.getCurrentDate(GMDateUtil.dateFormatYMDHM), bean.getNoSaleDate());
            // Only the first ten characters of each date are shown, joined with " - ". A shorter
            // value throws, and the rest of the row stays unbound.
            String starDate = bean.getStartDate().substring(0, 10);
            String endDate = bean.getEndDate().substring(0, 10);
            holder.setText(R.id.tv_title, bean.getName())
                    .setText(R.id.tv_date, starDate + " - " + endDate)
                    .setText(R.id.tv_price, "¥" + bean.getMoney())
                    .setText(R.id.tv_stop_time, nosladate);
            // A null teacher list empties the strip. Otherwise a new horizontal adapter is attached
            // on every bind.
            if (bean.getTeacherList() != null) {
                RecyclerView recycler_teach = holder.getView(R.id.recycler_teach);
                LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
                linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycler_teach.setLayoutManager(linearLayout);
                recycler_teach.setAdapter(new CommonAdapter<CourseGetHatListResp.DataBean.TeacherListBean>(mContext, R.layout.cell_teach, bean.getTeacherList()) {
                    @Override
                    protected void convert(ViewHolder holder, final CourseGetHatListResp.DataBean.TeacherListBean teacherBean, int position) {
                        CircleImageView heade = holder.getView(R.id.cir_teach);
                        Glide.with(mContext).load("http://www.course-host.example/upload" + teacherBean.getIcon()).error(R.color.white).into(heade);
                        holder.setText(R.id.tv_teach_name, teacherBean.getNickName());
                    }
                });
            } else {
                RecyclerView recycler_teach = holder.getView(R.id.recycler_teach);
                recycler_teach.setAdapter(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
