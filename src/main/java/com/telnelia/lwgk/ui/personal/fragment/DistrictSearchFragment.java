/*
 * Shows a searchable list of districts inside MyDistrictActivity and lets the user pick one. The
 * host first passes the full list to bindDatas, which builds a SearchAdapter over a copy of it.
 * bindQueryText then runs the adapter's filter; a query that arrives before any data is kept in
 * mQueryText and applied when bindDatas runs. The selection lives in the host activity's
 * currentId, which each row compares against and each click writes before the host's searchChange
 * is called.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.personal.MyDistrictListResp;
import com.telnelia.lwgk.ui.personal.activity.MyDistrictActivity;

import java.util.ArrayList;
import java.util.List;

public class DistrictSearchFragment extends Fragment {
    RecyclerView recy;
    TextView tvNoResult;
    private SearchAdapter mAdapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_district, container, false);
        recy = (RecyclerView) view.findViewById(R.id.recy);
        tvNoResult = (TextView) view.findViewById(R.id.tv_no_result);
        return view;
    }

    /**
     * Full unfiltered list; every filter pass scans this, while the adapter's items hold only the
     * current matches.
     */
    List<MyDistrictListResp.DataBean.TestListBean> mDatas;
    /**
     * Query that arrived before any data, already lowercased; only bindDatas reads it.
     */
    private String mQueryText;

    /**
     * Uses recy, so it must run after onCreateView has inflated the view.
     */
    public void bindDatas(List<MyDistrictListResp.DataBean.TestListBean> mDatas) {
        this.mDatas = mDatas;
        // Each call builds a new adapter holding a copy of the list passed now.
        mAdapter = new SearchAdapter();
        recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy.setHasFixedSize(true);
        recy.setAdapter(mAdapter);
        // Applies a query that was stored before the data existed, so an early search still takes
        // effect.
        if (mQueryText != null) {
            mAdapter.getFilter().filter(mQueryText);
        }

    }

    /**
     * Lowercases the text to match the lowercased subjects in performFiltering. Before bindDatas
     * the text is only stored; afterwards an empty text is ignored and the list keeps its last
     * filtered rows.
     */
    public void bindQueryText(String newText) {
        if (mDatas == null) {
            mQueryText = newText.toLowerCase();
        } else {
            if (!TextUtils.isEmpty(newText))
                mAdapter.getFilter().filter(newText.toLowerCase());
        }
    }

    private class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> implements Filterable {
        private List<MyDistrictListResp.DataBean.TestListBean> items = new ArrayList<>();

        /**
         * Copies mDatas, so bindDatas must have set it first.
         */
        public SearchAdapter() {
            items.clear();
            items.addAll(mDatas);
        }
        @Override
        public SearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.cell_disitrict, parent, false);
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(SearchAdapter.ViewHolder holder, final int position) {
            holder.tv_name.setText(items.get(position).subject);
            // The check icon shows only on the row whose id equals the host's currentId; the cast
            // requires the host activity to be a MyDistrictActivity.
            if (((MyDistrictActivity) getActivity()).currentId == items.get(position).id) {
                holder.iv_selected.setVisibility(View.VISIBLE);
            } else {
                holder.iv_selected.setVisibility(View.GONE);
            }
            // A click stores the row's id on the host, reports the id and subject through
            // searchChange, then redraws all rows so the check icon moves to the clicked one.
            holder.rl_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MyDistrictActivity) getActivity()).currentId = items.get(position).id;
                    ((MyDistrictActivity) getActivity()).searchChange(items.get(position).id,items.get(position).subject);

                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public Filter getFilter() {
            // Matching is a prefix test on the lowercased subject, always run over the full mDatas
            // rather than the current items. For example, "bei" matches "Beijing" but not "abei".
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Filter runs this off the UI thread and publishResults on it, so only
                    // publishResults changes items.
                    List<MyDistrictListResp.DataBean.TestListBean> filteredResults = new ArrayList<>();
                    for (MyDistrictListResp.DataBean.TestListBean s : mDatas) {
                        if (s.subject.toLowerCase().startsWith(constraint.toString())) {
                            filteredResults.add(s);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.count = filteredResults.size();
                    results.values = filteredResults;
                    return results;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // results.values is the ArrayList built in performFiltering, so the cast
                    // holds; the matches replace items entirely.
                    ArrayList<MyDistrictListResp.DataBean.TestListBean> filteredResults = (ArrayList<MyDistrictListResp.DataBean.TestListBean>) results.values;
                    items.clear();
                    items.addAll(filteredResults);
                    if (results.count == 0) {
                    }
                    notifyDataSetChanged();
                }
            };
        }
        class ViewHolder extends RecyclerView.ViewHolder{
            TextView tv_name;
            ImageView iv_selected;
            RelativeLayout rl_parent;
            public ViewHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
                iv_selected = itemView.findViewById(R.id.iv_selected);
                rl_parent = itemView.findViewById(R.id.rl_parent);
            }
        }
    }
}
