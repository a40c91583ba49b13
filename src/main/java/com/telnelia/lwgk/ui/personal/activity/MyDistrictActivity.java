/*
 * Lets the user pick their exam district from a server-supplied list and send the choice back. On
 * start it loads the list, shows the default district, and feeds the same list to both a
 * RecyclerView adapter and a search fragment. Search text shows, hides and filters that fragment.
 * Picks from the adapter arrive through onClick, which updates the label and currentId; the
 * toolbar's right button posts that shared value in an update request and then closes the screen.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.personal.BaseBeanResp;
import com.telnelia.lwgk.entity.personal.MyDistrictListReq;
import com.telnelia.lwgk.entity.personal.MyDistrictListResp;
import com.telnelia.lwgk.entity.personal.UpdataDistrictListReq;
import com.telnelia.lwgk.ui.personal.adapter.DistrictAdapter;
import com.telnelia.lwgk.ui.personal.fragment.DistrictSearchFragment;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyDistrictActivity extends SimpleActivity implements DistrictAdapter.OnClickListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    FrameLayout progress;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_current_district)
    TextView tvCurrentDistrict;

    /**
     * Starts this screen with no extras, so everything it shows comes from the request made in
     * initEventAndData.
     */
    public static void launch(Context context){
        ActivityUtil.startActivity(context, MyDistrictActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_district;
    }

    private DistrictAdapter adapter;
    @Override
    protected void initEventAndData() {
        tvTitle.setText("我的考区");
        setToolBar(toolBar, "");
        tvRight.setText("确定");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever currentId holds at tap time; before the list has loaded that is
                // the int default 0.
                UpdataDistrictListReq req=new UpdataDistrictListReq();
                req.testNo=currentId;
                req.httpData(mContext, new GMApiHandler<BaseBeanResp>() {
                    @Override
                    public void onGMSuccess(BaseBeanResp data) {
                        GMToastUtil.showToast("修改成功");
                        finish();
                    }
                });
            }
        });
        // Looked up before the request starts because the success callback uses the fragment to
        // bind the list, and initSearch uses it again.
        fragment = (DistrictSearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        MyDistrictListReq req=new MyDistrictListReq();
        req.httpData(mContext, new GMApiHandler<MyDistrictListResp>() {
            @Override
            public void onGMSuccess(MyDistrictListResp data) {
                // The default entry (defaultX) supplies both the label text here and the id that
                // marks the selected row and seeds currentId below.
                tvCurrentDistrict.setText(data.data.defaultX.subject);
                fragment.bindDatas(data.data.testList);
                progress.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                adapter = new DistrictAdapter(mContext, data.data.testList,data.data.defaultX.id);
                adapter.setOnclickListener(MyDistrictActivity.this);
                recyclerView.setAdapter(adapter);
                currentId=data.data.defaultX.id;
                // Called only after the list arrives, so the fragment already holds its data when
                // the first query reaches it.
                initSearch();
            }
        });
    }
    DistrictSearchFragment fragment;
    private void initSearch() {
        // The fragment starts hidden; only a non-blank query shows it.
        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false here and on text change leaves SearchView's default handling in
                // place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Whitespace-only text counts as empty and hides the fragment; show and hide run
                // only when the visibility would actually change.
                if (newText.trim().length() > 0) {
                    if (fragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(fragment).commit();
                    }
                } else {
                    if (!fragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
                    }
                }
                // Receives the untrimmed text on every change, including the empty string.
                fragment.bindQueryText(newText);
                return false;
            }
        });
    }
    List<String> data = new ArrayList<>();

    /**
     * Callback from DistrictAdapter when a row is picked; the new id is only stored here and is
     * sent when the right button is tapped.
     */
    @Override
    public void onClick(String district,int currentId) {
        tvCurrentDistrict.setText(district);
        this.currentId=currentId;
    }
    // 选中的id
    public int currentId;

    /**
     * Does nothing until the list has loaded, since adapter is null until then; it updates the
     * label and the adapter's selected row but leaves currentId unchanged.
     */
    public void searchChange(int id,String district){
        if(adapter!=null) {
            tvCurrentDistrict.setText(district);
            adapter.onStatusChanage(id);
        }
    }
}
