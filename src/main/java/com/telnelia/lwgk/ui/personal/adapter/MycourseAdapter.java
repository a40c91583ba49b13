/*
 * Binds each purchased-course record to a cell_buycourse row. The course icon is loaded by Glide
 * from the upload base path. The teachers' nicknames are joined into one line, and the title, date
 * range, class hours and enrollment count are set as text.
 */
package com.telnelia.lwgk.ui.personal.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.course.MycourseResp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MycourseAdapter extends CommonAdapter<MycourseResp.DataBean> {
    public MycourseAdapter(Context context,  List<MycourseResp.DataBean> datas) {
         super(context, R.layout.cell_buycourse, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final MycourseResp.DataBean bean, int position) {
        // An exception while binding, such as a null teacherList, is printed and not rethrown.
        // Views set before the failure show this item, and later ones keep what the recycled
        // holder showed before.
        try {
            ImageView iv_pic=holder.getView(R.id.iv_pic);
            Glide.with(mContext)
                    .load("http://www.course-host.example/lwgk/upload"+bean.icon)
                    .into(iv_pic);

            StringBuilder tearchs=new StringBuilder();
            // A space follows each nickname, so teachers A and B give "A B " and an empty list
            // gives an empty string.
            for(MycourseResp.DataBean.TeacherListBean mBean:bean.teacherList){
                tearchs.append(mBean.nickName+" ");
            }

            holder.setText(R.id.tv_title, bean.courseName)
                    .setText(R.id.tv_date, bean.startDate+" - "+bean.endDate)
                    .setText(R.id.tv_tearch, tearchs.toString())
                    .setText(R.id.tv_keshi, bean.classHour)
                    .setText(R.id.tv_num, String.valueOf(bean.enrollment));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
