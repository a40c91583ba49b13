/*
 * Shows a study entry screen for a course record passed in through launch. The header is filled
 * from that record with teachers, end date and icon, then a request by its course number returns
 * chapters and courses shown in two lists. Tapping a chapter opens the video screen. Tapping a
 * course writes that course's id into the same record and opens the single-course study entry with
 * it, so the record is shared between loading and every course click.
 */
package com.telnelia.lwgk.ui.course.combo.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.course.ComboCourseReq;
import com.telnelia.lwgk.entity.course.ComboCourseResp;
import com.telnelia.lwgk.entity.course.MycourseResp;
import com.telnelia.lwgk.ui.course.recommend.activity.StudyEntryActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.VideDetailsActivity;
import com.telnelia.lwgk.ui.personal.adapter.TearchAdapter;
import com.telnelia.lwgk.view.ScrollListView;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.CommonAdapter;
import com.gm.lib.utils.ViewHolder;

public class ComboStudyEntryActivity extends SimpleActivity {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.tool_bar)
  Toolbar toolBar;
  @BindView(R.id.fl_parent)
  FrameLayout flParent;
  @BindView(R.id.iv_pic)
  ImageView ivPic;
  @BindView(R.id.recycler_teach)
  RecyclerView recyclerTeach;
  @BindView(R.id.ll)
  LinearLayout ll;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.scroll_free)
  ScrollListView scrollFree;
  @BindView(R.id.scroll_list)
  ScrollListView scrollList;
  private MycourseResp.DataBean dataBean;

  /**
   * Packs the record under the key "bean", which initEventAndData reads back, so both keys must
   * stay the same.
   */
  public static void launch(Context context, MycourseResp.DataBean bean) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("bean", bean);
    ActivityUtil.startActivity(context, ComboStudyEntryActivity.class, bundle);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_comboentry;

  }

  @Override
  protected void initEventAndData() {
    // Must be opened through launch(); loadData reads dataBean's fields with no null check.
    dataBean = (MycourseResp.DataBean) getIntent().getSerializableExtra("bean");
    // initView must run first because it gives recyclerTeach its layout manager before loadData
    // sets the adapter.
    initView();
    loadData();
  }

  private void initView() {
    tvTitle.setText("学习入口");
    setToolBar(toolBar, "");
    LinearLayoutManager manager = new LinearLayoutManager(mContext);
    // Horizontal, so the teacher list scrolls sideways in a single row.
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyclerTeach.setLayoutManager(manager);
  }

  private void loadData() {
    recyclerTeach.setAdapter(new TearchAdapter(mContext, dataBean.teacherList));
    tvDate.setText(dataBean.viewEndDate);
    // The icon is a path appended to a fixed upload base, so an icon of "/a.png" loads from the
    // base followed by "/a.png".
    Glide.with(mContext).load("http://www.edu-portal.example/lwgk/upload" + dataBean.icon).into(ivPic);
    ComboCourseReq req = new ComboCourseReq();
    // The course number is sent as text, e.g. 105 becomes "105".
    req.courseNo = String.valueOf(dataBean.courseNo);
    // Only success is handled here, so after a failed request both lists are never given an
    // adapter and stay empty.
    req.httpData(mContext, new GMApiHandler<ComboCourseResp>() {
      @Override
      public void onGMSuccess(final ComboCourseResp data) {
        scrollFree.setAdapter(new CommonAdapter<ComboCourseResp.DataBean.ChapterListBean>(mContext, data.data.chapterList, R.layout.cell_study_entry) {

          @Override
          public void convert(ViewHolder holder, final ComboCourseResp.DataBean.ChapterListBean bean, int position) {
            holder.setText(R.id.tv_name, bean.title);
            // Both lists share one cell layout, so its date and next button are hidden here.
            holder.getView(R.id.tv_date).setVisibility(View.GONE);
            holder.getView(R.id.btn_next).setVisibility(View.GONE);
            holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                VideDetailsActivity.launch(mContext, bean.url, bean.title, bean.id);

              }
            });
          }
        });
        scrollList.setAdapter(new CommonAdapter<ComboCourseResp.DataBean.CourseListBean>(mContext, data.data.courseList, R.layout.cell_study_entry) {

          @Override
          public void convert(ViewHolder holder, final ComboCourseResp.DataBean.CourseListBean bean, int position) {
            holder.setText(R.id.tv_name, bean.name);
            holder.getView(R.id.tv_date).setVisibility(View.GONE);
            holder.getView(R.id.btn_next).setVisibility(View.GONE);
            holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Overwrites courseNo on the record this screen holds, so the launched screen and
                // any later click see the chosen course's id; the header already shown is not
                // reloaded.
                dataBean.courseNo = bean.id;
                StudyEntryActivity.launch(mContext, dataBean);
              }
            });
          }
        });
      }
    });
  }
}
