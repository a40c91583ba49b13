/*
 * Shows a pageable list of courses requested with type 2 and courseType 0, filtered by the
 * inherited subjectNo and money, and opens a detail screen when an item is tapped. initView builds
 * the ComboAdapter and attaches it to xrView. getData refills the list from page value 0, and
 * onLoadMoreRequested appends further pages in steps of 16. The two requests share the page field,
 * and both callbacks use adapter, which only initAdapter creates.
 */
package com.telnelia.lwgk.ui.course.face.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.course.CourseGetHatListResp;
import com.telnelia.lwgk.entity.course.CourseGetListReq;
import com.telnelia.lwgk.ui.course.combo.adapter.ComboAdapter;
import com.telnelia.lwgk.ui.course.face.activity.FaceDetailsActivity;
import com.telnelia.lwgk.ui.course.video.fragment.BaseFragemnt;
import com.gm.lib.model.ResultModel;
import com.gm.lib.net.GMApiHandler;

public class FaceFragment extends BaseFragemnt {
    public static FaceFragment getInstance() {
        return new FaceFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        initAdapter();

    }
    /**
     * Value sent as req.page: getData sets it to 0 and each load more adds 16, so successive
     * requests send 0, 16, 32 and so on.
     */
    private int page;
    @Override
    public void getData() {
        page=0;
        CourseGetListReq req = new CourseGetListReq();
        req.subjectNo = subjectNo;
        req.money = money;
        req.type = 2;
        req.page = page;
        req.courseType=0;
        req.httpData(mContext, new GMApiHandler<CourseGetHatListResp>() {
            @Override
            public void onGMSuccess(CourseGetHatListResp data) {
                // Replaces the whole list; with zero items the empty layout is placed in xrView's
                // parent.
                adapter.setNewData(data.getData());
                if (data.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.empty_view, (ViewGroup) xrView.getParent());
                }
            }

            @Override
            public void onFinish() {
                swipeView.setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request is sent; if the request fails, the handlers below take the 16
        // back, so the retry asks for the same value.
        page = page+ 16;
        CourseGetListReq req = new CourseGetListReq();
        req.subjectNo = subjectNo;
        req.money = money;
        req.type = 2;
        req.courseType=0;
        req.page = page;
        req.httpData(mContext, new GMApiHandler<CourseGetHatListResp>() {
            @Override
            public void onGMSuccess(CourseGetHatListResp data) {
                // Appends rather than replaces; an empty page ends paging through loadMoreEnd,
                // which runs after loadMoreComplete.
                adapter.addData(data.getData());
                adapter.loadMoreComplete();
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
                // Network errors roll back the same way as server failures.
                page -= 16;
                adapter.loadMoreFail();
            }
        });
    }

    private ComboAdapter adapter;

    private void initAdapter() {
        adapter = new ComboAdapter();
        adapter.setOnLoadMoreListener(this, xrView);
        adapter.setOnItemClickListener(this);
        xrView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's data, so the cast relies on ComboAdapter holding the
        // DataBean items set by the requests above.
        CourseGetHatListResp.DataBean bean = (CourseGetHatListResp.DataBean) adapter.getItem(position);
        FaceDetailsActivity.launch(mContext, bean.getId(), true);
    }

}
