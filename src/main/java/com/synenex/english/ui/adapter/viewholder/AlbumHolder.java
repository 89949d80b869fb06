/*
 * Base holder for album cells. It runs the resetLayoutSize hook, looks up the title and cover
 * views, and leaves filling them to the subclass's render.
 */
package com.synenex.english.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.data.Album;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AlbumHolder extends RecyclerView.ViewHolder {

    public TextView titleTv;
    public RoundedImageView coverIv;
    public Context mContext;

    public AlbumHolder(View itemView) {
        super(itemView);
        // Runs before mContext, titleTv and coverIv are assigned, so an override sees them as
        // null. It can still use itemView.
        resetLayoutSize();
        mContext = itemView.getContext();
        titleTv = itemView.findViewById(R.id.tv_title);
        coverIv = itemView.findViewById(R.id.iv_cover);
    }

    public abstract void render(int position, Album album, String pageTypeNew);

    /**
     * Empty by default; subclasses override it to resize itemView before the view lookups.
     */
    public void resetLayoutSize() {

    }
}
