/*
 * Lists the user's delivery addresses and lets the user add one. initEventAndData sets up the
 * toolbar and list, registers with the EventBus, then loads the list; each successful load
 * installs a new adapter built from the returned data. Tapping the right toolbar text opens
 * AddNewAddressActivity. A String event equal to this class's name, delivered on the main thread,
 * reloads the list. Registration in initView is undone in onDestroy.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.personal.AddressGetListReq;
import com.telnelia.lwgk.entity.personal.AddressGetListResp;
import com.telnelia.lwgk.ui.personal.adapter.AddressListAdapter;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;

import de.greenrobot.event.EventBus;

/**
 * 描述：收货地址
 */
public class AddressActivity extends SimpleActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    public static void launch(Context c) {
        ActivityUtil.startActivity(c, AddressActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address;
    }

    @Override
    protected void initEventAndData() {
        initView();
        getData();
    }

    private void initView() {
        tvTitle.setText("收货地址");
        tvRight.setText("添加");
        tvRight.setTextSize(14);
        setToolBar(toolBar, "");
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Registering here lets String events posted by other screens reach onEventMainThread. It
        // must be paired with the unregister in onDestroy, or the bus keeps a reference to this
        // activity.
        EventBus.getDefault().register(this);
    }

    /**
     * Can be called again at any time; each success builds a fresh adapter rather than updating
     * the old one.
     */
    public void getData() {
        AddressGetListReq req = new AddressGetListReq();
        req.httpData(mContext, new GMApiHandler<AddressGetListResp>() {
            @Override
            public void onGMSuccess(AddressGetListResp data) {
                AddressListAdapter adapter = new AddressListAdapter(mContext, data.getData());
                recycler.setAdapter(adapter);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        AddNewAddressActivity.launch(mContext);
    }

    /**
     * The bus calls this on the main thread for every posted String. Only a value equal to this
     * class's fully qualified name, such as
     * com.telnelia.lwgk.ui.personal.activity.AddressActivity, triggers a reload.
     */
    public void onEventMainThread(String refresh) {
        if (refresh.equals(AddressActivity.class.getName())) {
            getData();
        }
    }
}
