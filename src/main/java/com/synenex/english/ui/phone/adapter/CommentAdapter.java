/*
 * Renders user comments with an avatar, nickname, optional description, star rating and relative
 * time, and lets callers count hidden and shown comments. The base adapter is used raw, so items
 * are cast to Comment when bound, while the counting methods skip entries that are not Comment. A
 * comment whose isShow() is false stays in the list, and its row collapses to zero height.
 */
package com.synenex.english.ui.phone.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.data.Comment;
import com.synenex.english.ui.base.BaseRecyclerAdapter;
import com.synenex.english.util.ImageDisplayer;
import com.synenex.english.util.Utility;
import com.synenex.english.view.EvaluatorView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CommentAdapter extends BaseRecyclerAdapter {

    public CommentAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent leaves the item view without layout params at first;
        // onBindViewHolder creates them when they are missing.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_comment_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Comment comment = (Comment) mDataList.get(position);
        ViewHolder commentHolder = (ViewHolder) holder;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) commentHolder.itemView.getLayoutParams();
        // Falls back to full-width, wrap-height params when the view has none yet.
        layoutParams = layoutParams == null ? new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT) : layoutParams;
        // Width and height are reset on each bind because a recycled holder may have been
        // collapsed for a hidden comment.
        if (comment.isShow()) {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            commentHolder.itemView.setLayoutParams(layoutParams);
            commentHolder.itemView.setVisibility(View.VISIBLE);
            ImageDisplayer.displayImage(comment.getOwner().getAvatar_url(), commentHolder.avatar);
            commentHolder.nickname.setText(comment.getOwner().getNickname());
            if (TextUtils.isEmpty(comment.getDescription())) {
                commentHolder.desc.setVisibility(View.GONE);
            } else {
                commentHolder.desc.setVisibility(View.VISIBLE);
                commentHolder.desc.setText(comment.getDescription());
            }
            commentHolder.nickname.setText(comment.getOwner().getNickname());
            commentHolder.ratingbar.setStarSize(Utility.dp2px(14));
            // The score is divided by 20 to give the star value, so a score of 100 shows 5.
            commentHolder.ratingbar.setEvaluator(comment.getScore() / 20);
            commentHolder.timeAgo.setText(Utility.timeAgo(comment.getCreated_time()));
        } else {
            // A hidden comment keeps its slot in the list but takes no space.
            layoutParams.height = 0;
            commentHolder.itemView.setLayoutParams(layoutParams);
            commentHolder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView avatar;
        TextView nickname;
        TextView timeAgo;
        TextView desc;
        EvaluatorView ratingbar;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nickname = itemView.findViewById(R.id.nickname);
            timeAgo = itemView.findViewById(R.id.time_ago);
            desc = itemView.findViewById(R.id.desc);
            ratingbar = itemView.findViewById(R.id.ratingbar);
        }
    }

    /**
     * Counts only Comment entries whose isShow() is false, and returns 0 for a null list.
     */
    public int getHideItemCount() {
        if (mDataList == null) {
            return 0;
        }
        int hidCount = 0;
        for (Object item : mDataList) {
            if (item instanceof Comment) {
                if (!((Comment) item).isShow()) {
                    hidCount++;
                }
            }
        }
        return hidCount;
    }

    /**
     * Counts Comment entries with isShow() true; added to getHideItemCount, it gives the number of
     * Comment entries.
     */
    public int getShowItemCount() {
        if (mDataList == null) {
            return 0;
        }
        int showCount = 0;
        for (Object item : mDataList) {
            if (item instanceof Comment) {
                if (((Comment) item).isShow()) {
                    showCount++;
                }
            }
        }
        return showCount;
    }
}
