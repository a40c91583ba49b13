/*
 * Lets the user pick one teacher from the course item passed in under "bean", then moves on to
 * writing a comment. initEventAndData reads the item, preselects the first teacher when the list
 * is non-empty, and fills the list. Each tap updates the adapter's highlight, the chosen teacher
 * and its index. The confirm button sets result code 300 with the chosen teacher when there is
 * one, then starts ReleaseCommentActivity with the item and the chosen index.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.course.CourseNoCommentResp;
import com.telnelia.lwgk.entity.course.TeacherListResp;
import com.telnelia.lwgk.ui.personal.adapter.ChooseAdapter;
import com.telnelia.lwgk.view.ScrollListView;
import com.gm.common.utils.ActivityUtil;

/**
 * 描述：选择老师
 */
public class ChooseTeacherActivity extends SimpleActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.scroll_list)
    ScrollListView scrollList;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * The teacher currently chosen. It starts as the first in the list and stays null when the
     * list is empty.
     */
    private TeacherListResp data;
    private CourseNoCommentResp.DataBean bean;
    /**
     * The index of the chosen teacher. It stays 0 until a tap, which matches the first-teacher
     * default.
     */
    private int currentTeacher;

    /**
     * The item travels as a Serializable extra under "bean", the key initEventAndData reads back.
     */
    public static void launch(Context c,CourseNoCommentResp.DataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",bean);
        ActivityUtil.startActivity(c, ChooseTeacherActivity.class,bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_teacher;
    }

    @Override
    protected void initEventAndData() {
        bean = (CourseNoCommentResp.DataBean) getIntent().getSerializableExtra("bean");
        if(bean.teacherList.size()>0) {
            data = bean.teacherList.get(0);
        }
        initView();
    }


    private void initView() {
        tvTitle.setText("选择老师");
        setToolBar(toolBar, "");
        final ChooseAdapter adapter = new ChooseAdapter(mContext, bean.teacherList);
        scrollList.setAdapter(adapter);
        scrollList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The highlight is updated first, then the teacher and index are recorded, so
                // confirm always uses the last tapped row.
                adapter.setCurrentposition(position);
                data = (TeacherListResp) adapter.getItem(position);
                currentTeacher = position;
            }
        });
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        // With no teacher chosen, no result is set, yet ReleaseCommentActivity is still launched,
        // with index 0.
        if(data!=null) {
            bundle.putSerializable("bean", data);
            intent.putExtras(bundle);
            setResult(300, intent);
        }
        ReleaseCommentActivity.launch(mContext,bean,currentTeacher);
    }
}
