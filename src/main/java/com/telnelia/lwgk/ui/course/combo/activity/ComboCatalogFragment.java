/*
 * Shows a combo course's catalog in two lists: free chapters and the courses the combo contains.
 * The course number comes from the arguments that getInstance stores; initData sends a
 * ComboCourseReq for it, and the success callback fills both list views with adapters. Tapping a
 * row opens a detail screen chosen from that row's data.
 */
package com.telnelia.lwgk.ui.course.combo.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleFragment;
import com.telnelia.lwgk.entity.course.ComboCourseReq;
import com.telnelia.lwgk.entity.course.ComboCourseResp;
import com.telnelia.lwgk.ui.course.face.activity.FaceDetailsActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.RecoLessonDetails;
import com.telnelia.lwgk.ui.course.recommend.activity.VideDetailsActivity;
import com.telnelia.lwgk.ui.course.video.activity.VideoDetailsActivity;
import com.telnelia.lwgk.view.ScrollListView;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.CommonAdapter;
import com.gm.lib.utils.GMStrUtil;
import com.gm.lib.utils.ViewHolder;

public class ComboCatalogFragment extends SimpleFragment {

    /**
     * Package-visible so the generated binding can assign both lists directly.
     */
    @BindView(R.id.scroll_free)
    ScrollListView scrollFree;
    @BindView(R.id.scroll_list)
    ScrollListView scrollList;
    private String courseNo;

    /**
     * Stores courseNo under the key that initData reads back; the fragment must be built here for
     * getArguments to be non-null there.
     */
    public static ComboCatalogFragment getInstance(String courseNo) {
        Bundle bundle = new Bundle();
        bundle.putString("courseNo", courseNo);
        ComboCatalogFragment fragment = new ComboCatalogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_combo_catalog;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Throws if the fragment was not created through getInstance, since getArguments then
        // returns null.
        courseNo = getArguments().getString("courseNo");
        ComboCourseReq req = new ComboCourseReq();
        req.courseNo = courseNo;
        req.httpData(mContext, new GMApiHandler<ComboCourseResp>() {
            @Override
            public void onGMSuccess(final ComboCourseResp data) {
                // The chapter list fills the free list; every row is labelled "Free" in place of a
                // number, and its date view is hidden.
                scrollFree.setAdapter(new CommonAdapter<ComboCourseResp.DataBean.ChapterListBean>(mContext, data.data.chapterList, R.layout.cell_lesson3) {
                    @Override
                    public void convert(ViewHolder holder, final ComboCourseResp.DataBean.ChapterListBean bean, int position) {
                        holder.setText(R.id.tv_id, "免费").setText(R.id.tv_title, bean.title);
                        holder.getView(R.id.tv_date).setVisibility(View.GONE);
                        holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Chapters pass their url, title and id straight to
                                // VideDetailsActivity.
                                VideDetailsActivity.launch(mContext,bean.url,bean.title,bean.id);
                            }
                        });
                    }
                });
                scrollList.setAdapter(new CommonAdapter<ComboCourseResp.DataBean.CourseListBean>(mContext, data.data.courseList, R.layout.cell_combochapter) {
                    @Override
                    public void convert(ViewHolder holder, final ComboCourseResp.DataBean.CourseListBean bean, int position) {
                        // Rows are numbered from one: position 0 shows "1", position 4 shows "5".
                        holder.setText(R.id.tv_id, "" + (position + 1)).setText(R.id.tv_title, bean.name);
                        holder.getView(R.id.tv_date).setVisibility(View.GONE);
                        // finalAmount is turned into a string and formatted by GMStrUtil.getMoney,
                        // then shown with a ¥ prefix.
                        String money = GMStrUtil.getMoney(String.valueOf(bean.finalAmount));

                        holder.setText(R.id.tv_price, "¥" + money);
                        holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // type picks the screen: 0 opens RecoLessonDetails, 1 opens
                                // VideoDetailsActivity, and any other value, such as 2, opens
                                // FaceDetailsActivity with the flag true.
                                if (bean.type == 0) {
                                    RecoLessonDetails.launch(mContext, bean.id);
                                } else if (bean.type == 1) {
                                    VideoDetailsActivity.launch(mContext, bean.id);
                                } else {
                                    FaceDetailsActivity.launch(mContext, bean.id, true);
                                }
                            }
                        });
                    }
                });
            }
        });

    }

}
