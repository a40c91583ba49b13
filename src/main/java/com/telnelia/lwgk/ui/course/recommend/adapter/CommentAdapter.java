/*
 * Binds course review rows. Each row shows the reviewer's avatar, the star rating, the userPhone
 * field as the name, and the review text and date. A reply block shows its own text and date, and
 * appears only when the reply text is not empty. Any exception while binding is printed, and the
 * row keeps whatever it already showed.
 */
package com.telnelia.lwgk.ui.course.recommend.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.course.CourseCommentResp;
import com.gm.common.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CommentAdapter extends CommonAdapter<CourseCommentResp.DataBean> {
    public CommentAdapter(Context context, List<CourseCommentResp.DataBean> datas) {
        super(context, R.layout.cell_comment_after2, datas);

    }

    @Override
    protected void convert(ViewHolder holder, final CourseCommentResp.DataBean bean, int position) {
        try {
            CircleImageView iv_icon = holder.getView(R.id.cir_pic);
            MaterialRatingBar bar = holder.getView(R.id.rating_bar);
            bar.setRating(bean.starReview);
            // The avatar URL is a fixed upload prefix with userIcon appended as is, with no
            // separator added between them.
            Glide.with(mContext).load("http://www.course-host.example/upload" + bean.userIcon).into(iv_icon);
            holder.setText(R.id.tv_user_name, bean.userPhone)
                    .setText(R.id.tv_date1, bean.reviewDate)
                    .setText(R.id.tv_content1, bean.reviewContent)
                    .setText(R.id.tv_content2, bean.replyContent)
                    .setText(R.id.tv_date2, bean.replyDate);
            // Visibility is set in both branches, so a recycled row never keeps the reply block
            // state of the review it showed before.
            if (StringUtils.isEmpty(bean.replyContent)) {
                holder.getView(R.id.ll_jigou).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.ll_jigou).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
