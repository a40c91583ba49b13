/*
 * Lists payment vouchers with a single-choice checkbox, showing each voucher's value, code, course
 * name and expiry. mPosition holds the checked row. Tapping a checkbox reports to the listener,
 * stores the tapped position and redraws every row so only that one stays checked.
 */
package com.telnelia.lwgk.ui.course.recommend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.course.PayVoucherResp;
import com.gm.lib.utils.GMStrUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DaijiAdapter extends CommonAdapter<PayVoucherResp.DataBean> {
    /**
     * Starts at 0, so the first row is checked before any tap. unCheckAll restores this same
     * value.
     */
    private int mPosition = 0;

    public DaijiAdapter(Context context, List<PayVoucherResp.DataBean> datas) {
        super(context, R.layout.cell_use_voucher, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PayVoucherResp.DataBean dataBean, final int position) {
        final CheckBox checkBox = holder.getView(R.id.checkbox);
        if (position == mPosition) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckListener != null) {
                    // The listener receives position minus one, so a tap on row 2 reports 1, while
                    // mPosition keeps the raw 2.
                    onCheckListener.Oncheck(position-1);
                }
                mPosition = position;
                // A full refresh is needed because the previously checked row, wherever it is,
                // must be redrawn unchecked.
                notifyDataSetChanged();
            }
        });
        holder.setText(R.id.tv_price, "¥" + GMStrUtil.getMoney(dataBean.denomination))
                .setText(R.id.tv_no, dataBean.code)
                .setText(R.id.tv_content, dataBean.courseName)
                .setText(R.id.tv_date2, "有效期：" + dataBean.stopDate);
    }

    public void unCheckAll() {
        mPosition = 0;
        notifyDataSetChanged();
    }

    public void setOnchckListerer(OnCheckListener onchckListerer) {
        this.onCheckListener = onchckListerer;
    }

    public interface OnCheckListener {
        void Oncheck(int position);
    }

    private OnCheckListener onCheckListener;

}
