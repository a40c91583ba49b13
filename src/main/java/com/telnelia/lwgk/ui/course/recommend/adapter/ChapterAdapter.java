/*
 * RecyclerView adapter over a private copy of live-room chat messages. refreshData() replaces the
 * whole copy and redraws the list. Each row inflates cell_live_message and shows the sender's name
 * and the content, joined by a full-width colon.
 */
package com.telnelia.lwgk.ui.course.recommend.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baijiahulian.livecore.models.imodels.IMessageModel;
import com.telnelia.lwgk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：直播间聊天消息列表，每条显示 发送人：内容
 */
public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ViewHolder> {

    private List<IMessageModel> data = new ArrayList<>();

    /**
     * Copies the elements, so later changes to the caller's list reach the adapter only through
     * another refreshData() call. The list must not be null, because addAll throws on null.
     */
    public void refreshData(List<IMessageModel> list) {
        data.clear();
        data.addAll(list);
        // Redraws every row, since any position may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_live_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IMessageModel message = data.get(position);
        // Reads getFrom().getName() directly, so each message needs a sender. For example, sender
        // "Teacher" with content "hello" shows as "Teacher：hello".
        holder.tvMessage.setText(message.getFrom().getName() + "：" + message.getContent());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMessage;

        ViewHolder(View view) {
            super(view);
            // Looked up once per holder, so binding a row does not call findViewById again.
            tvMessage = (TextView) view.findViewById(R.id.tv_message);
        }
    }
}
