/*
 * Shows a test screen whose RecyclerView lists four placeholder rows stacked vertically. Each row
 * is inflated from the lesson order cell layout with nothing filled in. launch opens the screen
 * from any Context.
 */
package com.telnelia.lwgk.ui.user.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.gm.common.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends SimpleActivity {


    @BindView(R.id.recycler)
    RecyclerView recycler;

    public static void launch(Context context) {
        ActivityUtil.startActivity(context, TestActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_test;
    }

    @Override
    protected void initEventAndData() {
        // The four identical entries only set the row count; their values are never read, because
        // convert is empty.
        List<String> datas = new ArrayList<>();
        datas.add("1");
        datas.add("1");
        datas.add("1");
        datas.add("1");
        // LinearLayoutManager defaults to vertical orientation, so the rows stack top to bottom.
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.cell_lesson_order_data, datas){

            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        });

    }

}
