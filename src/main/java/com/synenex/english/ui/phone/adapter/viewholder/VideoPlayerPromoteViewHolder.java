/*
 * Holds the image and title views of one promoted video in the player's list. The context
 * constructor inflates the promote list layout without attaching it and passes it to the view
 * constructor, which finds both views by id.
 */
package com.synenex.english.ui.phone.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.view.RoundCornerNetworkImageView;

public class VideoPlayerPromoteViewHolder extends RecyclerView.ViewHolder {
    public RoundCornerNetworkImageView mVideoImg;
    public TextView mVideoName;

    public VideoPlayerPromoteViewHolder(View itemView) {
        super(itemView);
        // These ids match the ones VideoPlayerViewHolder reads, but here they come from the
        // promote layout.
        mVideoImg= (RoundCornerNetworkImageView) itemView.findViewById(R.id.item_iv_play_list_image);
        mVideoName = itemView.findViewById(R.id.item_tv_play_list_title);
    }

    public VideoPlayerPromoteViewHolder(Context context, ViewGroup parent) {
        this(LayoutInflater.from(context).inflate(R.layout.item_video_player_promote_list, parent, false));
    }
}
