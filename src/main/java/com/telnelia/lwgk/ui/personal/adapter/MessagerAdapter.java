/*
 * Binds each message row in a RecyclerView: title, text and creation date go to three text views,
 * and iconNo picks the tag icon.
 */
package com.telnelia.lwgk.ui.personal.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.personal.MessagerResp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MessagerAdapter extends CommonAdapter<MessagerResp.DataBean> {
    public MessagerAdapter(Context context, List<MessagerResp.DataBean> datas) {
        super(context, R.layout.cell_message, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MessagerResp.DataBean bean, int position) {
        // The fields are set in one chain because each setText returns the holder.
        holder.setText(R.id.tv_type, bean.title)
                .setText(R.id.tv_content, bean.msg)
                .setText(R.id.tv_date, bean.createDate);
        ImageView iv_tag = (ImageView) holder.getView(R.id.iv_tag);
        // Only iconNo values 1 to 5 set an icon. Any other value clears it, so a recycled view
        // does not keep the icon it showed before.
        switch (bean.iconNo) {
            case 1:
                iv_tag.setImageResource(R.mipmap.msg1);
                break;
            case 2:
                iv_tag.setImageResource(R.mipmap.msg2);
                break;
            case 3:
                iv_tag.setImageResource(R.mipmap.msg3);
                break;
            case 4:
                iv_tag.setImageResource(R.mipmap.msg4);
                break;
            case 5:
                iv_tag.setImageResource(R.mipmap.msg5);
                break;
            default:
                iv_tag.setImageDrawable(null);
                break;
        }
    }
}
