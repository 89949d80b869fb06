/*
 * Plain RecyclerView.ViewHolder with no fields, wrapping whatever view it is given.
 */
package com.synenex.english.ui.phone.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
