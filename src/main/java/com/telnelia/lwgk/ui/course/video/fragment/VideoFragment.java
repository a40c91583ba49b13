/*
 * Video course list built on the base fragment. getData loads the first page with the current
 * subject and fee filters, and load-more appends further pages. page is an offset that starts at 0
 * and grows by 16 per load-more. It steps back when a load fails, so the retry asks for the same
 * offset. Tapping a row opens VideoDetailsActivity with that course's id.
 */
package com.telnelia.lwgk.ui.course.video.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.course.CourseGetHatListResp;
import com.telnelia.lwgk.entity.course.CourseGetListReq;
import com.telnelia.lwgk.ui.course.video.activity.VideoDetailsActivity;
import com.telnelia.lwgk.ui.course.video.adapter.CourseVideoAdapter;
import com.gm.lib.model.ResultModel;
import com.gm.lib.net.GMApiHandler;

public class VideoFragment extends BaseFragemnt {

    public static VideoFragment getInstance() {
        return new VideoFragment();
    }

    private int page;
    CourseVideoAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        // getData and onLoadMoreRequested both use adapter, so it is created here during view
        // setup.
        initAdapter();
    }

    @Override
    public void getData() {
        // A refresh or filter change restarts at offset 0, so the next load-more asks for 16.
        page = 0;
        CourseGetListReq req = new CourseGetListReq();
        req.subjectNo = subjectNo;
        req.money = money;
        req.page = page;

        req.type = 1;
        req.courseType = 0;

        req.httpData(mContext, new GMApiHandler<CourseGetHatListResp>() {
            @Override
            public void onGMSuccess(CourseGetHatListResp data) {
                // setNewData replaces the list and drops pages appended earlier.
                adapter.setNewData(data.getData());
                if (data.getData().size() == 0) {
                    // When the first page has no courses, the empty view is attached to the list's
                    // parent.
                    adapter.setEmptyView(R.layout.empty_view, (ViewGroup) xrView.getParent());
                }
            }

            @Override
            public void onFinish() {
                // Turns off the spinner started by initData or a pull.
                swipeView.setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The offset grows before the request. For example, the third load-more asks for 48.
        page += 16;
        CourseGetListReq req = new CourseGetListReq();
        req.subjectNo = subjectNo;
        req.money = money;
        req.type = 1;
        req.courseType = 0;
        req.page = page;
        req.httpData(mContext, new GMApiHandler<CourseGetHatListResp>() {
            @Override
            public void onGMSuccess(CourseGetHatListResp data) {
                adapter.addData(data.getData());
                adapter.loadMoreComplete();
                // An empty page ends load-more, so the footer stops asking for more.
                if (data.getData().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onGMFail(ResultModel resultFail) {
                super.onGMFail(resultFail);
                // The page was not loaded: the offset goes back and the footer offers a retry.
                page -= 16;
                adapter.loadMoreFail();
            }

            @Override
            public void onNetFail(ResultModel resultFail) {
                super.onNetFail(resultFail);
                page -= 16;
                adapter.loadMoreFail();
            }
        });
    }

    private void initAdapter() {
        adapter = new CourseVideoAdapter();
        // Load-more requests are tied to xrView, and xrView reaches its end as the user scrolls.
        adapter.setOnLoadMoreListener(this, xrView);
        adapter.setOnItemClickListener(this);
        xrView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CourseGetHatListResp.DataBean bean = (CourseGetHatListResp.DataBean) adapter.getItem(position);
        VideoDetailsActivity.launch(mContext, bean.getId());
    }
}
