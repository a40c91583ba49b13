/*
 * Lists the user's lesson orders in a paged XRecyclerView, with a SwipeRefreshLayout that reloads
 * from the start. llTip is the empty view and opens MainActivity when clicked. initData fetches
 * the first rows with OrderListReq and either creates the CommonAdapter or replaces its rows;
 * onLoadMore requests the next offset and appends. Both paths mark the list as having no more rows
 * when a response comes back empty.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleFragment;
import com.telnelia.lwgk.entity.order.OrderListReq;
import com.telnelia.lwgk.entity.order.OrderListResp;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMStrUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 课程订单
 */
public class LessonOrderFragment extends SimpleFragment implements XRecyclerView.LoadingListener {

  Unbinder unbinder;
  @BindView(R.id.ll_tip)
  LinearLayout llTip;
  @BindView(R.id.swipe_view)
  SwipeRefreshLayout swipeView;
  /**
   * Created once by the first successful initData and reused after that; until it exists,
   * onLoadMore does nothing.
   */
  private CommonAdapter<OrderListResp.DataBean> adapter;
  /**
   * page is sent as a row offset: 0 for the first load, then raised by 16 on each successful
   * load-more, so 0, 16, 32.
   */
  private int page;
  @BindView(R.id.xr_view)
  XRecyclerView xrView;


  public static LessonOrderFragment getInstance() {
    return new LessonOrderFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_buy_class;
  }

  @Override
  protected void initView() {
    xrView.setLayoutManager(new LinearLayoutManager(mContext));
    // xrView's own pull-to-refresh is off, so reloads come only from swipeView calling initData;
    // xrView handles only load-more through this listener.
    xrView.setPullRefreshEnabled(false);
    xrView.setLoadingListener(this);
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
    // Resetting the offset makes a swipe refresh restart paging from the first rows.
    page = 0;

    OrderListReq req = new OrderListReq();
    req.page = page;
    req.httpData(mContext, new GMApiHandler<OrderListResp>() {
      @Override
      public void onFinish() {
        super.onFinish();
        // unbind sets swipeView to null, so this check covers a response that arrives after the
        // views are released.
        if (swipeView != null && swipeView.isRefreshing()) {
          swipeView.setRefreshing(false);
        }
      }

      @Override
      public void onGMSuccess(final OrderListResp data) {
        // The first response builds the adapter; later ones reuse it and swap in the new rows.
        if (adapter == null) {
          adapter = new CommonAdapter<OrderListResp.DataBean>(mContext, R.layout.cell_lesson_order, data.data) {

            @Override
            protected void convert(ViewHolder holder, OrderListResp.DataBean bean, int position) {
              try {
                String order_status = "";
                // Status 0 and status 2 each get a label; any other status leaves the label empty.
                if (bean.status == 0) {
                  order_status = "待付款";
                } else if (bean.status == 2) {
                  order_status = "已付款";
                }

                ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
                // The image path is the first teacher's icon appended to a fixed upload base. An
                // empty teacher list throws here, and the catch below then leaves the row's text
                // unset.
                Glide.with(mContext).load("http://www.edu-portal.example/lwgk/upload" + bean.lwCourseDTO.lwTeacherDTOS.get(0).icon).into(iv_pic);

                // Each teacher name is followed by a space, so teachers A and B give "A B ".
                StringBuilder tearchs = new StringBuilder();
                for (OrderListResp.DataBean.LwCourseDTOBean.LwTeacherDTOSBean mBean : bean.lwCourseDTO.lwTeacherDTOS) {
                  tearchs.append(mBean.nickName + " ");
                }

                holder.setText(R.id.tv_teacher, tearchs.toString());

                holder.setText(R.id.tv_order_no, "订单号：" + bean.orderShow)
                        .setText(R.id.tv_pay_status, order_status)
                        .setText(R.id.tv_hour, bean.lwCourseDTO.classHour)
                        .setText(R.id.tv_title, bean.lwCourseDTO.name)
                        .setText(R.id.tv_teacher, tearchs.toString())
                        .setText(R.id.tv_start_date, bean.lwCourseDTO.startDate)
                        .setText(R.id.tv_youxiao, bean.lwCourseDTO.endDate)
                        .setText(R.id.tv_price, "¥" + GMStrUtil.getMoney(bean.lwCourseDTO.finalAmount))
                        .setText(R.id.tv_wuliu, bean.deliveryCompany + bean.deliveryNumber);
                // The delivery line shows only when both company and number are non-null;
                // otherwise it is hidden.
                if (bean.deliveryCompany != null && bean.deliveryNumber != null) {
                  holder.getView(R.id.tv_wuliu).setVisibility(View.VISIBLE);
                } else {
                  holder.getView(R.id.tv_wuliu).setVisibility(View.GONE);
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          };
          xrView.setAdapter(adapter);
        } else {
          // Replaces rather than appends, because initData always loads from offset 0.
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
   * Left empty because pull-to-refresh on xrView is disabled in initView.
   */
  @Override
  public void onRefresh() {

  }

  @Override
  public void onLoadMore() {
    // Load-more waits until initData's first success has created the adapter.
    if (adapter != null) {
      OrderListReq req = new OrderListReq();
      // Requests the next offset without moving page; only a successful response advances it, so a
      // failed load-more repeats the same offset. For example, with page 16 the request asks for
      // 32.
      req.page = page + 16;
      req.httpData(mContext, new GMApiHandler<OrderListResp>() {

        @Override
        public void onFinish() {
          super.onFinish();
          xrView.loadMoreComplete();
        }

        @Override
        public void onGMSuccess(OrderListResp data) {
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
   * Clicking the empty-list tip opens MainActivity.
   */
  @OnClick(R.id.ll_tip)
  public void onViewClicked() {
    MainActivity.launch(mContext);
  }

}
