/*
 * Edits an existing delivery address, using the parent's layout, pickers and checks. The address
 * arrives as a Serializable extra under "bean". initEventAndData fills the form and the province
 * and city fields from it, and save sends an update request keyed by the address id. On success it
 * reuses the parent's onSaved for the refresh events and closing.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.content.Context;
import android.os.Bundle;

import com.telnelia.lwgk.entity.personal.AddressGetListResp;
import com.telnelia.lwgk.entity.personal.AddressupdateReq;
import com.telnelia.lwgk.entity.personal.BaseBeanResp;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMToastUtil;

/**
 * 描述：编辑收货地址，与新增地址共用布局和绑定
 */
public class EditNewAddressActivity extends AddNewAddressActivity {

    private AddressGetListResp.DataBean bean;

    /**
     * The key "bean" must match the one read in initEventAndData.
     */
    public static void launch(Context context, AddressGetListResp.DataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        ActivityUtil.startActivity(context, EditNewAddressActivity.class, bundle);
    }

    @Override
    protected void initEventAndData() {
        // The parent runs first so its toolbar setup is done; the new title then replaces the
        // parent's one.
        super.initEventAndData();
        tvTitle.setText("编辑收货地址");
        bean = (AddressGetListResp.DataBean) getIntent().getExtras().getSerializable("bean");
        // Preloading the fields, not just the labels, lets checkInput pass and chooseCity find the
        // province row without picking again.
        province = bean.getProvince();
        city = bean.getCity();
        etName.setText(bean.getNickName());
        etPhone.setText(bean.getPhone());
        tvProvince.setText(province);
        tvCity.setText(city);
        etAddress.setText(bean.getAddress());
        etPostCode.setText(bean.getZipCode());
    }

    @Override
    protected void save() {
        AddressupdateReq req = new AddressupdateReq();
        // addressNo tells the server which stored address to replace, with the id taken from the
        // bean that was passed in.
        req.addressNo = bean.getId();
        req.nickName = etName.getText().toString().trim();
        req.phone = etPhone.getText().toString().trim();
        req.province = province;
        req.city = city;
        req.address = etAddress.getText().toString().trim();
        req.zipCode = etPostCode.getText().toString().trim();
        req.httpData(mContext, new GMApiHandler<BaseBeanResp>() {
            @Override
            public void onGMSuccess(BaseBeanResp data) {
                GMToastUtil.showToast("修改成功");
                onSaved();
            }
        });
    }
}
