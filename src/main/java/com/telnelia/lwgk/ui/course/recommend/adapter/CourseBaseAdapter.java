/*
 * Binds course list cards: title, date range, price, an enrollment line, a sale-end text and a
 * horizontal strip of teacher avatars and names. Tapping the card, or any teacher avatar in its
 * strip, opens RecoLessonDetails with that course's id. Each bind builds a fresh nested adapter
 * for the teacher strip. Any exception while binding is printed and stops the rest of that row.
 */
package com.telnelia.lwgk.ui.course.recommend.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.course.CourseGetHatListResp;
import com.telnelia.lwgk.ui.course.recommend.activity.RecoLessonDetails;
import com.gm.lib.utils.GMDateUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CourseBaseAdapter extends CommonAdapter<CourseGetHatListResp.DataBean> {

    public CourseBaseAdapter(Context context, List<CourseGetHatListResp.DataBean> datas) {
        super(context, R.layout.cell_lesson, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final CourseGetHatListResp.DataBean bean, int position) {
        try {
            // Only the first ten characters of the start and end values are shown. A value shorter
            // than ten characters throws, and the catch below leaves the row partly bound.
            String startData = bean.getStartDate().substring(0, 10);
            String endData = bean.getEndDate().substring(0, 10);
            // The sale-end text is whatever GMDateUtil.getDistanceTime returns for the current
            // time (formatted with dateFormatYMDHM) and the course's no-sale date.
            String nosladate = GMDateUtil.getDistanceTime(GMDateUtil.getCurrentDate(GMDateUtil.dateFormatYMDHM), bean.getNoSaleDate());
            // The dates are joined with a bare hyphen, and the price gets a yen sign prefix, so
            // money 199 shows as "¥199".
            holder.setText(R.id.tv_title, bean.getName())
                    .setText(R.id.tv_date, startData + "-" + endData)
                    .setText(R.id.tv_price, "¥" + bean.getMoney())
                    .setText(R.id.tv_baoming, bean.getEnrollment() + "已报名")
                    .setText(R.id.tv_stop_time, nosladate);
            holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures the final bean parameter, so a click opens the course
                    // bound when the listener was set; rebinding the row replaces the listener.
                    RecoLessonDetails.launch(mContext, bean.getId());
                }
            });
          // Must run after the chain above because it overwrites the "已报名" text with "已关注".
          if (bean.getType() == 2||"1".equals(bean.getCourseType())) {
                holder.setText(R.id.tv_baoming, bean.getEnrollment() + "已关注");
             }
            // Rows with no teacher list empty the strip. Otherwise a new horizontal layout manager
            // and adapter are set on every bind.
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
                        heade.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This uses the outer course bean, so every teacher avatar in a
                                // strip opens the same course detail as the card itself.
                                RecoLessonDetails.launch(mContext, bean.getId());
                            }
                        });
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
