/*
 * Lets the user either edit an existing course comment or post a new one on the same screen,
 * chosen by an int mode passed at launch. launch packs the comment bean and the mode into the
 * intent extras, initEventAndData reads them back, and initView fills the header and, in mode 0,
 * the old star rating and text. On the OK tap, onBtnOk checks the text, builds an update or an add
 * request from the bean and the current widgets, and closes the screen only when that request
 * reports success.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.course.CommentResp;
import com.telnelia.lwgk.entity.course.CourseAddCommentReq;
import com.telnelia.lwgk.entity.course.CourseIsStateResp;
import com.telnelia.lwgk.entity.course.CourseUpdateCommentReq;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMToastUtil;

import cz.msebera.android.httpclient.util.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class UpdateCommentActivity extends SimpleActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.cir_pic)
    CircleImageView cirPic;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_chooes)
    Button btnChooes;
    @BindView(R.id.rating_bar)
    MaterialRatingBar ratingBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Data passed through the intent; the header texts and every request field are read from it.
     */
    private CommentResp.DataBean bean;
    /**
     * 0 means edit the comment held in bean; any other value means add a new comment for bean's
     * course.
     */
    private int type;
    public static void launch(Context context,CommentResp.DataBean bean,int type) {
        Bundle bundle = new Bundle();
        // The keys "bean" and "type" must match the ones initEventAndData reads back.
        bundle.putSerializable("bean", bean);
        bundle.putInt("type",type);
        ActivityUtil.startActivity(context, UpdateCommentActivity.class, bundle);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_release_comment;
    }

    @Override
    protected void initEventAndData() {
        bean = (CommentResp.DataBean) getIntent().getSerializableExtra("bean");
        // A missing extra falls back to 0, so a launch without a type opens in edit mode.
        type = getIntent().getIntExtra("type",0);
        initView();
    }

    private void initView() {
        tvTitle.setText("发表评价");
        setToolBar(toolBar, "");
        // A null bean makes these lines throw; the exception is only printed, and the header
        // fields after the failing line stay unfilled.
        try {
            title.setText(bean.courseName);
            tvName.setText(bean.teacherName);
            // The choose button from the shared layout stays hidden on this screen.
            btnChooes.setVisibility(View.GONE);
            Glide.with(mContext).load("http://www.school.example/upload"+bean.teacherIcon).into(cirPic);
            // type 0 edits an existing comment, so prefill it
            if (type==0){
                ratingBar.setRating(bean.starReview);
                etContent.setText(bean.reviewContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.btn_ok)
    public void onBtnOk() {
        String content = etContent.getText().toString();
        // Only null or zero-length text is rejected; text made only of spaces passes this check.
        if (TextUtils.isEmpty(content)){
            GMToastUtil.showToast("请填写评论内容");
        }else {
            if (type==0){
                CourseUpdateCommentReq req = new CourseUpdateCommentReq();
                req.reviewNo = bean.id;
                // The cast drops the fraction, so a rating of 3.5 is sent as 3.
                req.starReview = (int) ratingBar.getRating();
                req.reviewContent = content;
                req.httpData(mContext, new GMApiHandler<CourseIsStateResp>() {
                    @Override
                    public void onGMSuccess(CourseIsStateResp data) {
                        GMToastUtil.showToast("修改成功");
                        finish();
                    }
                });
            }else {
                CourseAddCommentReq req = new CourseAddCommentReq();
                // externalNumber must hold a decimal integer; any other text makes parseInt throw
                // NumberFormatException here.
                req.courseNo = Integer.parseInt(bean.externalNumber);
                req.starReview = (int) ratingBar.getRating();
                req.reviewContent = content;
                req.teacherNo = bean.teacherNo;
                req.httpData(mContext, new GMApiHandler<CourseIsStateResp>() {
                    @Override
                    public void onGMSuccess(CourseIsStateResp data) {
                        GMToastUtil.showToast("评论成功");
                        finish();
                    }
                });
            }

        }
    }
}
