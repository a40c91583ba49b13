/*
 * Lists items by subject with a mark on the one whose id equals the current id, and reports row
 * taps to an optional listener.
 */
package com.telnelia.lwgk.ui.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.personal.MyDistrictListResp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DistrictAdapter extends CommonAdapter<MyDistrictListResp.DataBean.TestListBean> {
    private OnClickListener mOnClickListener;
    /**
     * Id of the marked item, not a position; every bind compares each item's id against it.
     */
    private int currentdId;
    public DistrictAdapter(Context context, List<MyDistrictListResp.DataBean.TestListBean> datas,int currentId) {
        super(context, R.layout.cell_disitrict, datas);
        this.currentdId=currentId;
    }

    @Override
    protected void convert(ViewHolder holder, final MyDistrictListResp.DataBean.TestListBean bean, int position) {
        holder.setText(R.id.tv_name, bean.subject);
        ImageView iv_current = (ImageView) holder.getView(R.id.iv_selected);
        if (currentdId == bean.id) {
            iv_current.setVisibility(View.VISIBLE);
        } else {
            iv_current.setVisibility(View.GONE);
        }
        holder.getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is stored before the listener runs, and the whole list is redrawn
                // afterwards so the old mark clears and the new one shows.
                currentdId = bean.id;
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(bean.subject, bean.id);
                }
                notifyDataSetChanged();
            }
        });

    }
    /**
     * Moves the mark from outside and redraws; the listener is not called.
     */
    public void onStatusChanage(int cId) {
        this.currentdId = cId;
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        void onClick(String subject, int id);
    }

    public void setOnclickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
