/*
 * Binds each submitted course review to a cell_comment_after row. The row shows the teacher's
 * avatar and name, the course name, the review text and date, and the star rating. It also has a
 * reply block that is shown only when reply text exists. Two buttons open UpdateCommentActivity
 * for the same review: btn_zhuijia passes mode 1 and btn_update passes mode 0, and that activity
 * decides what each mode does.
 */
package com.telnelia.lwgk.ui.personal.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.course.CommentResp;
import com.telnelia.lwgk.ui.personal.activity.UpdateCommentActivity;
import com.gm.common.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MycourseCommentAdapter extends CommonAdapter<CommentResp.DataBean> {
    public MycourseCommentAdapter(Context context,  List<CommentResp.DataBean> datas) {
         super(context, R.layout.cell_comment_after, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final CommentResp.DataBean bean, int position) {
        try {
            CircleImageView cir_imag=holder.getView(R.id.cir_pic);
            Glide.with(mContext)
                    .load("http://www.course-host.example/lwgk/upload"+bean.teacherIcon)
                    .into(cir_imag);

            holder.setText(R.id.tv_teacher_name, bean.teacherName)
                    .setText(R.id.tv_teacher_content, bean.courseName)
                    .setText(R.id.tv_comment, bean.reviewContent)
                    .setText(R.id.tv_date, bean.reviewDate);

            // Visibility is set in both branches on every bind. Rows are recycled, so a row reused
            // from an item that had a reply would otherwise keep its reply block visible.
            if(StringUtils.isEmpty(bean.replyContent)){
                holder.getView(R.id.ll_jigou).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.ll_jigou).setVisibility(View.VISIBLE);
            }

            // The reply text and date are set whatever the visibility, so the hidden views still
            // hold the current item's values.
            holder.setText(R.id.tv_replay, bean.replyContent)
                    .setText(R.id.tv_date2, bean.replyDate);

            MaterialRatingBar bar=(MaterialRatingBar)holder.getView(R.id.rating_bar);

            bar.setRating(bean.starReview);

            // Both listeners are replaced on each bind, so a click always sends the bean this row
            // shows now, not one from an earlier binding of the holder.
            holder.getView(R.id.btn_zhuijia).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    UpdateCommentActivity.launch(mContext,bean,1);
                }
            });

            holder.getView(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UpdateCommentActivity.launch(mContext,bean,0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
