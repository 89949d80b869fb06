/*
 * Lays out a list as an optional header row, the subclass's data rows, an optional load-more row
 * and an optional footer row, in that order. getItemCount adds the extra rows, and getItemViewType
 * tells them apart with three negative types. onCreateViewHolder wraps each extra view as it is,
 * while data rows go to createVHolder and showItemView with the header rows subtracted from the
 * position. Every setter calls notifyDataSetChanged, so the count and the types are recomputed
 * each time.
 */
package com.weltavia.widgets.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of TitanRecyclerView. Subclasses make and fill the data rows; the adapter adds a
 * header row before them once one is set, and after them a load-more row while more data is
 * expected and a footer row once one is set. The position given to showItemView is the data
 * position (subclasses with their own header row count it themselves).
 */
public abstract class TitanAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are negative to keep them apart from the subclass's types; a data type equal to one of
     * them would be built and bound as an extra row.
     */
    static final int TYPE_LOAD_MORE = -1001;
    static final int TYPE_FOOTER = -1002;
    static final int TYPE_HEADER = -1003;

    protected List<T> mData = new ArrayList<>();

    private View mHeaderView;
    private View mFooterView;
    private View mLoadMoreView;
    /**
     * The load-more row is shown only while this is true and TitanRecyclerView has passed in a
     * load-more view.
     */
    private boolean mHasMore;

    protected abstract RecyclerView.ViewHolder createVHolder(ViewGroup parent, int viewType);

    protected abstract void showItemView(RecyclerView.ViewHolder holder, int position);

    public abstract long getAdapterItemId(int position);

    /**
     * The view type of a data row; one type unless a subclass tells them apart.
     */
    protected int getAttackItemViewType(int position) {
        return 0;
    }

    public int getAdapterItemCount() {
        // A null list from setData counts as empty.
        return mData == null ? 0 : mData.size();
    }

    public boolean hasHeader() {
        return mHeaderView != null;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    /**
     * 1 while a header row set here stands before the data rows, else 0.
     */
    int getHeaderCount() {
        return hasHeader() ? 1 : 0;
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Keeps the given list itself, so later changes to it show after notifyDataSetChanged().
     */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void addDataEnd(List<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        mData.remove(item);
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        notifyDataSetChanged();
    }

    View getFooterView() {
        return mFooterView;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
        notifyDataSetChanged();
    }

    public boolean hasMore() {
        return mHasMore;
    }

    void setLoadMoreView(View loadMoreView) {
        mLoadMoreView = loadMoreView;
        notifyDataSetChanged();
    }

    private boolean showsLoadMore() {
        return mHasMore && mLoadMoreView != null;
    }

    @Override
    public int getItemCount() {
        // Example: a header, 20 data rows, more data expected and a footer give 1 + 20 + 1 + 1 =
        // 23 rows.
        return getHeaderCount() + getAdapterItemCount() + (showsLoadMore() ? 1 : 0) + (mFooterView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        // Works from the end: the footer takes the last position and the load-more row the one
        // before it. With 23 rows, 22 is the footer, 21 the load-more row, 0 the header, and 1 to
        // 20 are data rows 0 to 19.
        int last = getItemCount() - 1;
        if (mFooterView != null) {
            if (position == last) {
                return TYPE_FOOTER;
            }
            last--;
        }
        if (showsLoadMore() && position == last) {
            return TYPE_LOAD_MORE;
        }
        return getAttackItemViewType(position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header, footer and load-more views are used as they are, so each can fill only
            // one row at a time.
            return new SimpleViewHolder(mHeaderView);
        }
        if (viewType == TYPE_FOOTER) {
            return new SimpleViewHolder(mFooterView);
        }
        if (viewType == TYPE_LOAD_MORE) {
            return new SimpleViewHolder(mLoadMoreView);
        }
        return createVHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        // Extra rows have nothing to bind.
        if (!isExtraType(type)) {
            showItemView(holder, position - getHeaderCount());
        }
    }

    @Override
    public long getItemId(int position) {
        if (isExtraType(getItemViewType(position))) {
            // Extra rows report NO_ID so they never share an id with a data row.
            return RecyclerView.NO_ID;
        }
        return getAdapterItemId(position - getHeaderCount());
    }

    /**
     * In a grid the header, load-more and footer rows take the whole width.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Only a GridLayoutManager that is already set when the adapter is attached gets the
        // full-width rows.
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            final GridLayoutManager.SpanSizeLookup rows = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Other positions keep the grid's previous lookup, so a span size set earlier
                    // still applies to the data rows.
                    return isExtraRow(TitanAdapter.this, position) ? grid.getSpanCount() : rows.getSpanSize(position);
                }
            });
        }
    }

    static boolean isExtraRow(RecyclerView.Adapter<?> adapter, int position) {
        // Works on any adapter by asking for its view type.
        return isExtraType(adapter.getItemViewType(position));
    }

    private static boolean isExtraType(int type) {
        return type == TYPE_HEADER || type == TYPE_FOOTER || type == TYPE_LOAD_MORE;
    }

    private static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
