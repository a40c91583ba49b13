/*
 * Collects a star rating and a written review for one course and posts them to the server,
 * optionally tied to a teacher. launch packs the course bean and a teacher index into the Intent.
 * initEventAndData reads them back, picks the teacher from the course's teacher list, and then
 * calls initView to show the course name and that teacher's avatar and name. onActivityResult can
 * swap in a different teacher, and onBtnOk sends whichever teacher is current when it is pressed.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.course.CourseAddCommentReq;
import com.telnelia.lwgk.entity.course.CourseIsStateResp;
import com.telnelia.lwgk.entity.course.CourseNoCommentResp;
import com.telnelia.lwgk.entity.course.TeacherListResp;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMToastUtil;

import cz.msebera.android.httpclient.util.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 发布评论
 */
public class ReleaseCommentActivity extends SimpleActivity {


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
     * Course read from the Intent; it and its teacherList are dereferenced without null checks, so
     * both must be present.
     */
    private CourseNoCommentResp.DataBean bean;
    /**
     * Index into bean.teacherList; it defaults to 0 when the extra is absent.
     */
    private int currentTeacher;
    /**
     * Currently chosen teacher; it stays null for a course with no teachers, in which case
     * initView skips the avatar and onBtnOk leaves teacherNo unset.
     */
    private TeacherListResp data;

    /**
     * The "bean" and "currentTeacher" keys must match the ones read back in initEventAndData.
     */
    public static void launch(Context mContext, CourseNoCommentResp.DataBean bean, int currentTeacher) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putInt("currentTeacher", currentTeacher);
        ActivityUtil.startActivity(mContext, ReleaseCommentActivity.class, bundle);
    }


    //获取Activity的布局资源文件
    @Override
    protected int getLayout() {
        return R.layout.activity_release_comment;
    }

    //用于实现业务逻辑，绑定数据
    @Override
    protected void initEventAndData() {
        bean = (CourseNoCommentResp.DataBean) getIntent().getSerializableExtra("bean");
        currentTeacher = getIntent().getIntExtra("currentTeacher", 0);
        // The index is used as given, so currentTeacher must lie within the list's bounds when the
        // list is non-empty.
        if (bean.teacherList.size() > 0)
            data = bean.teacherList.get(currentTeacher);
        // Must run after bean and data are set, because initView reads both.
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 paired with result code 300 is acted on; any other result leaves
        // the screen unchanged. Inside, the parameter named data is the result Intent, so the
        // field is reached through this.data.
        switch (requestCode) {
            case 100:
                switch (resultCode) {
                    case 300:
                        // A result with no "bean" extra keeps the previously chosen teacher.
                        if (data.getSerializableExtra("bean") != null) {

                            this.data = (TeacherListResp) data.getSerializableExtra("bean");
                            tvName.setText(this.data.nickName);
                            // The avatar address is a fixed upload base followed by the teacher's
                            // icon path.
                            Glide.with(mContext).load("http://files.lwgk.example/lwgk/upload" + this.data.icon).into(cirPic);

                        }
                        break;
                }


                break;
        }

    }

    private void initView() {

        tvTitle.setText("发表评价");
        setToolBar(toolBar, "");
        title.setText(bean.courseName);
        if (data != null) {
            Glide.with(mContext).load("http://files.lwgk.example/lwgk/upload" + data.icon).into(cirPic);
            tvName.setText(data.nickName);
        }

    }


    @OnClick(R.id.btn_chooes)
    public void onViewClicked() {
        // Closes the screen without posting anything.
        finish();
    }

    @OnClick(R.id.btn_ok)
    public void onBtnOk() {
        String content = etContent.getText().toString();
        // An empty field shows a toast and sends no request.
        if (TextUtils.isEmpty(content)) {
            GMToastUtil.showToast("请填写评论内容");

        } else {

            CourseAddCommentReq req = new CourseAddCommentReq();
            req.courseNo = bean.courseNo;
            // The cast truncates the rating, so 3.5 stars is sent as 3.
            req.starReview = (int) ratingBar.getRating();
            req.reviewContent = content;
            if (data != null)
                req.teacherNo = data.id;
            // The request completes asynchronously, and only success is handled here: a toast,
            // then the user's comment list opens while this screen stays on the back stack.
            req.httpData(mContext, new GMApiHandler<CourseIsStateResp>() {
                @Override
                public void onGMSuccess(CourseIsStateResp data) {
                    GMToastUtil.showToast("评论成功");
                    MyCommentActivity.launch(mContext);

                }
            });
        }


    }

}
