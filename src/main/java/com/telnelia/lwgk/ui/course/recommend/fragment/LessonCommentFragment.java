/*
 * Lists the comments of one course in pages, using XRecyclerView's load-more. initData sends a
 * request for the current page offset. The first success creates the CommentAdapter, and every
 * later success appends to its list. onLoadMore moves the offset forward by 16 before asking
 * again, and a failed load-more steps it back. Pull-to-refresh is off, and onRefresh does nothing.
 */
package com.telnelia.lwgk.ui.course.recommend.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleFragment;
import com.telnelia.lwgk.entity.course.CourseCommentReq;
import com.telnelia.lwgk.entity.course.CourseCommentResp;
import com.telnelia.lwgk.ui.course.recommend.adapter.CommentAdapter;
import com.gm.lib.model.ResultModel;
import com.gm.lib.net.GMApiHandler;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 课程评论
 */
public class LessonCommentFragment extends SimpleFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xr_view)
    XRecyclerView xrView;
    private String courseNo;
    private CommentAdapter adapter;
    /**
     * Offset sent with each request; it starts at 0 and moves in steps of 16, so the first three
     * loads ask for 0, 16 and 32.
     */
    private int page;

    public static LessonCommentFragment getInstance(String courseNo) {
        Bundle bundle = new Bundle();
        bundle.putString("courseNo", courseNo);
        LessonCommentFragment fragment = new LessonCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson_catalog;
    }

    @Override
    protected void initView() {
        // The course number is read here, and initData builds its request from this field, so
        // initData depends on initView having run first.
        courseNo = getArguments().getString("courseNo");
        xrView.setLayoutManager(new LinearLayoutManager(mContext));
        xrView.setPullRefreshEnabled(false);
        xrView.setLoadingListener(this);
        xrView.setHasFixedSize(true);
    }

    @Override
    protected void initData() {
        CourseCommentReq req = new CourseCommentReq();
        req.courseNo = courseNo;
        req.page = page;
        req.httpData(this.mContext, new GMApiHandler<CourseCommentResp>() {
            @Override
            public void onGMSuccess(CourseCommentResp data) {
                // A null adapter marks the first load; both the success and the failure handlers
                // use this to tell the initial request apart from a load-more.
                if (adapter == null) {
                    adapter = new CommentAdapter(mContext, data.data);
                    xrView.setAdapter(adapter);
                } else {
                    adapter.getDatas().addAll(data.data);
                    adapter.notifyDataSetChanged();
                    xrView.loadMoreComplete();
                    // An empty page means nothing exists past this offset, so the footer switches
                    // to its no-more state; any non-empty page turns loading back on.
                    if (data.data.size() == 0) {
                        xrView.setNoMore(true);
                    } else {
                        xrView.setNoMore(false);
                    }
                }
            }

            @Override
            public void onGMFail(ResultModel resultFail) {
                super.onGMFail(resultFail);
                // A failed load-more goes back to its page, and scrolling to the end asks again.
                if (adapter != null) {
                    page -= 16;
                    xrView.loadMoreComplete();
                }
            }

            @Override
            public void onNetFail(ResultModel resultFail) {
                super.onNetFail(resultFail);
                if (adapter != null) {
                    page -= 16;
                    xrView.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    /**
     * XRecyclerView calls this when the list is scrolled to its end; the offset moves forward, for
     * instance from 16 to 32, and initData sends the request.
     */
    @Override
    public void onLoadMore() {
        page += 16;
        initData();
    }
}
