/*
 * Shows a screen where only the title and toolbar are set up; it loads no data and binds no click
 * handlers.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.gm.common.utils.ActivityUtil;

public class MyExerciseActivity extends SimpleActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    /**
     * Starts this screen with no extras, so it always opens in the same state.
     */
    public static void launch(Context context){
        ActivityUtil.startActivity(context, MyExerciseActivity.class);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_exercise;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("我的刷题");
        setToolBar(toolBar,"");
    }
}
