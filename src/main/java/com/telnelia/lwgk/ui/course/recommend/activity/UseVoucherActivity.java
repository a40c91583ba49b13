/*
 * Lets the user pick a voucher for an order and returns the choice to the calling screen. launch
 * starts it for a result, with request code 100, from an OrderActivity2 and passes a
 * PayVoucherResp under "bean". initEventAndData lists the vouchers in an XRecyclerView whose
 * footer checkbox stands for using none. Picking a voucher finishes with result code 200 and its
 * id, face value and code. Ticking the footer checkbox also finishes with 200, but sends voucherId
 * 0.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.course.PayVoucherResp;
import com.telnelia.lwgk.ui.course.recommend.adapter.DaijiAdapter;
import com.gm.common.utils.ActivityUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class UseVoucherActivity extends SimpleActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.recy_view)
    XRecyclerView recyView;
    /**
     * Vouchers passed in by launch; resp.data fills the adapter.
     */
    private PayVoucherResp resp;
    private DaijiAdapter adapter;
    /**
     * Footer checkbox for using no voucher; choosing a voucher unticks it.
     */
    private CheckBox ch_unUse;

    public static void launch(Context context, PayVoucherResp bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        // The cast needs the context to be an OrderActivity2 and throws ClassCastException
        // otherwise; that activity gets request code 100 back with result 200.
        ActivityUtil.startActivityForResult((OrderActivity2) context, UseVoucherActivity.class, bundle, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_use_voucher;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("代金券");
        setToolBar(toolBar, "");
        resp = (PayVoucherResp) getIntent().getSerializableExtra("bean");
        // Pull-to-refresh is turned off, since the list shows only the vouchers passed in.
        recyView.setPullRefreshEnabled(false);
        recyView.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayout rl_footer = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.cell_daijinquan_footer, null);
        ch_unUse = (CheckBox) rl_footer.findViewById(R.id.checkbox);
        ch_unUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before the adapter exists do nothing.
                if (adapter != null) {
                    ch_unUse.setChecked(true);
                    adapter.unCheckAll();
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    // Only voucherId 0 is sent, so the caller gets no money or name extras when no
                    // voucher is used.
                    bundle.putInt("voucherId", 0);
                    intent.putExtras(bundle);
                    setResult(200, intent);
                    finish();
                }
            }
        });
        // The footer was inflated without a parent, so it has no params of its own.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rl_footer.setLayoutParams(params);
        recyView.setFootView(rl_footer);
        // resp.data must be present here; the footer is already attached, so it shows below the
        // vouchers.
        adapter = new DaijiAdapter(mContext, resp.data);
        adapter.setOnchckListerer(new DaijiAdapter.OnCheckListener() {
            @Override
            public void Oncheck(int postion) {
                ch_unUse.setChecked(false);
                // The launching Intent is reused, so the "bean" extra goes back together with the
                // chosen values.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putInt("voucherId", adapter.getDatas().get(postion).id);
                // denomination is text parsed as a double, so "20" becomes 20.0 and a non-numeric
                // value throws NumberFormatException.
                bundle.putDouble("money", Double.parseDouble(adapter.getDatas().get(postion).denomination));
                bundle.putString("name", adapter.getDatas().get(postion).code);
                intent.putExtras(bundle);
                setResult(200, intent);
                finish();
            }
        });
        recyView.setAdapter(adapter);
    }
}
