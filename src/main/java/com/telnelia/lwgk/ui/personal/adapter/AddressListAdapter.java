/*
 * Shows the user's addresses in a RecyclerView and lets each row delete itself, open its editor or
 * become the default. Delete and default changes update the local list and redraw at once, then
 * send a request; on success either request posts PersonalActivity's class name on the default
 * EventBus as a string event.
 */
package com.telnelia.lwgk.ui.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.personal.AddressDelReq;
import com.telnelia.lwgk.entity.personal.AddressGetListResp;
import com.telnelia.lwgk.entity.personal.BaseBeanResp;
import com.telnelia.lwgk.entity.personal.UpdataDefaultReq;
import com.telnelia.lwgk.ui.personal.activity.EditNewAddressActivity;
import com.telnelia.lwgk.ui.personal.activity.PersonalActivity;
import com.gm.lib.net.GMApiHandler;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AddressListAdapter extends CommonAdapter<AddressGetListResp.DataBean> {
    public AddressListAdapter(Context context, List<AddressGetListResp.DataBean> datas) {
        super(context, R.layout.cell_address, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, final AddressGetListResp.DataBean dataBean, int position) {
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed locally before the request is sent, so it is gone from the
                // list whether or not the server call succeeds.
                mDatas.remove(holder.getAdapterPosition());
                notifyItemRemoved(holder.getAdapterPosition());
                AddressDelReq req = new AddressDelReq();
                req.addressNo = dataBean.getId();
                req.httpData(mContext, new GMApiHandler<BaseBeanResp>() {
                    @Override
                    public void onGMSuccess(BaseBeanResp data) {
                        EventBus.getDefault().post(PersonalActivity.class.getName());
                    }
                });
            }
        });
        holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing happens in another activity; this row is not redrawn from here.
                EditNewAddressActivity.launch(mContext, dataBean);
            }
        });
        CheckBox checkBox = holder.getView(R.id.checkbox);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // only one address can be the default
                for (AddressGetListResp.DataBean datas : mDatas) {
                    datas.setState(0);
                }
                // Set after the loop has cleared every item, so this item ends up as the only one
                // with state 1; all rows are then redrawn so the check moves.
                dataBean.setState(1);
                notifyItemRangeChanged(0, mDatas.size());
                UpdataDefaultReq req = new UpdataDefaultReq();
                req.addressNo = dataBean.getId();
                req.httpData(mContext, new GMApiHandler<BaseBeanResp>() {
                    @Override
                    public void onGMSuccess(BaseBeanResp data) {
                        EventBus.getDefault().post(PersonalActivity.class.getName());
                    }
                });
            }
        });
        // The checkbox is set from state on every bind, so a recycled row shows the right mark and
        // the redraw after a tap replaces the box's own toggle.
        if (dataBean.getState() == 1) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // Province, city and street are joined with three spaces, e.g. A, B and C give "A   B
        // C".
        holder.setText(R.id.tv_name, dataBean.getNickName())
                .setText(R.id.tv_phone, dataBean.getPhone())
                .setText(R.id.tv_address, dataBean.getProvince() + "   " +
                        dataBean.getCity() + "   " + dataBean.getAddress())
                .setText(R.id.tv_postcode, "邮编：" + dataBean.getZipCode());
    }
}
