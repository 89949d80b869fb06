/*
 * Wraps a HomeNodeItemView and passes each HomeItem straight to its render. The constructor
 * accepts any View, but render casts itemView, so it must be given a HomeNodeItemView, as
 * MainAdapter does.
 */
package com.synenex.english.uip.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.data.HomeItem;
import com.synenex.english.view.HomeNodeItemView;

public class MainHomeItemHolder extends RecyclerView.ViewHolder {

    private static final float RATIO_IMG = 1.75f;

    private float mItemWidth;
    private float mItemHeight;

    public MainHomeItemHolder(View itemView) {
        super(itemView);
    }

    public void render(HomeItem homeItem) {
        ((HomeNodeItemView) itemView).render(homeItem);
    }
}
