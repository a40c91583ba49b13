// Stand-in for hongyang's base-adapter CommonAdapter (com.zhy.adapter.recyclerview), which no
// registry serves here: a MultiItemTypeAdapter whose rows all use one layout.
package com.zhy.adapter.recyclerview;

import android.content.Context;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }
}
