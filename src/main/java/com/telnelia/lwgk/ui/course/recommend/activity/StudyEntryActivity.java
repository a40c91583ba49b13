/*
 * Shows a course's study entry screen from a MycourseResp.DataBean handed over in the launch
 * Intent. launch stores the bean under "bean" and initEventAndData reads it back. initView then
 * sets the title, toolbar and list layout managers. loadData fills the teacher row, end date and
 * cover image from the bean and requests the chapter list for the course number. The chapter list
 * stays empty until that request succeeds, because only the success callback creates and attaches
 * its adapter.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.course.CourseChapterGetListReq;
import com.telnelia.lwgk.entity.course.CourseChapterGetListResp;
import com.telnelia.lwgk.entity.course.MycourseResp;
import com.telnelia.lwgk.ui.course.recommend.adapter.CourseListAdapter;
import com.telnelia.lwgk.ui.personal.adapter.TearchAdapter;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;

public class StudyEntryActivity extends SimpleActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.recycler_teach)
    RecyclerView recyclerTeach;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Course read from the Intent extra; loadData takes teacherList, viewEndDate, icon and
     * courseNo from it.
     */
    private MycourseResp.DataBean bean;
    /**
     * Stays null until the chapter request succeeds.
     */
    private CourseListAdapter adapter;
    @BindView(R.id.tv_date)
    TextView tvDate;

    public static void launch(Context context, MycourseResp.DataBean bean) {
        // The "bean" key must match the one initEventAndData reads with getSerializableExtra.
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        ActivityUtil.startActivity(context, StudyEntryActivity.class, bundle);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_studyentry;
    }

    @Override
    protected void initEventAndData() {
        // The bean must be present, because loadData reads its fields directly.
        bean = (MycourseResp.DataBean) getIntent().getSerializableExtra("bean");
        // initView runs first so both lists have layout managers before loadData sets their
        // adapters.
        initView();
        loadData();
    }

    private void initView() {
        tvTitle.setText("学习入口");
        setToolBar(toolBar, "");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The teacher row scrolls sideways, while the chapter list above keeps the default
        // vertical layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerTeach.setLayoutManager(linearLayoutManager);
    }

    private void loadData() {
        recyclerTeach.setAdapter(new TearchAdapter(mContext, bean.teacherList));
        tvDate.setText(bean.viewEndDate);
        // No separator is added between the fixed upload URL and bean.icon, so the icon path
        // supplies any leading slash itself.
        Glide.with(mContext).load("http://www.edu-host.example/lwgk/upload" + bean.icon).into(ivPic);
        CourseChapterGetListReq req = new CourseChapterGetListReq();
        // The request wants the course number as text; String.valueOf turns 12 into "12".
        req.courseNo = String.valueOf(bean.courseNo);
        req.httpData(mContext, new GMApiHandler<CourseChapterGetListResp>() {
            @Override
            public void onGMSuccess(CourseChapterGetListResp data) {
                // The adapter receives the chapter list, the whole response and the course bean,
                // and replaces any adapter set before.
                adapter = new CourseListAdapter(mContext, data.data, data, bean);
                recyclerView.setAdapter(adapter);
            }
        });
    }
}
