/*
 * Lists the user's course comments in an XRecyclerView, with a swipe layout for refresh and offset
 * paging for more items. initData loads from offset 0 and either creates MycourseCommentAdapter or
 * replaces its contents. onLoadMore appends further pages at the page field plus 16. The
 * XRecyclerView's own pull refresh is turned off, so reloads come only through the swipe layout.
 * llTip is the empty view, and tapping it opens the main screen.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleFragment;
import com.telnelia.lwgk.entity.course.CommentResp;
import com.telnelia.lwgk.entity.course.CourseMyCommentReq;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.ui.personal.activity.MyCouponActivity;
import com.telnelia.lwgk.ui.personal.adapter.MycourseCommentAdapter;
import com.gm.lib.net.GMApiHandler;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommentAfterFragment extends SimpleFragment implements View.OnClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.xr_view)
    XRecyclerView xrView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    Unbinder unbinder;


    private MycourseCommentAdapter adapter;

    /**
     * Offset for req.page: 0 on a full load, then 16 more for each successful load-more (0, 16,
     * 32, ...).
     */
    private int page;

    public static CommentAfterFragment getInstance() {
        return new CommentAfterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_class;
    }

    @Override
    protected void initView() {
        xrView.setLayoutManager(new LinearLayoutManager(mContext));
        // With pull refresh disabled, the LoadingListener onRefresh below stays empty. Load-more
        // stays on and calls onLoadMore.
        xrView.setPullRefreshEnabled(false);
        xrView.setLoadingMoreEnabled(true);
        swipeView.setColorSchemeResources(R.color.color_orange_1);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        xrView.setLoadingListener(this);
        // llTip is the view the list shows while it has no items.
        xrView.setEmptyView(llTip);
    }

    @Override
    protected void initData() {
        page = 0;
        CourseMyCommentReq req = new CourseMyCommentReq();
        req.page = page;
        req.httpData(mContext, new GMApiHandler<CommentResp>() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (swipeView != null && swipeView.isRefreshing()) {
                    swipeView.setRefreshing(false);
                }
            }

            @Override
            public void onGMSuccess(CommentResp data) {
                // The adapter is built on the first successful response, so onLoadMore does
                // nothing until then. Later full loads clear and refill its list in place.
                if (adapter == null) {
                    adapter = new MycourseCommentAdapter(mContext, data.data);
                    xrView.setAdapter(adapter);
                } else {
                    adapter.getDatas().clear();
                    adapter.getDatas().addAll(data.data);
                    adapter.notifyDataSetChanged();
                }
                // An empty first page puts the load-more footer into its no-more state. Any items
                // switch it back, so a refresh after reaching the end can page again.
                if (data.data.size() == 0) {
                    xrView.setNoMore(true);
                } else {
                    xrView.setNoMore(false);
                }

            }
        });

    }

    @Override
    public void onClick(View view) {
        MyCouponActivity.launch(mContext);
    }


    @OnClick(R.id.ll_tip)
    public void onViewClicked() {
        MainActivity.launch(mContext);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        if (adapter != null) {
            CourseMyCommentReq req = new CourseMyCommentReq();
            req.page = page + 16;
            req.httpData(mContext, new GMApiHandler<CommentResp>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    // Completing in onFinish also clears the loading footer after a failed
                    // request. Since page only advances on success, the same offset is retried.
                    xrView.loadMoreComplete();
                }

                @Override
                public void onGMSuccess(CommentResp data) {
                    page += 16;
                    adapter.getDatas().addAll(data.data);
                    adapter.notifyDataSetChanged();
                    xrView.loadMoreComplete();
                    // A page with no items ends paging, though the offset has already moved 16
                    // forward at this point.
                    if (data.data.size() == 0) {
                        xrView.setNoMore(true);
                    } else {
                        xrView.setNoMore(false);
                    }
                }
            });
        }
    }
}
