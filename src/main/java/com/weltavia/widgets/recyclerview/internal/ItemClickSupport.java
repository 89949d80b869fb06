/*
 * Reports taps on RecyclerView rows to one OnItemClickListener, with the row's current adapter
 * position and item id. The constructor registers a child-attach listener on the RecyclerView.
 * Each row view attached while a listener is set, and accepted by the optional RowFilter, gets the
 * one shared click listener, which finds the row's ViewHolder at tap time. Setting a listener also
 * replays the attach step over the rows already on screen.
 */
package com.weltavia.widgets.recyclerview.internal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a tap on a row of a RecyclerView into an item click with the row's adapter position and
 * item id.
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        /**
         * The id is the adapter's item id, which is RecyclerView.NO_ID when the adapter has no
         * stable ids.
         */
        void onItemClick(RecyclerView parent, View view, int position, long id);
    }

    /**
     * Tells which rows take clicks; rows it refuses keep their own click handling.
     */
    public interface RowFilter {
        boolean isClickable(RecyclerView parent, int position);
    }

    private final RecyclerView mRecyclerView;
    private final RowFilter mRowFilter;
    private OnItemClickListener mOnItemClickListener;

    /**
     * One instance serves every row: the tapped view is mapped back to its ViewHolder, so the
     * position is read at the tap, not when the row was attached.
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener == null) {
                return;
            }
            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
            int position = holder.getAdapterPosition();
            // A row that has no adapter position, for example one being removed, drops the tap.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mOnItemClickListener.onItemClick(mRecyclerView, v, position, holder.getItemId());
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener mAttachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    int position = mRecyclerView.getChildAdapterPosition(view);
                    // A null filter accepts every row. Without a listener nothing is attached
                    // here, which is why setOnItemClickListener replays this step.
                    if (mOnItemClickListener != null
                            && (mRowFilter == null || mRowFilter.isClickable(mRecyclerView, position))) {
                        view.setOnClickListener(mClickListener);
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            };

    public ItemClickSupport(RecyclerView recyclerView, RowFilter rowFilter) {
        mRecyclerView = recyclerView;
        mRowFilter = rowFilter;
        mRecyclerView.addOnChildAttachStateChangeListener(mAttachListener);
    }

    /**
     * Passing null leaves already attached click listeners in place, but the shared click listener
     * then ignores taps.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            mAttachListener.onChildViewAttachedToWindow(mRecyclerView.getChildAt(i));
        }
    }
}
