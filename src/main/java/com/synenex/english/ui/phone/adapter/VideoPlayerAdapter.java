/*
 * Lists the videos shown on the player page, marking the item at currentIndex as current and
 * collapsing items whose isShow is false. It can reserve one extra adapter slot at adIndex, so
 * getItemCount adds a row and onBindViewHolder shifts later positions back by one. Row taps are
 * passed to mOnClickListener with the data index rather than the adapter position.
 */
package com.synenex.english.ui.phone.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.data.video.VideoModel;
import com.synenex.english.ui.base.BaseRecyclerAdapter;
import com.synenex.english.ui.phone.adapter.viewholder.VideoPlayerViewHolder;
import com.synenex.english.util.ImageDisplayer;

import java.util.List;

/**
 * 播放页面视频列表适配器
 */
public class VideoPlayerAdapter extends BaseRecyclerAdapter<VideoModel> {

    /**
     * 当前选中的，为-1表示没有匹配到
     */
    private int currentIndex = -1;

    /**
     * 广告位置，为-1表示没有广告
     */
    private int adIndex = -1;

    public VideoPlayerAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoPlayerViewHolder(mActivity, viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final VideoPlayerViewHolder holder = (VideoPlayerViewHolder) viewHolder;
        int finalPosition = i;
        // Rows after the reserved slot map back one data index: with adIndex 2, row 5 binds item
        // 4.
        if (adIndex >= 0 && finalPosition > adIndex) {
            finalPosition--;
        }
        holder.resetWidth();
        // currentIndex is compared with the data index, so -1 matches no row.
        holder.setCurrent(finalPosition == currentIndex);
        holder.mVideoName.setText(mDataList.get(finalPosition).getName());
        // Both branches write the height because holders are recycled; hidden items get zero
        // height and GONE.
        if (mDataList.get(finalPosition).isShow()) {
            viewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.itemView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemView.getLayoutParams().height = 0;
            viewHolder.itemView.setVisibility(View.GONE);
        }
        final int finalPosition1 = finalPosition;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(finalPosition1, holder.itemView);
                }
            }
        });

        // The tag holds the URL last loaded into this image view, and a match skips the reload.
        // Visibility and the click listener are already set by this point, so they refresh on
        // every bind.
        if (holder.mVideoImg.getTag() != null
                && holder.mVideoImg.getTag().equals(mDataList.get(finalPosition).getImage_url())) {
            return;
        }
        holder.mVideoImg.setTag(mDataList.get(finalPosition).getImage_url());

        ViewGroup.LayoutParams lp = holder.mVideoImg.getLayoutParams();
        if (lp != null) {
            ImageDisplayer.displayImage(mDataList.get(finalPosition).getImage_url(),
                    lp.width, lp.height, holder.mVideoImg);
        } else {
            ImageDisplayer.displayImage(mDataList.get(finalPosition).getImage_url(),
                    holder.mVideoImg);
        }

    }

    public void setCurrentIndex(int idx) {
        currentIndex = idx;
        notifyDataSetChanged();
    }

    @Override
    public void setDataList(@NonNull List<VideoModel> list) {
        // Stores the caller's list object itself, so later changes to that list appear after the
        // next refresh.
        mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra row counts only when adIndex lies within 0..size.
        if (adIndex >= 0 && adIndex <= mDataList.size()) {
            return mDataList.size() + 1;
        }
        return mDataList.size();
    }

    /**
     * Counts items whose isShow is false; a null list gives 0.
     */
    public int getHideItemCount() {
        if (mDataList == null) {
            return 0;
        }
        int ct = 0;
        for (VideoModel vm : mDataList) {
            if (!vm.isShow()) {
                ct++;
            }
        }
        return ct;
    }
}
