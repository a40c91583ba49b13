/*
 * Shows the user's vouchers in an XRecyclerView and reloads them through a swipe layout. initData
 * sends a VoucherListReq with no paging. It creates VoucherAdapter on the first success and
 * replaces its items on later ones. The swipe layout's refresh runs initData again.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleFragment;
import com.telnelia.lwgk.entity.personal.VocherResp;
import com.telnelia.lwgk.entity.personal.VoucherListReq;
import com.telnelia.lwgk.ui.personal.activity.MyCouponActivity;
import com.telnelia.lwgk.ui.personal.adapter.VoucherAdapter;
import com.gm.lib.net.GMApiHandler;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CouponFragment extends SimpleFragment implements View.OnClickListener {
    @BindView(R.id.xr_view)
    XRecyclerView xrView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;


    private VoucherAdapter adapter;

    /*我的优惠券*/


    public static CouponFragment getInstance(){
        return new CouponFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_class;
    }

    @Override
    protected void initView() {
        xrView.setLayoutManager(new LinearLayoutManager(mContext));
        // Pull refresh on the list is off, so the swipe layout is the only way to reload.
        xrView.setPullRefreshEnabled(false);
        xrView.setLoadingMoreEnabled(true);
        swipeView.setColorSchemeResources(R.color.color_orange_1);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });


    }

    @Override
    protected void initData() {
        VoucherListReq req = new VoucherListReq();
        req.httpData(mContext, new GMApiHandler<VocherResp>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // swipeView is null-checked because the response can arrive after the view fields
                // are cleared, and only a running spinner is stopped.
                if(swipeView!=null&&swipeView.isRefreshing()){
                    swipeView.setRefreshing(false);
                }
            }

            @Override
            public void onGMSuccess(VocherResp data) {
                // The first success creates the adapter. Each later success swaps the contents of
                // the same list, so a refresh never appends duplicates.
                if(adapter==null){
                    adapter = new VoucherAdapter(mContext,data.data);
                    xrView.setAdapter(adapter);
                }else{
                    adapter.getDatas().clear();
                    adapter.getDatas().addAll(data.data);
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }


    @Override
    public void onClick(View view) {
        MyCouponActivity.launch(mContext);
    }
}
