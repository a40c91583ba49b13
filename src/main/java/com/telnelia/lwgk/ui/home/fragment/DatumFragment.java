/*
 * Tab content for the third radio button that only supplies its layout. Its setup hooks are empty,
 * and getInstance returns a new instance on each call.
 */
package com.telnelia.lwgk.ui.home.fragment;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleFragment;

public class DatumFragment extends SimpleFragment {

    public static DatumFragment getInstance(){
        return new DatumFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_datum;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
