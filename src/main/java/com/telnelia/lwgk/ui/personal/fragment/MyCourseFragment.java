/*
 * Lists the user's courses of one type in a paged XRecyclerView; getInstance passes the type
 * through the fragment arguments. initData loads the first rows with CourseBuyReq and creates or
 * refills a MycourseAdapter; swipeView's refresh calls initData again, and onLoadMore appends rows
 * from the next offset. An empty response marks the list as having no more rows. llTip is shown
 * for an empty list and opens MainActivity, and tapping a row opens one of two study screens,
 * chosen by courseType.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleFragment;
import com.telnelia.lwgk.entity.course.CourseBuyReq;
import com.telnelia.lwgk.entity.course.MycourseResp;
import com.telnelia.lwgk.ui.course.combo.activity.ComboStudyEntryActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.StudyEntryActivity;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.ui.personal.adapter.MycourseAdapter;
import com.gm.common.utils.LogUtil;
import com.gm.lib.net.GMApiHandler;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 我的课程
 */
public class MyCourseFragment extends SimpleFragment implements XRecyclerView.LoadingListener {

  Unbinder unbinder;
  @BindView(R.id.ll_tip)
  LinearLayout llTip;
  @BindView(R.id.swipe_view)
  SwipeRefreshLayout swipeView;
  private MycourseAdapter adapter;
  private int page;
  /**
   * Read from the arguments in initView and sent with every request, so the first page and later
   * pages query the same kind of course.
   */
  private int type;
  @BindView(R.id.xr_view)
  XRecyclerView xrView;


  /**
   * Stores type under the key "type" in the arguments, which initView reads back.
   */
  public static MyCourseFragment getInstance(int type) {
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    MyCourseFragment fragment = new MyCourseFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_buy_class;
  }

  @Override
  protected void initView() {
    type = getArguments().getInt("type");

    xrView.setLayoutManager(new LinearLayoutManager(mContext));
    xrView.setLoadingListener(this);
    // Disables xrView's own pull-to-refresh; reloads come from swipeView instead.
    xrView.setPullRefreshEnabled(false);
    swipeView.setColorSchemeResources(R.color.color_orange_1);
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
    // The first load uses offset 0, and each successful load-more adds 16, so 0, 16, 32.
    page = 0;

    CourseBuyReq req = new CourseBuyReq();
    req.page = page;
    req.type = type;
    req.httpData(mContext, new GMApiHandler<MycourseResp>() {

      @Override
      public void onFinish() {
        super.onFinish();
        // unbind nulls swipeView, so this check covers a response that arrives after the views are
        // released.
        if (swipeView != null && swipeView.isRefreshing()) {
          swipeView.setRefreshing(false);
        }
      }

      @Override
      public void onGMSuccess(MycourseResp data) {
        // The adapter and its click listener are set up only once, on the first response; later
        // responses swap the rows.
        if (adapter == null) {
          adapter = new MycourseAdapter(mContext, data.data);
          xrView.setAdapter(adapter);
          adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
              // The position is reduced by one before indexing the rows, so position 1 maps to the
              // first course.
              MycourseResp.DataBean bean = adapter.getDatas().get(position - 1);
              int type = bean.courseType;
              LogUtil.d("type %s", type);
              // courseType 1 opens ComboStudyEntryActivity; any other value opens
              // StudyEntryActivity.
              if (type == 1) {
                ComboStudyEntryActivity.launch(mContext, bean);
              } else {
                StudyEntryActivity.launch(mContext, bean);
              }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
              return false;
            }
          });
        } else {
          adapter.getDatas().clear();
          adapter.getDatas().addAll(data.data);
          adapter.notifyDataSetChanged();
        }

        // An empty page stops further load-more; any rows re-enable it.
        if (data.data.size() == 0) {
          xrView.setNoMore(true);
        } else {
          xrView.setNoMore(false);
        }
      }
    });
  }


  /**
   * Left empty because xrView's pull-to-refresh is turned off in initView.
   */
  @Override
  public void onRefresh() {

  }

  @Override
  public void onLoadMore() {
    CourseBuyReq req = new CourseBuyReq();
    // Requests the next offset without moving page yet, so a load-more that fails repeats the same
    // offset; with page 16, the request asks for 32.
    req.page = page + 16;
    req.type = type;
    req.httpData(mContext, new GMApiHandler<MycourseResp>() {

      @Override
      public void onFinish() {
        super.onFinish();
        xrView.loadMoreComplete();
      }

      @Override
      public void onGMSuccess(MycourseResp data) {
        // The offset advances on every successful response, but rows are appended only once
        // initData has created the adapter.
        page += 16;
        if (adapter != null) {
          adapter.getDatas().addAll(data.data);
          adapter.notifyDataSetChanged();
          xrView.loadMoreComplete();

          if (data.data.size() == 0) {
            xrView.setNoMore(true);
          } else {
            xrView.setNoMore(false);
          }
        }
      }
    });
  }


  /**
   * Clicking the empty-list tip opens MainActivity.
   */
  @OnClick(R.id.ll_tip)
  public void onViewClicked() {
    MainActivity.launch(mContext);
  }

}
