/*
 * Tab content for the second radio button that only supplies its layout. Its setup hooks are
 * empty, and getInstance returns a new instance on every call.
 */
package com.telnelia.lwgk.ui.home.fragment;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleFragment;

public class ExerciseFragment extends SimpleFragment {

    public static ExerciseFragment getInstance(){
        return new ExerciseFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercise;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
