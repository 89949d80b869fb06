/*
 * Binds VideoModel items to promote rows that each show an image and a name. Taps are reported to
 * mOnClickListener with the adapter position, which here is also the data index.
 */
package com.synenex.english.ui.phone.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.data.video.VideoModel;
import com.synenex.english.ui.base.BaseRecyclerAdapter;
import com.synenex.english.ui.phone.adapter.viewholder.VideoPlayerPromoteViewHolder;
import com.synenex.english.util.ImageDisplayer;

public class VideoPlayerPromoteAdapter extends BaseRecyclerAdapter<VideoModel> {

    public VideoPlayerPromoteAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoPlayerPromoteViewHolder(mActivity, viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final VideoPlayerPromoteViewHolder holder = (VideoPlayerPromoteViewHolder) viewHolder;
        final int fp = i;
        // There is no tag check as in VideoPlayerAdapter, so the image is requested again on every
        // bind of a recycled holder.
        ImageDisplayer.displayImage(mDataList.get(i).getImage_url(), holder.mVideoImg);
        holder.mVideoName.setText(mDataList.get(i).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(fp, holder.itemView);
                }
            }
        });
    }
}
