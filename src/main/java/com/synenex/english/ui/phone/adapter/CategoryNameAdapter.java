/*
 * Shows a list of category name strings, one CategoryNameViewHolder per string, using the text at
 * each position of the base adapter's mDataList.
 */
package com.synenex.english.ui.phone.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.ui.base.BaseRecyclerAdapter;
import com.synenex.english.ui.phone.adapter.viewholder.CategoryNameViewHolder;

public class CategoryNameAdapter extends BaseRecyclerAdapter<String> {

    public CategoryNameAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryNameViewHolder(mActivity, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CategoryNameViewHolder) holder).mCategoryName.setText(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // Reads mDataList directly, so the list must be non-null before the RecyclerView asks for
        // a count.
        return mDataList.size();
    }
}
