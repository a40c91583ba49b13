/*
 * Shows a paged list of invitation purchase records. SwipeRefreshLayout reloads the list from the
 * start, and the XRecyclerView's load-more appends further pages. initData resets page to 0 and
 * then either creates the InvitaAdapter or replaces its contents. onLoadMore requests the next
 * offset, appends the results and advances page on success. The share action on a row asks the
 * server for a share path by id and opens the share panel with it.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleFragment;
import com.telnelia.lwgk.entity.personal.InvitaBuyResp;
import com.telnelia.lwgk.entity.personal.InvitationBuyShareReq;
import com.telnelia.lwgk.entity.personal.InvitationShareResp;
import com.telnelia.lwgk.entity.personal.InviteBuyReq;
import com.telnelia.lwgk.ui.personal.adapter.InvitaAdapter;
import com.telnelia.lwgk.util.ShareUtil;
import com.telnelia.lwgk.util.UmshareListener;
import com.gm.lib.net.GMApiHandler;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BuyClassFragment extends SimpleFragment implements XRecyclerView.LoadingListener, InvitaAdapter.OnShareClickListener {

    public static BuyClassFragment getInstance() {
        return new BuyClassFragment();
    }

    @BindView(R.id.xr_view)
    XRecyclerView xrView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    /**
     * Offset of the last loaded page. It is 0 after a refresh and rises by 16 after each
     * successful load-more, so later requests ask for 16, then 32.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_class;
    }

    @Override
    protected void initView() {
        xrView.setLayoutManager(new LinearLayoutManager(mContext));
        xrView.setLoadingListener(this);
        // The recycler's own pull refresh is turned off, so a refresh comes only from swipeView,
        // which calls initData. That is why onRefresh below is empty.
        xrView.setPullRefreshEnabled(false);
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
        page = 0;
        InviteBuyReq req = new InviteBuyReq();
        req.page = page;
        req.httpData(mContext, new GMApiHandler<InvitaBuyResp>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // swipeView is null-checked because the response can arrive after unbind has
                // cleared the bound fields.
                if (swipeView != null && swipeView.isRefreshing()) {
                    swipeView.setRefreshing(false);
                }
            }

            @Override
            public void onGMSuccess(InvitaBuyResp data) {
                // The first success creates the adapter and registers this fragment as its share
                // listener. Later refreshes keep that adapter and swap the contents of its list.
                if (adapter == null) {
                    adapter = new InvitaAdapter(mContext, data.data);
                    adapter.setOnShareClickListener(BuyClassFragment.this);
                    xrView.setAdapter(adapter);
                } else {
                    adapter.getDatas().clear();
                    adapter.getDatas().addAll(data.data);
                    adapter.notifyDataSetChanged();
                }

                // An empty result marks the list as having no more items, which stops load-more. A
                // non-empty result turns load-more back on.
                if (data.data.size() == 0) {
                    xrView.setNoMore(true);
                } else {
                    xrView.setNoMore(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Load-more is ignored until a first successful initData has created the adapter.
        if (adapter != null) {
            InviteBuyReq req = new InviteBuyReq();
            // page is advanced only in onGMSuccess, so a failed request leaves it unchanged and
            // the next attempt asks for the same offset.
            req.page = page + 16;
            req.httpData(mContext, new GMApiHandler<InvitaBuyResp>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    xrView.loadMoreComplete();
                }

                @Override
                public void onGMSuccess(InvitaBuyResp data) {
                    page += 16;
                    adapter.getDatas().addAll(data.data);
                    adapter.notifyDataSetChanged();
                    xrView.loadMoreComplete();
                    if (data.data.size() == 0) {
                        xrView.setNoMore(true);
                    } else {
                        xrView.setNoMore(false);
                    }
                }
            });
        }
    }

    /**
     * Stays null until the first successful initData response; after that the same instance is
     * reused.
     */
    private InvitaAdapter adapter;

    @Override
    public void onShare(int id) {
        InvitationBuyShareReq req = new InvitationBuyShareReq();
        req.id = id;
        req.httpData(mContext, new GMApiHandler<InvitationShareResp>() {
            @Override
            public void onGMSuccess(InvitationShareResp data) {
                ShareUtil.openShare(getActivity(), "http://www.course-host.example/lwgk/upload" + data.data, new UmshareListener(mContext));
            }
        });
    }
}
