/*
 * Lists courses the user has not yet commented on, using an XRecyclerView with swipe refresh and
 * offset paging. initData resets the offset and either creates NoConmentAdapter with a row-click
 * handler or replaces its items. onLoadMore appends further pages at the page field plus 16.
 * Clicking a row opens ChooseTeacherActivity for that entry, and the tip view shown for an empty
 * list opens the main screen.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleFragment;
import com.telnelia.lwgk.entity.course.CourseMyNoCommentReq;
import com.telnelia.lwgk.entity.course.CourseNoCommentResp;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.ui.personal.activity.ChooseTeacherActivity;
import com.telnelia.lwgk.ui.personal.adapter.NoConmentAdapter;
import com.gm.lib.net.GMApiHandler;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class CommentNoFragment extends SimpleFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xr_view)
    XRecyclerView xrView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;

    private NoConmentAdapter adapter;

    /**
     * Offset for req.page: 0 on a full load, then 16 more for each successful load-more (0, 16,
     * 32, ...).
     */
    private int page;

    public static CommentNoFragment getInstance() {
        return new CommentNoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_class;
    }

    @Override
    protected void initView() {
        xrView.setLayoutManager(new LinearLayoutManager(mContext));
        // The list's own pull refresh is off, so the swipe layout is the only way to reload and
        // the LoadingListener onRefresh stays empty. Load-more remains enabled.
        xrView.setPullRefreshEnabled(false);
        xrView.setLoadingMoreEnabled(true);
        xrView.setLoadingListener(this);
        swipeView.setColorSchemeResources(R.color.color_orange);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        xrView.setEmptyView(llTip);
    }

    @Override
    protected void initData() {
        page = 0;
        CourseMyNoCommentReq req = new CourseMyNoCommentReq();
        req.page = page;
        req.httpData(mContext, new GMApiHandler<CourseNoCommentResp>() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (swipeView != null && swipeView.isRefreshing()) {
                    swipeView.setRefreshing(false);
                }
            }

            @Override
            public void onGMSuccess(CourseNoCommentResp data) {
                // The adapter and its click handler are set up on the first successful response
                // only. onLoadMore checks for the adapter, so no paging happens before then.
                if (adapter == null) {
                    adapter = new NoConmentAdapter(mContext, data.data);
                    xrView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // 点击评价
                            ChooseTeacherActivity.launch(mContext, data.data.get(position - 1));
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Returning false leaves long clicks unhandled.
                            return false;
                        }
                    });
                } else {
                    // Later full loads refill the existing adapter in place, which drops all pages
                    // appended by load-more.
                    adapter.getDatas().clear();
                    adapter.getDatas().addAll(data.data);
                    adapter.notifyDataSetChanged();
                }
                // No items puts the footer into its no-more state. Any items reset it, so paging
                // can resume after a refresh.
                if (data.data.size() == 0) {
                    xrView.setNoMore(true);
                } else {
                    xrView.setNoMore(false);
                }
            }
        });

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
            CourseMyNoCommentReq req = new CourseMyNoCommentReq();
            req.page = page + 16;
            req.httpData(mContext, new GMApiHandler<CourseNoCommentResp>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish completes the load-more on failure as well. page only grows in the
                    // success handler, so a failed offset is requested again.
                    xrView.loadMoreComplete();
                }

                @Override
                public void onGMSuccess(CourseNoCommentResp data) {
                    // The offset moves before the size check. Starting from 0, a successful reply
                    // to offset 16 sets page to 16, so the next request asks for 32.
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
}
