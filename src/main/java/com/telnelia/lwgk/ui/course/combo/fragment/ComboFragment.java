/*
 * Lists entries filtered by the subject and price values from the base fragment, with pull to
 * refresh and paged loading. getData resets page to zero and replaces the list;
 * onLoadMoreRequested advances page by 16 and appends, stepping back on failure so a retry sends
 * the same value. Both share the page field.
 */
package com.telnelia.lwgk.ui.course.combo.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.course.ComboGetListReq;
import com.telnelia.lwgk.entity.course.CourseGetHatListResp;
import com.telnelia.lwgk.ui.course.combo.activity.ComboDetailsActivity;
import com.telnelia.lwgk.ui.course.combo.adapter.ComboAdapter;
import com.telnelia.lwgk.ui.course.video.fragment.BaseFragemnt;
import com.gm.lib.model.ResultModel;
import com.gm.lib.net.GMApiHandler;

public class ComboFragment extends BaseFragemnt {
  private ComboAdapter adapter;
  /**
   * Value sent with each request: 0 for the first load, then 16, 32 and so on per load more.
   */
  private int page;

  public static ComboFragment getInstance() {
    return new ComboFragment();
  }

  @Override
  protected void initView() {
    super.initView();
    initAdapter();
  }

  @Override
  public void getData() {
    page = 0;
    ComboGetListReq req = new ComboGetListReq();
    req.subjectNo = subjectNo;
    req.money = money;
    req.page = page;
    req.httpData(mContext, new GMApiHandler<CourseGetHatListResp>() {
      @Override
      public void onGMSuccess(CourseGetHatListResp data) {
        adapter.setNewData(data.getData());
        if (data.getData().size() == 0) {
          // The empty view is shown only when the first load returns nothing, and is placed in the
          // list's parent.
          adapter.setEmptyView(R.layout.empty_view, (ViewGroup) xrView.getParent());
        }
      }

      @Override
      public void onFinish() {
        // Stops the pull-to-refresh indicator once the request ends.
        swipeView.setRefreshing(false);
      }
    });
  }

  @Override
  public void onLoadMoreRequested() {
    page += 16;
    ComboGetListReq req = new ComboGetListReq();
    req.subjectNo = subjectNo;
    req.money = money;
    req.page = page;
    req.httpData(mContext, new GMApiHandler<CourseGetHatListResp>() {
      @Override
      public void onGMSuccess(CourseGetHatListResp data) {
        adapter.addData(data.getData());
        adapter.loadMoreComplete();
        if (data.getData().size() == 0) {
          // An empty page ends paging: after 16 items, a load with page 16 that returns 0 items
          // stops further requests.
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
    adapter = new ComboAdapter();
    // Load more is tied to xrView and its requests come back to this fragment.
    adapter.setOnLoadMoreListener(this, xrView);
    adapter.setOnItemClickListener(this);
    xrView.setAdapter(adapter);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The adapter parameter shadows the field; the item at the tapped position is cast to the
    // entry type to get its id.
    CourseGetHatListResp.DataBean bean = (CourseGetHatListResp.DataBean) adapter.getItem(position);
    ComboDetailsActivity.launch(mContext, bean.getId());
  }
}
