// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), which no registry serves here: a
// RecyclerView that wraps its adapter with a refresh header row at position 0 (present even when
// pull-to-refresh is off, so rows count from 1) and, while loading more is enabled, a footer row.
// Pulling down at the top past the header's height starts a refresh (LoadingListener.onRefresh)
// until refreshComplete(); coming to rest at the end of the list asks LoadingListener.onLoadMore()
// until loadMoreComplete(), unless setNoMore(true). While the wrapped adapter is empty, the empty
// view is shown in place of the list. The wrapped adapter's change notices are passed on with
// their positions unchanged: its callers count positions as this RecyclerView does (header
// included), as holder.getAdapterPosition() gives them.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = 300000;
    private static final int TYPE_FOOTER = 300001;
    /** Height of the header while refreshing, and the pull needed to start a refresh, in dp. */
    private static final int HEADER_HEIGHT_DP = 50;

    private final LinearLayout mHeaderLayout;
    private final TextView mHeaderText;
    private final FrameLayout mFooterLayout;
    private final TextView mDefaultFootView;
    private View mFootView;
    private WrapAdapter mWrapAdapter;
    private View mEmptyView;
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing;
    private boolean isLoadingData;
    private boolean isNoMore;
    private float mLastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHeaderLayout = new LinearLayout(context);
        mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The refresh header is only a line of text, where the library's refresh header also shows
        // an arrow and a progress indicator.
        mHeaderText = new TextView(context);
        mHeaderText.setGravity(Gravity.CENTER);
        mHeaderLayout.addView(mHeaderText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        mFooterLayout = new FrameLayout(context);
        mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDefaultFootView = new TextView(context);
        mDefaultFootView.setGravity(Gravity.CENTER);
        int padding = dp(16);
        mDefaultFootView.setPadding(0, padding, 0, padding);
        mDefaultFootView.setVisibility(View.GONE);
        mFootView = mDefaultFootView;
        mFooterLayout.addView(mFootView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /** Puts the given view in place of the built-in "loading" footer; it is always shown. */
    public void setFootView(View view) {
        mFooterLayout.removeAllViews();
        mFootView = view;
        mFooterLayout.addView(view);
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkEmpty();
    }

    /**
     * Snaps the header shut at once; the library's refresh header first shows a done state and
     * then animates back.
     */
    public void refreshComplete() {
        isRefreshing = false;
        setHeaderHeight(0);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        showFooterState();
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        showFooterState();
    }

    private void showFooterState() {
        if (mFootView != mDefaultFootView) {
            return;
        }
        if (isLoadingData) {
            mDefaultFootView.setText("正在加载...");
            mDefaultFootView.setVisibility(View.VISIBLE);
        } else if (isNoMore) {
            mDefaultFootView.setText("没有更多了");
            mDefaultFootView.setVisibility(View.VISIBLE);
        } else {
            mDefaultFootView.setVisibility(View.GONE);
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderText.getLayoutParams();
        lp.height = height;
        mHeaderText.setLayoutParams(lp);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        adapter.registerAdapterDataObserver(mDataObserver);
        checkEmpty();
    }

    private void checkEmpty() {
        if (mEmptyView == null || mWrapAdapter == null) {
            return;
        }
        boolean empty = mWrapAdapter.adapter.getItemCount() == 0;
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only a LinearLayoutManager (GridLayoutManager included, as its subclass) leads to
        // loading more here; the library also handles StaggeredGridLayoutManager.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || mWrapAdapter == null
                || !loadingMoreEnabled || isLoadingData || isNoMore || isRefreshing
                || mWrapAdapter.adapter.getItemCount() == 0
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // Unlike the library, this does not check that the rows outnumber those on screen. A list
        // short enough to fit asks for more whenever scrolling comes to rest and a load is not
        // already running.
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // The last row of the wrapped adapter (just above the footer) or the footer is in view.
        if (last >= mWrapAdapter.getItemCount() - 2) {
            isLoadingData = true;
            showFooterState();
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (pullRefreshEnabled && !isRefreshing && mHeaderLayout.getParent() != null
                        && mHeaderLayout.getTop() >= 0) {
                    int height = Math.max(0, mHeaderText.getLayoutParams().height + (int) (dy / 2));
                    if (height > 0 || dy < 0 && mHeaderText.getLayoutParams().height > 0) {
                        setHeaderHeight(height);
                        mHeaderText.setText(height >= dp(HEADER_HEIGHT_DP) ? "释放立即刷新" : "下拉刷新");
                        return false;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (pullRefreshEnabled && !isRefreshing && mHeaderText.getLayoutParams().height > 0) {
                    if (mHeaderText.getLayoutParams().height >= dp(HEADER_HEIGHT_DP) && mLoadingListener != null) {
                        isRefreshing = true;
                        isNoMore = false;
                        setHeaderHeight(dp(HEADER_HEIGHT_DP));
                        mHeaderText.setText("正在刷新...");
                        mLoadingListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart, itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyItemMoved(fromPosition, toPosition);
        }
    };

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        private boolean isFooter(int position) {
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return 1 + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position) {
            if (position == 0 || isFooter(position)) {
                return NO_ID;
            }
            return adapter.getItemId(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(detach(mHeaderLayout));
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(detach(mFooterLayout));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        private View detach(View view) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position == 0 || isFooter(position)) {
                return;
            }
            adapter.onBindViewHolder(holder, position - 1);
        }

        private boolean isOwn(ViewHolder holder) {
            return holder instanceof SimpleViewHolder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!isOwn(holder)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!isOwn(holder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            if (!isOwn(holder)) {
                adapter.onViewRecycled(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
