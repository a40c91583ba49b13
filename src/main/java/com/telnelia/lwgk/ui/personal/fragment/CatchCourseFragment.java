/*
 * Lists courses saved for offline viewing, read from the local DownloadDbManager rather than
 * requested over the network. Each swipe refresh rereads the database and sets a new adapter on
 * the recycler. An empty list shows the tip view, and tapping the tip opens MainActivity. Tapping
 * a row opens VideDetailsLocalActivity with that download record.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleFragment;
import com.telnelia.lwgk.db.DownloadDbManager;
import com.telnelia.lwgk.entity.course.DownloadInfo;
import com.telnelia.lwgk.ui.course.recommend.activity.VideDetailsLocalActivity;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CatchCourseFragment extends SimpleFragment {

    public static CatchCourseFragment getInstance() {
        return new CatchCourseFragment();
    }

    @BindView(R.id.xr_view)
    XRecyclerView xrView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @Override
    protected int getLayoutId() {
        // This reuses fragment_buy_class, so that layout must also contain ll_tip and tv_tip, or
        // the binding of those fields fails.
        return R.layout.fragment_buy_class;
    }

    @Override
    protected void initView() {
        tvTip.setText("您还没有缓存课程");
        xrView.setLayoutManager(new LinearLayoutManager(mContext));
        xrView.setPullRefreshEnabled(false);
        // The tip is registered as the recycler's empty view, and initData also sets its
        // visibility directly after each load.
        xrView.setEmptyView(llTip);
        swipeView.setColorSchemeResources(R.color.color_orange_1);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        llTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.launch(mContext);
            }
        });
    }

    @Override
    protected void initData() {
        // The database read runs synchronously within initData each time it is called, including
        // on every swipe refresh.
        DownloadDbManager downloadDbManager = new DownloadDbManager(getContext());
        final List<DownloadInfo> downloadInfoList = downloadDbManager.getDownloadList();

        // A new adapter is created on every refresh, so the list is rebuilt from the current
        // database rows rather than updated in place.
        xrView.setAdapter(new CommonAdapter<DownloadInfo>(mContext, R.layout.cell_catch_course, downloadInfoList) {
            @Override
            protected void convert(ViewHolder holder, final DownloadInfo downloadInfo, int position) {
                Glide.with(getContext())
                        .load("http://www.course-host.example/lwgk/upload" + downloadInfo.icon)
                        .into((ImageView) holder.getView(R.id.iv_pic));

                holder.setText(R.id.tv_title, downloadInfo.courseName)
                        .setText(R.id.tv_tearch, downloadInfo.teacherList)
                        .setText(R.id.tv_num1, "" + downloadInfo.chapterList.size())
                        .setText(R.id.tv_num2, downloadInfo.classHour)
                        .setText(R.id.tv_endDate, "有效期至"+downloadInfo.endDate.substring(0, 10));

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideDetailsLocalActivity.launch(mContext,downloadInfo);
                    }
                });
            }
        });

        if (downloadInfoList.size() == 0) {
            llTip.setVisibility(View.VISIBLE);
        }else{
            llTip.setVisibility(View.GONE);
        }

        // Because the load above has already finished, the refresh indicator is stopped right
        // after the list is set.
        if (swipeView != null && swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }

    }
}
