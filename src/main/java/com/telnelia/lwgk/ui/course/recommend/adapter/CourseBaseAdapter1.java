/*
 * Binds course cards for a BaseQuickAdapter list and adds a live sale countdown to each card.
 * convert fills the title, dates, price, enrollment line, sale-end text and teacher strip. When a
 * card's view is attached, its no-sale date becomes milliseconds left, and refreshTime either
 * starts the countdown or shows "已停售". Detaching stops the countdown, so only on-screen cards tick
 * and each reattach restarts from the current remaining time. Adapter positions are read as if one
 * extra row leads the data.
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

public class CourseBaseAdapter1 extends BaseQuickAdapter<CourseGetHatListResp.DataBean, BaseViewHolder> {

    public CourseBaseAdapter1() {
        super(R.layout.cell_lesson);
    }

    /**
     * leftTime is in milliseconds. Above zero it shows and starts the countdown. Zero or less
     * stops it, hides the countdown and tip, and shows "已停售".
     */
    public void refreshTime(long leftTime, BaseViewHolder holder) {
        // Attaching follows binding, so the visibility and text set here override the sale-end
        // text that convert wrote into tv_stop_time.
        CountdownView countdownView = holder.getView(R.id.cv_countdownView);
        TextView tv_stop_tip = holder.getView(R.id.tv_stop_tip);
        TextView tv_data = holder.getView(R.id.tv_stop_time);
        if (leftTime > 0) {
            countdownView.setVisibility(View.VISIBLE);
            tv_stop_tip.setVisibility(View.VISIBLE);
            tv_data.setVisibility(View.GONE);
            // start takes the remaining milliseconds, so a value of 90000 begins the countdown at
            // ninety seconds.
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
    public void onViewAttachedToWindow(final BaseViewHolder holder) {
        try {
            int pos = holder.getAdapterPosition();
            Log.d("pos", "" + pos);
            // Positions 0 and size+1 are treated as non-data rows and skipped. With five items,
            // positions 1 to 5 map to mData indexes 0 to 4.
            if (pos == 0 || pos == getData().size() + 1) {
                //do nothing
            } else {
                final CourseGetHatListResp.DataBean bean = mData.get(pos - 1);
                // Dots in the no-sale date become hyphens before parsing with dateFormatYMDHM.
                // leftTime is that instant minus now, so a past date gives zero or less and the
                // stopped state.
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
            // Stopping here keeps an off-screen card from ticking. The null check covers holders
            // whose layout has no countdown view.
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
            // equals is called on getCourseType, so a null course type throws and the catch leaves
            // the row partly bound. Course type "0" shows "已关注" when type is 2 and "已报名"
            // otherwise. Any other course type shows "已关注", so course type "1" with type 0 gives
            // "已关注".
            if (bean.getCourseType().equals("0")) {
                if (bean.getType() == 2)
                    holder.setText(R.id.tv_baoming, bean.getEnrollment() + "已关注");
                else
                {
                    holder.setText(R.id.tv_baoming, bean.getEnrollment() + "已报名");
                }
            } else {
                holder.setText(R.id.tv_baoming, bean.getEnrollment() + "已关注");
            }
            String nosladate = GMDateUtil.getDistanceTime(GMDateUtil.getCurrentDate(GMDateUtil.dateFormatYMDHM), bean.getNoSaleDate());
            // The first ten characters of each date are shown, joined with " - ". Shorter values
            // throw and end binding for that row.
            String starDate = bean.getStartDate().substring(0, 10);
            String endDate = bean.getEndDate().substring(0, 10);
            holder.setText(R.id.tv_title, bean.getName())
                    .setText(R.id.tv_date, starDate + " - " + endDate)
                    .setText(R.id.tv_price, "¥" + bean.getMoney())
                    .setText(R.id.tv_stop_time, nosladate);
            // A null teacher list clears the strip's adapter, so a recycled row shows no old
            // teachers. Otherwise a new horizontal layout manager and adapter are set on every
            // bind.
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
