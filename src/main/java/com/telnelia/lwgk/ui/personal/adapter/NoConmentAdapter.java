/*
 * Binds each course the user has not yet reviewed to a cell_comment_no row. The row shows the
 * title, the date range, the icon loaded by Glide from the upload base path, and the teachers'
 * nicknames joined into one line.
 */
package com.telnelia.lwgk.ui.personal.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.course.CourseNoCommentResp;
import com.telnelia.lwgk.entity.course.TeacherListResp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NoConmentAdapter extends CommonAdapter<CourseNoCommentResp.DataBean> {
    public NoConmentAdapter(Context context,  List<CourseNoCommentResp.DataBean> datas) {
         super(context, R.layout.cell_comment_no, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final CourseNoCommentResp.DataBean bean, int position) {
        // Title and dates are set first, so they still show this item if the image or teacher
        // steps throw. Any exception is printed and not rethrown.
        try {
            holder.setText(R.id.tv_title, bean.courseName)
                    .setText(R.id.tv_date, bean.startDate+" - "+bean.endDate);

            ImageView iv_pic=holder.getView(R.id.iv_pic);
            Glide.with(mContext)
                    .load("http://www.course-host.example/lwgk/upload"+bean.icon)
                    .into(iv_pic);

            StringBuilder tearchs=new StringBuilder();
            // Each nickname is followed by a space. A null teacherList throws here and leaves
            // tv_teach_name as it was.
            for(TeacherListResp mBean:bean.teacherList){
                tearchs.append(mBean.nickName+" ");
            }

            holder.setText(R.id.tv_teach_name, tearchs.toString());
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
