/*
 * Shows the user's collected courses in a RecyclerView backed by CollectionListAdapter, with swipe
 * refresh, load-more paging by offset and an empty view. initView sets up the swipe layout and
 * builds the adapter. initData fetches from offset 0 and replaces the adapter's data, while
 * onLoadMoreRequested appends later pages. The page field links the two requests: initData resets
 * it and each successful load-more moves it forward. Tapping a row parses the item's course type
 * and number and opens one of four detail screens.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleFragment;
import com.telnelia.lwgk.entity.course.CourseCollectionListReq;
import com.telnelia.lwgk.entity.course.CourseGetHatListResp;
import com.telnelia.lwgk.ui.course.combo.activity.ComboDetailsActivity;
import com.telnelia.lwgk.ui.course.face.activity.FaceDetailsActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.RecoLessonDetails;
import com.telnelia.lwgk.ui.course.video.activity.VideoDetailsActivity;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.ui.personal.adapter.CollectionListAdapter;
import com.gm.common.utils.LogUtil;
import com.gm.lib.net.GMApiHandler;

/*
    &  @describe 收藏列表
*/

public class CollectionCourseFragment extends SimpleFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;

    /**
     * Offset sent as req.page. It is reset to 0 on every full load and raised by 16 on each
     * successful load-more, so successive requests send 0, 16, 32 and so on.
     */
    private int page;

    private CollectionListAdapter adapter;


    public static CollectionCourseFragment getInstance() {
        return new CollectionCourseFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_class;
    }

    @Override
    protected void initView() {
        xrView.setLayoutManager(new LinearLayoutManager(mContext));


        swipeView.setColorSchemeResources(R.color.color_orange_1);
        // A swipe reruns the full load, which resets the offset to 0 and replaces the list instead
        // of appending to it.
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // initData's success handler uses adapter without a null check, so the adapter must exist
        // before a first page arrives.
        initAdapter();
    }

    @Override
    protected void initData() {
        page = 0;
        CourseCollectionListReq req = new CourseCollectionListReq();
        req.page = page;
        req.httpData(mContext, new GMApiHandler<CourseGetHatListResp>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The null check covers a response that arrives after the bound view fields have
                // been cleared to null. Only a running spinner is stopped, so a load that began
                // without a swipe leaves the layout alone.
                if (swipeView != null && swipeView.isRefreshing()) {
                    swipeView.setRefreshing(false);
                }
            }

            @Override
            public void onGMSuccess(CourseGetHatListResp data) {
                // setNewData replaces the whole list and drops any pages that earlier load-mores
                // appended.
                adapter.setNewData(data.getData());
            }
        });
    }

    private void initAdapter() {
        adapter = new CollectionListAdapter();
        adapter.setOnLoadMoreListener(this, xrView);
        xrView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The empty view is inflated into the RecyclerView's parent and shown by the adapter while
        // it has no data. Its tip area opens the main screen and its text is set below.
        adapter.setEmptyView(R.layout.empty_view2, (ViewGroup) xrView.getParent());
        View view = adapter.getEmptyView();
        LinearLayout ll_tip = (LinearLayout) view.findViewById(R.id.ll_tip);
        TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        ll_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.launch(mContext);
            }
        });
        tv_tip.setText("您还没有收藏课程");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter passed to the callback. Integer.parseInt throws
        // NumberFormatException if the course type or course number is not a decimal string.
        CourseGetHatListResp.DataBean bean = (CourseGetHatListResp.DataBean) adapter.getData().get(position);
        toDetailsForType(Integer.parseInt(bean.getCourseType()), bean.classType, Integer.parseInt(bean.getCourseNo()));
        LogUtil.d("courseType %s", bean.getCourseType());
        LogUtil.d("type %s", bean.getType());
        LogUtil.d("position %s", position);
    }

    // 0, 1 课程, 视频课程 2面授
    private void toDetailsForType(int type, int classType, int classId) {
        // Course type 0 chooses by classType: 0 opens RecoLessonDetails, 1 opens
        // VideoDetailsActivity, and any other value opens FaceDetailsActivity with true. Any
        // non-zero course type opens ComboDetailsActivity. For example, courseType "0" with
        // classType 1 and courseNo "42" launches VideoDetailsActivity with 42.
        if (type == 0) {
            if (classType == 0) {
                //课程
                RecoLessonDetails.launch(mContext, classId);
            } else if (classType == 1) {
                //视频课程
                VideoDetailsActivity.launch(mContext, classId);
            } else {
                //面授
                FaceDetailsActivity.launch(mContext, classId, true);
            }

        } else {
            //套餐
            ComboDetailsActivity.launch(mContext, classId);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (adapter != null) {
            // The offset advances once the page arrives, so the first load-more after a refresh
            // asks for 16, and a failed one is asked for again.
            CourseCollectionListReq req = new CourseCollectionListReq();
            req.page = page + 16;
            req.httpData(mContext, new GMApiHandler<CourseGetHatListResp>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish also completes the load-more after a failure, so the footer does
                    // not stay in its loading state and the same offset can be requested again.
                    adapter.loadMoreComplete();
                }

                @Override
                public void onGMSuccess(CourseGetHatListResp data) {
                    page += 16;
                    adapter.addData(data.getData());
                    adapter.loadMoreComplete();
                    // An empty page marks the end, so the adapter stops requesting more. By this
                    // point the offset has already moved 16 forward.
                    if (data.getData().size() == 0) {
                        adapter.loadMoreEnd();
                    }
                }
            });
        }
    }
}
