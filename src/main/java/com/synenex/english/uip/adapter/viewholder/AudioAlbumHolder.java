/*
 * Binds an AudioAlbum to a list row. The row shows the album's name and opens the album's route by
 * id on click. The thumbnail is loaded into the cover image, and the cover's view tag remembers
 * the last URL requested, so rebinding the same album does not reload the image.
 */
package com.synenex.english.uip.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mzule.activityrouter.router.Routers;
import com.synenex.english.R;
import com.synenex.english.data.AudioAlbum;
import com.synenex.english.util.ImageDisplayer;

public class AudioAlbumHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    public ImageView coverIv;
    public TextView titleTv;

    public AudioAlbumHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_p_audio_album, parent, false));
        initViews();
    }

    public AudioAlbumHolder(View itemView) {
        super(itemView);
        initViews();
    }

    /**
     * Looks up the title and cover views; render depends on these fields being set.
     */
    private void initViews() {
        mContext = itemView.getContext();
        titleTv = (TextView) itemView.findViewById(R.id.title);
        coverIv = (ImageView) itemView.findViewById(R.id.cover);
    }

    public void render(AudioAlbum audioAlbum) {
        titleTv.setText(audioAlbum.getName());
        itemView.setOnClickListener(view -> {
            Routers.open(itemView.getContext(),
                    "doremi://audio_album/" + audioAlbum.getId());
        });
        // The image load is skipped when the tag holds the same thumbnail URL.
        if (coverIv.getTag() != null && coverIv.getTag().equals(audioAlbum.getThumbnail_url())) {
            return;
        }
        // The tag is set before the load starts, so it holds the requested URL even if loading
        // later fails.
        coverIv.setTag(audioAlbum.getThumbnail_url());
        ImageDisplayer.displayImage(audioAlbum.getThumbnail_url(), coverIv);
    }
}
