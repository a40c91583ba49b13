/*
 * Shows the recommended course list, with a banner carousel as the list header. initView sets up
 * the swipe refresh, the BaseQuickAdapter and the header. initData runs at start and on each
 * swipe: it resets the page offset to 0, fetches the banner and the first page, and replaces the
 * list data. onLoadMoreRequested fetches the page at an offset 16 higher and appends it. Tapping a
 * banner slide or a list row opens a detail screen chosen from the item's course type and class
 * type.
 */
package com.telnelia.lwgk.ui.course.recommend.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleFragment;
import com.telnelia.lwgk.entity.course.CourseBannerReq;
import com.telnelia.lwgk.entity.course.CourseBannerResp;
import com.telnelia.lwgk.entity.course.CourseGetHatListResp;
import com.telnelia.lwgk.entity.course.CourseHatGetListReq;
import com.telnelia.lwgk.ui.course.combo.activity.ComboDetailsActivity;
import com.telnelia.lwgk.ui.course.face.activity.FaceDetailsActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.RecoLessonDetails;
import com.telnelia.lwgk.ui.course.recommend.adapter.CourseBaseAdapter1;
import com.telnelia.lwgk.ui.course.video.activity.VideoDetailsActivity;
import com.telnelia.lwgk.ui.home.fragment.SlideFragment;
import com.telnelia.lwgk.ui.personal.activity.GetVoucherActivity;
import com.gm.common.utils.LogUtil;
import com.gm.lib.model.ResultModel;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.views.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.greenrobot.event.EventBus;

/**
 * 精品推荐
 */
public class RecommendFragment extends SimpleFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe_view)
    RefreshLayout swipeView;
    private CourseBaseAdapter1 adapter1;
    /**
     * Offset of the last requested page: 0 for the first page, then 16, 32 and so on. Only
     * initData resets it, and only onLoadMoreRequested moves it forward.
     */
    private int page;
    /**
     * Created in addHeadView and filled by getBanner, so the header must already be added when
     * initData first runs.
     */
    Banner banner;

    public static RecommendFragment getInstance() {
        return new RecommendFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initView() {
        swipeView.setColorSchemeResources(R.color.orange);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads everything from the first page, the banner included.
                initData();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // addHeadView adds the header to adapter1, so the adapter has to be created first.
        initAdapter();
        addHeadView();
    }

    private void initAdapter() {
        adapter1 = new CourseBaseAdapter1();
        adapter1.setOnLoadMoreListener(this, recycler);
        recycler.setAdapter(adapter1);
        adapter1.setOnItemClickListener(this);
    }

    private void addHeadView() {
        // Inflated without a parent, because the adapter places the header above the rows.
        LinearLayout headerView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.header_recomend, null);
        banner = (Banner) headerView.findViewById(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        adapter1.addHeaderView(headerView);
    }

    @Override
    protected void initData() {
        // Restarting at 0 lets a refresh begin again, so the next load-more asks for offset 16.
        page = 0;
        getBanner();

        CourseHatGetListReq req = new CourseHatGetListReq();
        req.page = page;
        req.httpData(this.mContext, new GMApiHandler<CourseGetHatListResp>() {
            @Override
            public void onGMSuccess(CourseGetHatListResp data) {
                // After each successful list load, posts the SlideFragment class name as a String
                // event on the default EventBus.
                EventBus.getDefault().post(SlideFragment.class.getName());
                // setNewData replaces the list rather than appending to it, so a refresh drops any
                // pages loaded earlier.
                adapter1.setNewData(data.getData());
                // The recycler null check covers a response that arrives after the views have been
                // unbound.
                if (data.getData().size() == 0 && recycler != null)
                    adapter1.setEmptyView(R.layout.empty_view, (ViewGroup) recycler.getParent());
            }

            @Override
            public void onFinish() {
                // Stops the refresh spinner once the request ends; the null check covers a
                // response that arrives after unbinding.
                if (swipeView != null)
                    if (swipeView.isRefreshing()) {
                        swipeView.setRefreshing(false);
                    }
            }
        });
    }

    private void getBanner(){
        CourseBannerReq req = new CourseBannerReq();
        req.httpData(mContext, new GMApiHandler<CourseBannerResp>() {
            @Override
            public void onGMSuccess(final CourseBannerResp data) {
                // The same data.data list feeds both the slides and the click handler below, so a
                // click position indexes the bean of the slide that was shown.
                banner.update(data.data);
                //设置图片集合
                banner.setImages(data.data);
                //设置轮播时间
                banner.setDelayTime(4000);
                banner.start();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        int type = data.data.get(position).type ;
                        int courseType = data.data.get(position).courseType ;
                        int classType = data.data.get(position).classType ;
                        LogUtil.d("type %s", type);
                        // Type 0 opens a course page through toDetailsForType, and type 1 opens
                        // the voucher screen with the slide's voucherNo; taps on any other type
                        // are ignored.
                        switch (type) {
                            case 0:
                                toDetailsForType(courseType, classType, data.data.get(position));
                                break;
                            case 1:
                                int voucherId = data.data.get(position).voucherNo;
                                GetVoucherActivity.launch(mContext, voucherId);
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * The banner passes each element of the list given to setImages as path, so each path is cast
     * back to a DataBean. Its imgUrl is joined to a fixed upload base address, and Glide loads the
     * result into the slide.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            String url = "http://www.course-host.example/lwgk/upload" + ((CourseBannerResp.DataBean) path).imgUrl;
            Glide.with(context).load(url).into(imageView);
        }
    }

    /**
     * courseType 0 chooses by classType: 0 opens RecoLessonDetails, 1 opens VideoDetailsActivity,
     * and anything else opens FaceDetailsActivity with true. Any other courseType opens
     * ComboDetailsActivity; for example, courseType 0 with classType 2 goes to
     * FaceDetailsActivity.
     */
    private void toDetailsForType(int courseType, int classType,CourseBannerResp.DataBean bean) {
        if (courseType == 0) {
            if (classType == 0) {
                RecoLessonDetails.launch(mContext, bean.courseNo);
            } else if (classType == 1){
                VideoDetailsActivity.launch(mContext, bean.courseNo);
            } else {
                FaceDetailsActivity.launch(mContext, bean.courseNo, true);
            }

        } else {
            ComboDetailsActivity.launch(mContext, bean.courseNo);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The offset moves forward before the request so that it names the page being asked for,
        // e.g. from 0 to 16 for the second page.
        page += 16;
        CourseHatGetListReq req = new CourseHatGetListReq();
        req.page = page;
        req.httpData(mContext, new GMApiHandler<CourseGetHatListResp>() {
            @Override
            public void onGMSuccess(CourseGetHatListResp data) {
                adapter1.addData(data.getData());
                adapter1.loadMoreComplete();
                // An empty page switches the footer to its end state instead of asking for more.
                if (data.getData().size() == 0) {
                    adapter1.loadMoreEnd();
                }
            }

            @Override
            public void onGMFail(ResultModel resultFail) {
                super.onGMFail(resultFail);
                // The page was not loaded: the offset goes back and the footer offers a retry.
                page -= 16;
                adapter1.loadMoreFail();
            }

            @Override
            public void onNetFail(ResultModel resultFail) {
                super.onNetFail(resultFail);
                page -= 16;
                adapter1.loadMoreFail();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows hold CourseGetHatListResp.DataBean items, so the item is cast to that type.
        CourseGetHatListResp.DataBean bean = (CourseGetHatListResp.DataBean) adapter.getItem(position);
        LogUtil.d("courseType %s" + bean.getCourseType());
        LogUtil.d("type %s" + bean.getType());
        LogUtil.d("position %s", position);
        // Uses the same routing as toDetailsForType, but for list rows: courseType is a String
        // here and is compared with "0", type plays the part of classType, and the row id is
        // passed as the course number.
        if (bean.getCourseType().equals("0")) {
            if (bean.getType() == 0) {
                RecoLessonDetails.launch(mContext, bean.getId());
            } else if(bean.getType() == 1) {
                VideoDetailsActivity.launch(mContext, bean.getId());
            }else {
                FaceDetailsActivity.launch(mContext, bean.getId(), true);
            }
        } else {
            ComboDetailsActivity.launch(mContext, bean.getId());
        }

    }
}
