/*
 * Shows the online support chat as a list. Each row shows the message time, then either the
 * right-hand bubble for messages the user sent or the left-hand bubble for everything else. The
 * text passes through FaceConversionUtil, so any ":name:" code appears as its emoji picture.
 */
package com.telnelia.lwgk.ui.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gm.lib.utils.GMDateUtil;
import com.moor.imkf.model.entity.FromToMessage;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.util.FaceConversionUtil;

import java.util.List;

/**
 * 描述：在线客服聊天消息列表，自己发送的消息在右侧，客服的消息在左侧
 */
public class ChatAdapter extends CommonAdapter<FromToMessage> {

    public ChatAdapter(Context context, int layoutId, List<FromToMessage> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FromToMessage message, int position) {
        // message.when is turned into a String and formatted by GMDateUtil to year, month, day,
        // hour and minute.
        holder.setText(R.id.tv_time, GMDateUtil.getDate(String.valueOf(message.when), GMDateUtil.dateFormatYMDHM));
        // Both bubbles are set to shown or hidden on every bind, because recycled rows keep the
        // visibility they had for an earlier message.
        if (FromToMessage.MSG_TYPE_SEND.equals(message.userType)) {
            holder.getView(R.id.ll_left).setVisibility(View.GONE);
            holder.getView(R.id.ll_right).setVisibility(View.VISIBLE);
            showContent((TextView) holder.getView(R.id.tv_right_content), message.message);
        } else {
            holder.getView(R.id.ll_right).setVisibility(View.GONE);
            holder.getView(R.id.ll_left).setVisibility(View.VISIBLE);
            showContent((TextView) holder.getView(R.id.tv_left_content), message.message);
        }
    }

    private void showContent(TextView content, String message) {
        // The TextView is passed in so each emoji is drawn at that view's text size.
        content.setText(FaceConversionUtil.getInstace().getExpressionString(mContext, message, content));
    }
}
