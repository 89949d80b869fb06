/*
 * Shows Product entries from BaseRecyclerAdapter's mDataList as ProductHolder rows. One footer row
 * is appended when showFooter is set. Binding gives a footer-typed row a full-width layout 48dp
 * high. A product row is fixed at 110dp, rendered, and given a click that opens the product's
 * route by id and logs the product name and position.
 */
package com.synenex.english.uip.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mzule.activityrouter.router.Routers;
import com.synenex.english.data.Product;
import com.synenex.english.ui.base.BaseRecyclerAdapter;
import com.synenex.english.uip.adapter.viewholder.ProductHolder;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;

public class ProductAdapter extends BaseRecyclerAdapter<Product> {

    private String pageName= "product_list";
    private boolean mImageShowed;

    public ProductAdapter(Activity context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder,position,false);
    }

    public static final int VIEW_TYPE_FOOTER = 2;
    public boolean showFooter=false;

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isVisibleToUser) {

        // Footer rows are found only through getItemViewType returning VIEW_TYPE_FOOTER. Every
        // holder is a ProductHolder, so only the layout differs.
        if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            ViewGroup.LayoutParams params =
                    new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Utility.dp2px(48));
            holder.itemView.setLayoutParams(params);
        } else {
            final ProductHolder itemHolder = (ProductHolder) holder;
            final Product product = mDataList.get(position);
            holder.itemView.getLayoutParams().height = Utility.dp2px(110);

            itemHolder.itemView.setVisibility(View.VISIBLE);
            // The name is read at bind time, so the click event reports the name as it was when
            // the row was bound.
            String productName = product.getName();
            String productImageUrl = product.getBanner_url();
            itemHolder.renderProduct(position,product);

            // The listener is replaced on every bind, so a recycled row always opens the product
            // it currently shows. The position it logs is the one captured at bind time.
            itemHolder.itemView.setOnClickListener(view -> {
                Routers.open(itemHolder.itemView.getContext(),"doremi://product/"+product.getId());
                TrackUtil.trackEvent(pageName, "product.click",productName,position);
            });
        }

    }
    @Override
    public int getItemCount() {
        return mDataList.size() + (showFooter ? 1 : 0);
    }
}
