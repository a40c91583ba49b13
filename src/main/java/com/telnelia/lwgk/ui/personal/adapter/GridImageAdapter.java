/*
 * Shows the chosen pictures in a grid and, while fewer than selectMax are chosen, one extra cell
 * at the end that starts picking more. getItemCount and getItemViewType work together so that the
 * extra cell is always at position list.size(). Tapping it calls the listener supplied to the
 * constructor. Pictures load through Glide from each item's compressed file path.
 */
package com.telnelia.lwgk.ui.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.telnelia.lwgk.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：已选图片网格，未选满时末尾显示添加按钮
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_ADD = 2;

    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The default limit is 9; setSelectMax changes it.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // The list is kept by reference, and no change notification is sent here.
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // For example, with a limit of 9 and 3 pictures the grid has 4 cells, the last one being
        // the add cell. With 9 pictures it has 9 cells and no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, no position equals list.size(), so every cell is a picture.
        if (position == list.size()) {
            return TYPE_ADD;
        }
        return TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cell_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Cancelling any Glide load still pending for this reused view keeps a late picture
            // from covering the add icon.
            Glide.clear(holder.ivImage);
            holder.ivImage.setImageResource(android.R.drawable.ic_input_add);
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            // The click listener is removed because this view may earlier have been the add cell.
            holder.ivImage.setOnClickListener(null);
            Glide.with(context).load(new File(list.get(position).getCompressPath())).into(holder.ivImage);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        ViewHolder(View view) {
            super(view);
            ivImage = (ImageView) view.findViewById(R.id.iv_image);
        }
    }
}
