/*
 * Holds a category row inflated from item_category_list. The counts, name, image, divider and
 * description views are public fields for the adapter to fill directly, since the class has no
 * binding logic of its own.
 */
package com.synenex.english.ui.phone.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.view.RoundCornerNetworkImageView;

public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView mListCounts;
    public TextView mListName;
    public RoundCornerNetworkImageView mListImage;
    public View mDiviverView;
    public TextView mListDesc;

    public CategoryViewHolder(View view) {
        super(view);
        // Each view is resolved once here, so binds reuse the fields without searching the view
        // tree again.
        mListCounts = (TextView) view
                .findViewById(R.id.tv_item_category_list_counts);
        mListName = (TextView) view.findViewById(R.id.tv_item_category_list_name);
        // The cast throws ClassCastException if the layout puts a different view type at this id.
        mListImage = (RoundCornerNetworkImageView) view
                .findViewById(R.id.rcniv_item_category_list_image);
        mDiviverView = view
                .findViewById(R.id.view_item_category_list_divier);
        mListDesc = (TextView) view.findViewById(R.id.tv_item_category_list_desc);
    }

    public CategoryViewHolder(Context context, ViewGroup parent) {
        // The parent supplies layout params, while attachToRoot false leaves adding the view to
        // RecyclerView.
        this(LayoutInflater.from(context).inflate(R.layout.item_category_list,
                parent, false));
    }

}
