package com.weltavia.widgets.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.weltavia.widgets.recyclerview.internal.ItemClickSupport;

/**
 * RecyclerView for a TitanAdapter: item clicks on the data rows, a load-more row that asks for
 * the next page when it is scrolled into view while the adapter has more, and a load-error row.
 */
public class TitanRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final ItemClickSupport mItemClickSupport;
    private View mLoadMoreView;
    private TextView mLoadErrView;
    private OnLoadMoreListener mOnLoadMoreListener;
    private int mLoadRequestedAtCount = -1;
    /**
     * A changed list may end at the length that last asked for more, so it may ask again.
     */
    private final AdapterDataObserver mListChanged = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mLoadRequestedAtCount = -1;
        }
    };

    public TitanRecyclerView(Context context) {
        this(context, null);
    }

    public TitanRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitanRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mItemClickSupport = new ItemClickSupport(this, new ItemClickSupport.RowFilter() {
            @Override
            public boolean isClickable(RecyclerView parent, int position) {
                Adapter<?> adapter = parent.getAdapter();
                return position != NO_POSITION && adapter != null && !TitanAdapter.isExtraRow(adapter, position);
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    /**
     * The listener is told the data position, after a header row of the TitanAdapter.
     */
    public void setOnItemClickListener(final ItemClickSupport.OnItemClickListener listener) {
        mItemClickSupport.setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position, long id) {
                Adapter adapter = getAdapter();
                int header = adapter instanceof TitanAdapter ? ((TitanAdapter<?>) adapter).getHeaderCount() : 0;
                listener.onItemClick(parent, view, position - header, id);
            }
        });
    }

    public void setCustomLoadMoreView(@LayoutRes int layoutRes) {
        mLoadMoreView = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        if (getAdapter() instanceof TitanAdapter) {
            ((TitanAdapter<?>) getAdapter()).setLoadMoreView(mLoadMoreView);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(mListChanged);
        }
        super.setAdapter(adapter);
        mLoadRequestedAtCount = -1;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mListChanged);
        }
        if (adapter instanceof TitanAdapter && mLoadMoreView != null) {
            ((TitanAdapter<?>) adapter).setLoadMoreView(mLoadMoreView);
        }
    }

    /**
     * Shows (or removes) a "load failed" row at the end of the list.
     */
    public void showLoadErr(boolean show) {
        if (!(getAdapter() instanceof TitanAdapter)) {
            return;
        }
        TitanAdapter<?> adapter = (TitanAdapter<?>) getAdapter();
        if (show) {
            if (mLoadErrView == null) {
                mLoadErrView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.footer_load_err, this, false);
            }
            adapter.setFooterView(mLoadErrView);
        } else if (mLoadErrView != null && adapter.getFooterView() == mLoadErrView) {
            adapter.setFooterView(null);
        }
    }

    /**
     * Asks for more once per list length (a changed list may ask again), when the last row is in
     * view and the adapter has more.
     */
    private void checkLoadMore() {
        if (mOnLoadMoreListener == null || !(getAdapter() instanceof TitanAdapter)
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        TitanAdapter<?> adapter = (TitanAdapter<?>) getAdapter();
        int count = adapter.getItemCount();
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (adapter.hasMore() && last == count - 1 && count != mLoadRequestedAtCount) {
            mLoadRequestedAtCount = count;
            mOnLoadMoreListener.onLoadMore();
        }
    }
}
