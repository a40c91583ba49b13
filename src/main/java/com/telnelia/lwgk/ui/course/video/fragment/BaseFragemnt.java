/*
 * Abstract base for the home-page video lists. It sets up a pull-to-refresh list, a filter bar and
 * a my-courses entry, and leaves fetching to the subclass's getData. On start it shows the refresh
 * spinner and calls getData, and it also loads the subject list behind the subject filter. Picking
 * a subject or fee option in the shared popup stores subjectNo or money and calls getData again,
 * so subclasses read those public fields when they build their request. Subclasses supply
 * load-more and item-click handling through the two listener interfaces.
 */
package com.telnelia.lwgk.ui.course.video.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.base.SimpleFragment;
import com.telnelia.lwgk.entity.course.SubjectGetListReq;
import com.telnelia.lwgk.entity.course.SubjectGetListResp;
import com.telnelia.lwgk.ui.personal.activity.MyCourseActivity;
import com.telnelia.lwgk.ui.user.activity.LoginActivity;
import com.telnelia.lwgk.view.SubjectPopup;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMDipHelper;
import com.wx.android.common.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 该Fragment用来封装主页的视频Fragment方法和公共控件
 */
public abstract class BaseFragemnt extends SimpleFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.swipe_view)
    protected SwipeRefreshLayout swipeView;
    @BindView(R.id.xr_view)
    protected RecyclerView xrView;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_is_toll)
    TextView tvIsToll;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_my_course)
    LinearLayout llMyCourse;
    /**
     * One popup serves both filters, and opening either one dismisses the one shown before.
     */
    private SubjectPopup popup;
    /**
     * Selected row indexes are kept so a reopened popup marks the previous choice.
     */
    private int selectedSubjectId, selectedTollId;

    public int courseType;   //课程类型
    public int type;        //课程类型

    //筛选条件
    private List<String> subjectData;
    /**
     * subjectData index i maps to resp.data index i - 1, because index 0 is the added "全部" entry.
     */
    private SubjectGetListResp resp;
    public int subjectNo;              //科目编号
    public int money = 1;               //1.全部 2.收费  0.免费

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initView() {
        swipeView.setColorSchemeResources(R.color.orange);   //竖轴指示器颜色集合
        xrView.setLayoutManager(new LinearLayoutManager(mContext));
        xrView.setHasFixedSize(true);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Nothing in this class clears the spinner, so getData must turn it off when its
                // request ends.
                getData();
            }
        });
    }

    @Override
    protected void initData() {

        // Posted to the view's queue so the spinner is switched on after the view is attached and
        // laid out, and getData runs in the same step.
        swipeView.post(new Runnable() {
            @Override
            public void run() {
                swipeView.setRefreshing(true);
                getData();
            }
        });
        // Until this request succeeds, subjectData is null and taps on the subject filter do
        // nothing.
        getSubjectList();
    }

    /***********************************
     * 该方法用来加载分类科目列表
     *********************************/
    public void getSubjectList() {
        SubjectGetListReq req = new SubjectGetListReq();
        req.type = 0;
        req.httpData(mContext, new GMApiHandler<SubjectGetListResp>() {
            @Override
            public void onGMSuccess(SubjectGetListResp data) {
                // The list is rebuilt on each success, with "全部" first and the subjects after it
                // in response order.
                subjectData = new ArrayList<>();
                subjectData.add("全部");
                for (SubjectGetListResp.Bean bean : data.data) {
                    subjectData.add(bean.subject);
                }
                resp = data;
            }
        });
    }


    /**
     * 该方法用来请求数据
     */
    public abstract void getData();

    @OnClick({R.id.tv_subject, R.id.tv_is_toll, R.id.ll_my_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_subject:
                subjectPopu();
                break;
            case R.id.tv_is_toll:
                isToll();
                break;
            case R.id.ll_my_course:
                // Users who are not logged in go to login instead of their course list.
                if (App.getInstance().isLogin()) {
                    MyCourseActivity.launch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
        }
    }

    /**
     * 科目筛选
     **/
    private void subjectPopu() {
        if (popup != null) {
            popup.dismiss();
        }

        if (subjectData != null) {
            int screenHeight = DisplayUtils.getScreenHeight(mContext);
            // Popup height is the screen height minus the filter bar and 74dp. For example, a
            // 1920px screen with a 120px bar and 74dp at density 3 (222px) gives 1578px.
            popup = new SubjectPopup(getActivity(), screenHeight - llTop.getHeight() - GMDipHelper.dip2px(mContext, 74), new SubjectPopup.OnItemClick() {
                @Override
                public void onClick(int position) {
                    tvSubject.setText(subjectData.get(position));
                    selectedSubjectId = position;
                    // Without resp, only the label and the marked index change and nothing is
                    // reloaded.
                    if (resp != null) {
                        // Row 0 is "全部" and sends subjectNo 0. Row 3, for example, takes the id of
                        // resp.data entry 2.
                        if (position == 0) {
                            subjectNo = 0;
                        } else {
                            subjectNo = resp.data.get(position - 1).id;
                        }
                        getData();
                    }
                }
            });
            popup.selecetid = selectedSubjectId;
            popup.setData(subjectData);
            popup.showAsDropDown(llTop, 0, 0);
        }
    }

    /**
     * 是否收费
     */
    private void isToll() {
        if (popup != null) {
            popup.dismiss();
        }
        final List<String> data = new ArrayList<>();
        data.add("全部");
        data.add("收费");
        data.add("免费");
        int screenHeight = DisplayUtils.getScreenHeight(mContext);
        popup = new SubjectPopup(getActivity(), screenHeight - llTop.getHeight() - GMDipHelper.dip2px(mContext, 74), new SubjectPopup.OnItemClick() {
            @Override
            public void onClick(int position) {
                tvIsToll.setText(data.get(position));
                selectedTollId = position;

                // Row positions are not money values: row 0 "全部" sends 1, row 1 "收费" sends 2 and
                // row 2 "免费" sends 0.
                if (position == 0) {
                    money = 1;
                } else if (position == 1) {
                    money = 2;
                } else {
                    money = 0;
                }
                // Each choice reloads at once with the new money value and the current subjectNo.
                getData();
            }
        });
        popup.selecetid = selectedTollId;
        popup.setData(data);
        popup.showAsDropDown(llTop, 0, 0);
    }
}
