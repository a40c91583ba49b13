/*
 * Shows the chapter list of one course, whose number arrives through the fragment arguments set by
 * getInstance. initView configures the XRecyclerView with pull-to-refresh and load-more both off.
 * initData then fetches the whole chapter list in one request and attaches an adapter built from
 * the response. Each row shows a title and a date range. Free chapters (chapterType 1) get the
 * free label and can be tapped to open VideDetailsActivity, while the others get a running number
 * that skips the free ones.
 */
package com.telnelia.lwgk.ui.course.recommend.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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
 * 课程目录
 */
public class LessonCatalogFragment extends SimpleFragment {
    @BindView(R.id.xr_view)
    XRecyclerView xrView;
    private String courseNo;
    /**
     * Scratch counter shared by every row bind; it is reset at each bind and then holds the number
     * of free chapters that come before the row being bound.
     */
    private int size = 0;

    /**
     * Creates the fragment through this method rather than the constructor so the course number
     * lives in the arguments Bundle; initData reads it back under the same "courseNo" key.
     */
    public static LessonCatalogFragment getInstance(String courseNo) {
        Bundle bundle = new Bundle();
        bundle.putString("courseNo", courseNo);
        LessonCatalogFragment fragment = new LessonCatalogFragment();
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
        // getArguments returns the Bundle only if the fragment was created through getInstance.
        courseNo = getArguments().getString("courseNo");
        Log.e("inroom", "inroom");
        CourseChapterGetListReq req = new CourseChapterGetListReq();
        req.courseNo = courseNo;
        req.httpData(this.mContext, new GMApiHandler<CourseChapterGetListResp>() {
            @Override
            public void onGMSuccess(final CourseChapterGetListResp data) {
                // The adapter is created only after a successful response, so until then, or after
                // a failed request, the list has no adapter and shows nothing.
                xrView.setAdapter(new CommonAdapter<CourseChapterGetListResp.DataBean>(mContext, R.layout.cell_lesson3, data.data) {
                    @Override
                    protected void convert(ViewHolder holder, final CourseChapterGetListResp.DataBean dataBan, int position) {
                        holder.setText(R.id.tv_title, dataBan.title)
                              .setText(R.id.tv_date, dataBan.startDate + " - " + dataBan.endDate);
                        TextView tv_id = holder.getView(R.id.tv_id);
                        if (dataBan.chapterType == 1) {
                            holder.setText(R.id.tv_id, "免费");
                            holder.getView(R.id.tv_date).setVisibility(View.GONE);
                            tv_id.setTextSize(14);
                        } else {
                            // The number leaves out the free chapters above this one.
                            size = 0;
                            // Finds the row's place in data.data with indexOf and counts the free
                            // chapters before it; the shown number is position minus that count,
                            // so a row bound at position 4 with two free chapters ahead of it
                            // shows 2.
                            for (CourseChapterGetListResp.DataBean chapter : data.data.subList(0, data.data.indexOf(dataBan))) {
                                if (chapter.chapterType == 1) size++;
                            }
                            holder.setText(R.id.tv_id, "" + (position - size));
                            holder.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                            tv_id.setTextSize(12);
                        }
                        // This runs after the branch above and overwrites the date range with the
                        // lesson length; a free chapter's date view stays hidden, though.
                        if (dataBan.chapterStatus == 3) {
                            holder.setText(R.id.tv_date, "本节课共" + dataBan.timeLength);
                        }
                        // Rows are recycled, so a fresh listener is attached on every bind,
                        // capturing this row's bean; taps on chapters that are not free do
                        // nothing.
                        holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dataBan.chapterType == 1)
                                    VideDetailsActivity.launch(mContext, dataBan.url, dataBan.title, dataBan.id);
                            }
                        });
                    }
                });
            }
        });
    }
}
