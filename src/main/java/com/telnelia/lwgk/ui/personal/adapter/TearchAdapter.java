/*
 * Shows one teacher per cell_teach row, with the avatar loaded from the upload base path into a
 * circular image and the nickname as text. Unlike the other adapters in this package it has no
 * try/catch, so any exception while binding propagates to the caller.
 */
package com.telnelia.lwgk.ui.personal.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.course.MycourseResp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TearchAdapter extends CommonAdapter<MycourseResp.DataBean.TeacherListBean> {
    public TearchAdapter(Context context,  List<MycourseResp.DataBean.TeacherListBean> datas) {
         super(context, R.layout.cell_teach, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MycourseResp.DataBean.TeacherListBean bean, int position) {
        CircleImageView heade=holder.getView(R.id.cir_teach);
        Glide.with(mContext)
                .load("http://www.course-host.example/lwgk/upload"+bean.icon)
                .error(R.color.white)
                .into(heade);
        holder.setText(R.id.tv_teach_name,bean.nickName);
    }
}
