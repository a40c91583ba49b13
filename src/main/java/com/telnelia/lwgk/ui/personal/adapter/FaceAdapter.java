/*
 * Fills one page of the emoji grid with one ImageView per ChatEmoji. Views are reused when the
 * grid passes in an old one, and each cell is the full width of its column and 32dp tall. The
 * ImageView is built in code, so no layout file is needed.
 */
package com.telnelia.lwgk.ui.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.gm.lib.utils.GMDipHelper;
import com.moor.imkf.model.entity.ChatEmoji;

import java.util.List;

/**
 * 描述：表情页的GridView适配器
 */
public class FaceAdapter extends BaseAdapter {
    private Context context;
    private List<ChatEmoji> data;

    public FaceAdapter(Context context, List<ChatEmoji> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The data list is kept by reference, so the grid sees later changes to it only after it
        // is told to refresh.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A new cell is built only when there is no old view to reuse, and the size and scale type
        // are set just once per view.
        if (convertView == null) {
            imageView = new ImageView(context);
            int size = GMDipHelper.dip2px(context, 32);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            imageView = (ImageView) convertView;
        }
        ChatEmoji emoji = data.get(position);
        // An id of 0 gives a blank cell. The drawable is cleared so a reused view does not keep
        // the previous emoji's picture.
        if (emoji.getId() == 0) {
            imageView.setImageDrawable(null);
        } else {
            imageView.setImageResource(emoji.getId());
        }
        return imageView;
    }
}
