/*
 * Shows Order objects from BaseRecyclerAdapter's mDataList, one OrderHolder per row. An extra
 * footer row is added at the end when showFooter is set. Binding checks getItemViewType for the
 * footer id. A footer row gets a full-width layout 48dp high; any other row is fixed at 110dp and
 * renders its order.
 */
package com.synenex.english.uip.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.data.Order;
import com.synenex.english.ui.base.BaseRecyclerAdapter;
import com.synenex.english.uip.adapter.viewholder.OrderHolder;
import com.synenex.english.util.Utility;

public class OrdertAdapter extends BaseRecyclerAdapter<Order> {

    private String pageName= "product_list";
    private boolean mImageShowed;

    public OrdertAdapter(Activity context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Always delegates with isVisibleToUser false, a flag the overload never reads.
        onBindViewHolder(holder,position,false);
    }

    public static final int VIEW_TYPE_FOOTER = 2;
    public boolean showFooter=false;

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isVisibleToUser) {

        // Every holder is built as an OrderHolder, so a footer row keeps that holder type and only
        // its layout changes.
        if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            ViewGroup.LayoutParams params =
                    new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            Utility.dp2px(48));
            holder.itemView.setLayoutParams(params);
        } else {
            final OrderHolder itemHolder = (OrderHolder) holder;
            final Order order = mDataList.get(position);
            holder.itemView.getLayoutParams().height = Utility.dp2px(110);

            itemHolder.itemView.setVisibility(View.VISIBLE);
            itemHolder.renderOrder(position,order);
        }

    }
    @Override
    public int getItemCount() {
        // One extra row is counted when showFooter is true. For example, 5 orders give 6 rows, and
        // the last position has no entry in mDataList.
        return mDataList.size() + (showFooter ? 1 : 0);
    }
}
