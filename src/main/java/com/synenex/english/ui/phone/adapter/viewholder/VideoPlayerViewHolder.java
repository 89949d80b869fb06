/*
 * Row of the player's video list with a rounded thumbnail, a border frame and a title. The only
 * public constructor inflates the list layout. resetWidth resizes the thumbnail and title, and
 * setCurrent swaps the border background to mark the current row.
 */
package com.synenex.english.ui.phone.adapter.viewholder;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.util.Utility;
import com.makeramen.roundedimageview.RoundedImageView;

public class VideoPlayerViewHolder extends RecyclerView.ViewHolder {
    public RoundedImageView mVideoImg;
    public RelativeLayout mBorderImg;
    public TextView mVideoName;
    private String currentTheme;

    /**
     * Private, so every holder is built from the fixed item_video_player_list layout.
     */
    private VideoPlayerViewHolder(View itemView) {
        super(itemView);

        mVideoImg = (RoundedImageView) itemView.findViewById(R.id.item_iv_play_list_image);
        mBorderImg = (RelativeLayout) itemView.findViewById(R.id.item_iv_play_list_border);
        // The image is stretched to fill its bounds and given corners with a 10 dp radius.
        mVideoImg.setScaleType(ImageView.ScaleType.FIT_XY);
        mVideoImg.setCornerRadius(Utility.dp2px(itemView.getContext(), 10));
        mVideoName = itemView.findViewById(R.id.item_tv_play_list_title);

    }

    public VideoPlayerViewHolder(Context context, ViewGroup parent) {
        this(LayoutInflater.from(context).inflate(R.layout.item_video_player_list, parent, false));
    }

    public void resetWidth(){
        // Thumbnail height follows a 16:9 ratio. width * 9 / 16 is evaluated left to right, so
        // 9/16 is never computed alone as 0. For a width of 360 px the height is 3240 / 16 = 202
        // after integer division.
        int width = Utility.dp2px(120);
        this.mVideoImg.getLayoutParams().width = width;
        this.mVideoImg.getLayoutParams().height = width * 9/ 16;
        this.mVideoName.getLayoutParams().width = width;
        Log.e("####", "width:" +  width);

    }

    /**
     * true picks the main border and false the white one. A recycled row keeps its last background
     * until this is called again.
     */
    public void setCurrent(boolean status){
        if(status){
            mBorderImg.setBackgroundResource(R.drawable.bg_main_round_border);
        }else{
            mBorderImg.setBackgroundResource(R.drawable.bg_white_round_border);
        }
    }
}
