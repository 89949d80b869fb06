/*
 * Holds a single-text row, inflated from item_category_list_name, and exposes its name TextView
 * for the adapter to fill.
 */
package com.synenex.english.ui.phone.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;

public class CategoryNameViewHolder extends RecyclerView.ViewHolder {
    public TextView mCategoryName;

    public CategoryNameViewHolder(View view) {
        super(view);
        // Shares the tv_item_category_list_name id with the album and category rows; findViewById
        // returns null if the layout lacks it.
        mCategoryName = (TextView) view
                .findViewById(R.id.tv_item_category_list_name);
    }

    public CategoryNameViewHolder(Context context, ViewGroup parent) {
        // Inflates without attaching, so that RecyclerView can add the view itself.
        this(LayoutInflater.from(context).inflate(
                R.layout.item_category_list_name, parent, false));
    }

}
