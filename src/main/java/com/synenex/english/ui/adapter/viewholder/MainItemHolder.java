/*
 * Home-page cell for a video or album. It inflates item_main_video_or_album without attaching it
 * to the parent and hands the view to VideoHolder.
 */
package com.synenex.english.ui.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.synenex.english.R;

public class MainItemHolder extends VideoHolder {

    public MainItemHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_video_or_album, parent, false));
    }

    public MainItemHolder(View itemView) {
        super(itemView);
    }
}
