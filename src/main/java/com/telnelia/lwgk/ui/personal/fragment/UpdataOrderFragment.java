/*
 * Fragment that only shows the fragment_updata_order layout, with no view setup or data loading;
 * getInstance returns a new instance on each call.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleFragment;

public class UpdataOrderFragment extends SimpleFragment {

    public static UpdataOrderFragment getInstance() {
        return new UpdataOrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_updata_order;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
