package com.synenex.english.ui.phone.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CopyrightVideoListVideoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.copyright_video_image)
    public RoundedImageView image;

    @BindView(R.id.copyright_video_title)
    public TextView title;

    @BindView(R.id.copyright_video_lock)
    public ImageView lock;

    public CopyrightVideoListVideoHolder(View itemView) {
        super(itemView);
        // The public fields stay null until this call fills them; a missing id throws here.
        ButterKnife.bind(this, itemView);
    }
}
