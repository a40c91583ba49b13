/*
 * Shows the chapter list of one course whose number is passed in through the fragment arguments.
 * initData sends one chapter request and sets an adapter over the returned list when it succeeds,
 * so nothing shows until it answers, and refresh and load-more are turned off. Free chapters are
 * labelled and open VideDetailsActivity with their url, title and id. Other chapters are numbered
 * among themselves and ignore taps.
 */
package com.telnelia.lwgk.ui.course.video.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleFragment;
import com.telnelia.lwgk.entity.course.CourseChapterGetListReq;
import com.telnelia.lwgk.entity.course.CourseChapterGetListResp;
import com.telnelia.lwgk.ui.course.recommend.activity.VideDetailsActivity;
import com.gm.lib.net.GMApiHandler;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 视频课章节录播列表
 */
public class VideoCatalogFragment extends SimpleFragment {

    @BindView(R.id.xr_view)
    XRecyclerView xrView;
    private String courseNo;

    /**
     * Keeping courseNo in the arguments lets initData read it back, also after the system
     * recreates the fragment.
     */
    public static VideoCatalogFragment getInstance(String courseNo) {

        Bundle bundle = new Bundle();
        bundle.putString("courseNo", courseNo);
        VideoCatalogFragment fragment = new VideoCatalogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson_catalog;
    }

    @Override
    protected void initView() {
        xrView.setLayoutManager(new LinearLayoutManager(mContext));
        xrView.setPullRefreshEnabled(false);
        xrView.setLoadingMoreEnabled(false);
        xrView.setHasFixedSize(true);
    }

    @Override
    protected void initData() {
        // Needs creation through getInstance, because without arguments getArguments returns null
        // and this line throws.
        courseNo = getArguments().getString("courseNo");
        CourseChapterGetListReq req = new CourseChapterGetListReq();
        req.courseNo = courseNo;
        req.httpData(mContext, new GMApiHandler<CourseChapterGetListResp>() {
            @Override
            public void onGMSuccess(final CourseChapterGetListResp data) {
                // The adapter is built only on success, so a failed request leaves the list with
                // no adapter.
                xrView.setAdapter(new CommonAdapter<CourseChapterGetListResp.DataBean>(mContext, R.layout.cell_lesson3, data.data) {
                    @Override
                    protected void convert(ViewHolder holder, final CourseChapterGetListResp.DataBean dataBan, int position) {
                        holder.setText(R.id.tv_title, dataBan.title)
                                .setText(R.id.tv_date, dataBan.timeLength);
                        TextView tv_id = holder.getView(R.id.tv_id);
                        // Free chapters, chapterType 1, show "免费" and no duration. Other chapters
                        // show position minus the number of free chapters above them. For example,
                        // with one free chapter above, the chapter at position 3 shows 2.
                        if (dataBan.chapterType == 1) {
                            holder.setText(R.id.tv_id, "免费");
                            holder.getView(R.id.tv_date).setVisibility(View.GONE);
                            // Text size and tv_date visibility are set in both branches because
                            // rows are reused for chapters of the other kind.
                            tv_id.setTextSize(14);
                        } else {
                            // size is shared by all rows, so it is reset on each bind before it
                            // counts the free chapters above this one.
                            size = 0;
                            for (CourseChapterGetListResp.DataBean chapter : data.data.subList(0, data.data.indexOf(dataBan))) {
                                if (chapter.chapterType == 1) size++;
                            }
                            holder.setText(R.id.tv_id, (position - size) + "");
                            holder.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                            tv_id.setTextSize(12);
                        }
                        // The listener is replaced on every bind so a reused row opens the chapter
                        // it now shows.
                        holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dataBan.chapterType == 1) {
                                    VideDetailsActivity.launch(mContext, dataBan.url, dataBan.title, dataBan.id);
                                }
                            }
                        });
                    }
                });
            }

        });
    }

    /**
     * Count of free chapters above the chapter being bound, used to number the other chapters.
     */
    private int size = 0;
}
