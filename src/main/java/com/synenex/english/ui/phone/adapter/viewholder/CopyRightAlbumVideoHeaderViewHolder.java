/*
 * Holds a header row with no view lookups; the adapter supplies the already inflated view.
 */
package com.synenex.english.ui.phone.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CopyRightAlbumVideoHeaderViewHolder extends RecyclerView.ViewHolder {

    public CopyRightAlbumVideoHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
