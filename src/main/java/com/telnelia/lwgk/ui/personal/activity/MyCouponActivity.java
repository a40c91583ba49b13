/*
 * Shows a titled list screen built on an XRecyclerView with pull-to-refresh off, loading more on,
 * and a footer view of fixed height. initEventAndData first configures the list in initView and
 * then attaches an adapter over a five-item list in loadData. The adapter comes last, so the
 * layout manager and footer are already in place when rows are first laid out.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.gm.common.utils.ActivityUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的代金券
 */


public class MyCouponActivity extends SimpleActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.xr_view)
    XRecyclerView xrView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;

    /**
     * Starts this screen from any context through ActivityUtil, without passing any extras.
     */
    public static void launch(Context context) {
        ActivityUtil.startActivity(context, MyCouponActivity.class);
    }

    @Override
    protected int getLayout() {
        // This layout must contain every id bound in MyCouponActivity_ViewBinding, including
        // xr_view and swipe_view, or binding throws.
        return R.layout.activity_coupon;
    }

    @Override
    protected void initEventAndData() {
        initView();
        loadData();
    }

    private void initView() {
        tvTitle.setText("我的代金券");
        setToolBar(toolBar, "");

        // The layout manager is set here, before loadData sets the adapter, so the list can lay
        // out its rows.
        xrView.setLayoutManager(new LinearLayoutManager(mContext));
        // Pull-to-refresh is turned off while loading more stays on.
        xrView.setPullRefreshEnabled(false);
        xrView.setLoadingMoreEnabled(true);
        // Inflating with a null parent gives the footer no layout params from its XML, so explicit
        // ones are set next: full width and a height of 300 pixels.
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_coupon_no,null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,300);
        footerView.setLayoutParams(params);
        xrView.setFootView(footerView);

    }

    /**
     * Builds a list of five identical entries and installs an adapter over the cell layout. The
     * row count follows the list size, so five rows appear.
     */
    private void loadData() {
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");

        // An anonymous CommonAdapter is created here, with convert run once per row as that row is
        // bound.
        xrView.setAdapter(new CommonAdapter<String>(mContext, R.layout.cell_coupon_shixiao, list) {
            @Override
            protected void convert(ViewHolder viewHolder, String s, int i) {

            }
        });
    }
}
