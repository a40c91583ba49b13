/*
 * A full-width popup of a caller-given height, listing strings in a ListView. A tap on a row
 * records it in selecetid, reports its position and closes the popup. A tap elsewhere on the
 * content view also closes it. The private adapter reads the popup's data list and selecetid each
 * time it builds a row, so setData shows at once through notifyDataSetChanged. A new selection
 * shows the next time the rows are drawn.
 */
package com.telnelia.lwgk.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telnelia.lwgk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：筛选下拉列表，选中项 selecetid 高亮，点击后回调位置并关闭
 */
public class SubjectPopup extends PopupWindow {

    public interface OnItemClick {
        void onClick(int position);
    }

    /**
     * Starts at 0, so the first row is highlighted before any tap. It is public, so a caller can
     * preset it.
     */
    public int selecetid;
    private Activity activity;
    private OnItemClick onItemClick;
    private List<String> data = new ArrayList<>();
    private SubjectAdapter adapter;

    public SubjectPopup(Activity activity, int height, OnItemClick onItemClick) {
        super(activity);
        this.activity = activity;
        this.onItemClick = onItemClick;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_subject, null);
        ListView lvSubject = (ListView) view.findViewById(R.id.lv_subject);
        adapter = new SubjectAdapter();
        lvSubject.setAdapter(adapter);
        lvSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before the callback, so the callback sees the new selection.
                selecetid = position;
                // Uses the outer field, because the local onItemClick here names the listener
                // method.
                SubjectPopup.this.onItemClick.onClick(position);
                dismiss();
            }
        });
        // A click on the root view, outside the rows, closes the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(height);
        // Focusable, outside-touchable and a background together let an outside tap or the back
        // key dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setData(List<String> data) {
        // The caller's list is kept as is, not copied. Later changes to it show after the next
        // notify.
        this.data = data;
        adapter.notifyDataSetChanged();
    }

    private class SubjectAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are recycled. Both branches below set a color, so a reused row never keeps
                // an old highlight.
                convertView = LayoutInflater.from(activity).inflate(R.layout.cell_subject, parent, false);
            }
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
            tvName.setText(data.get(position));
            if (position == selecetid) {
                tvName.setTextColor(Color.parseColor("#ff8a00"));
            } else {
                tvName.setTextColor(Color.parseColor("#333333"));
            }
            return convertView;
        }
    }
}
