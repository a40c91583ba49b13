/*
 * A fragment that only supplies its layout resource; its view and data hooks do nothing, and
 * instances come from getInstance.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleFragment;

/**
 * 更新资料订单
 */
public class DataOrderFragment extends SimpleFragment {

    public static DataOrderFragment getInstance() {
        return new DataOrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_updata_order2;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


}
