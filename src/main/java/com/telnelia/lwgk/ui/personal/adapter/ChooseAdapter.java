/*
 * Lists teachers in a BaseAdapter with a photo and name per row, and marks one row as selected.
 * The caller moves the mark with setCurrentposition, which stores the index and redraws every row.
 */
package com.telnelia.lwgk.ui.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.course.TeacherListResp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChooseAdapter extends BaseAdapter {
    private List<TeacherListResp> bean;
    private Context context;
    /**
     * Index of the marked row; it starts at 0, so the first teacher is marked until
     * setCurrentposition is called.
     */
    private int currentposition;

    public ChooseAdapter(Context context, List<TeacherListResp> bean) {
        this.bean = bean;
        this.context = context;

    }

    @Override
    public int getCount() {
        return bean.size();
    }

    @Override
    public Object getItem(int position) {
        return bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and the passed convertView is replaced, so no
            // state carries over between rows.
            convertView = LayoutInflater.from(context).inflate(R.layout.cell_choose_teacher, null);
            ImageView iv_pic = (ImageView) convertView.findViewById(R.id.checkbox_nan);
            CircleImageView cir_head = (CircleImageView) convertView.findViewById(R.id.cir_pic);
            Glide.with(convertView.getContext()).load("http://www.school.example/upload" + bean.get(position).icon).into(cir_head);
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_name.setText(bean.get(position).nickName);
            // mark the selected teacher
            if (currentposition == position) {
                iv_pic.setVisibility(View.VISIBLE);
            } else {
                iv_pic.setVisibility(View.GONE);
            }
        return convertView;
    }
    /**
     * Any index is accepted; one outside 0 to count minus 1 leaves no row marked.
     */
    public void setCurrentposition(int position){
        currentposition=position;
        notifyDataSetChanged();
    }
}
