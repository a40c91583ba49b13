/*
 * Shows invite-purchase courses with their code, condition, count and stop date, and offers two
 * actions per row. The invite button hands the row's id to an optional share listener; tapping the
 * row opens a details screen that toDetailsForType picks from the course type and class type.
 */
package com.telnelia.lwgk.ui.personal.adapter;

import android.content.Context;
import android.view.View;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.personal.InvitaBuyResp;
import com.telnelia.lwgk.ui.course.combo.activity.ComboDetailsActivity;
import com.telnelia.lwgk.ui.course.face.activity.FaceDetailsActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.RecoLessonDetails;
import com.telnelia.lwgk.ui.course.video.activity.VideoDetailsActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 邀购课程适配器
 */

public class InvitaAdapter extends CommonAdapter<InvitaBuyResp.DataBean> {
    /**
     * Null until set; share taps are ignored while it is null.
     */
    private OnShareClickListener onShareClickListener;

    public InvitaAdapter(Context context, List<InvitaBuyResp.DataBean> datas) {
        super(context, R.layout.cell_buy_class, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final InvitaBuyResp.DataBean bean, int position) {
        try {
            // An exception anywhere in this block is printed, and the remaining setup, including
            // both click listeners, is skipped for that row.
            holder.setText(R.id.tv_no, String.valueOf(bean.inviteCode))
                    .setText(R.id.tv_lesson_name, bean.courseName)
                    .setText(R.id.tv_tiaojian, "条件：" + bean.remarks)
                    .setText(R.id.tv_num, bean.effectNum)
                    .setText(R.id.tv_date, bean.stopDate);
            holder.getView(R.id.btn_invite).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onShareClickListener != null) {
                        onShareClickListener.onShare(bean.id);
                    }
                }
            });
            holder.getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toDetailsForType(bean.courseType, bean.classType, bean.courseNo);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * courseType 0 picks by class type: 0 opens RecoLessonDetails, 1 the video screen, anything
     * else the face screen with true; any non-zero courseType opens the combo screen whatever the
     * class type. For example, courseType 0 with class type 2 goes to FaceDetailsActivity.
     */
    private void toDetailsForType(int courseType, int courseTypeDetails, int courseNo) {
        if (courseType == 0) {
            if (courseTypeDetails == 0) {
                RecoLessonDetails.launch(mContext, courseNo);
            } else if (courseTypeDetails == 1) {
                VideoDetailsActivity.launch(mContext, courseNo);
            } else {
                FaceDetailsActivity.launch(mContext, courseNo, true);
            }
        } else {
            ComboDetailsActivity.launch(mContext, courseNo);
        }
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public interface OnShareClickListener {
        void onShare(int id);
    }

}
