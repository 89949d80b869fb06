/*
 * Holds the views of one album row, inflated from item_album_list, and loads its cover image. The
 * cover url is stored as the image view's tag, so rebinding a recycled holder to the same url
 * skips a second load. showAlbumInfo reveals the info text and the tag icon.
 */
package com.synenex.english.ui.phone.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.util.ImageDisplayer;
import com.synenex.english.util.Utility;
import com.makeramen.roundedimageview.RoundedImageView;

public class AlbumViewHolder extends RecyclerView.ViewHolder {
    public TextView mListCounts;
    public TextView mListName;
    public RoundedImageView mImageView;
    public ImageView mChooseImage;
    public View mDiviverView;
    public TextView mAlbumInfo;
    public TextView mAlbumDescTv;
    public ImageView mAlbumTag;

    public AlbumViewHolder(View view) {
        super(view);
        // Every lookup runs once here; findViewById returns null for an id the inflated layout
        // lacks, and a cast throws if the view has another type.
        mListCounts = (TextView) view.findViewById(R.id.tv_item_category_list_counts);
        mListName = (TextView) view.findViewById(R.id.tv_item_category_list_name);
        mDiviverView = view.findViewById(R.id.view_item_category_list_divier);
        mImageView = (RoundedImageView) view
                .findViewById(R.id.rcniv_item_category_list_image);
        mAlbumInfo = (TextView) view.findViewById(R.id.album_info);
        mAlbumTag = (ImageView) view.findViewById(R.id.album_tag);
        mChooseImage = (ImageView) view.findViewById(R.id.item_tablet_video_choose);
        mAlbumDescTv = (TextView) view.findViewById(R.id.tv_item_category_list_desc);
    }

    public AlbumViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent only
        // supplies layout params.
        this(LayoutInflater.from(context).inflate(R.layout.item_album_list, parent, false));
    }

    public void renderFolderImage(String url) {
        setImage(mImageView, url);
    }

    private void setImage(ImageView imageView, String url) {
        Object tag = imageView.getTag();
        // Example: a holder last given a.jpg returns here when given a.jpg again, while b.jpg
        // falls through and starts a new load. A null url never matches, so it always reaches the
        // load.
        if (tag != null && tag.equals(url)) {
            return;
        }

        // The tag is set before the load starts, so a later call with this url is skipped whatever
        // the load's outcome.
        imageView.setTag(url);
        // Requests the image at 162 by 90 dp, each converted to pixels.
        ImageDisplayer.displayImage(url, Utility.dp2px(162),
                Utility.dp2px(90), imageView);
    }

    public void showAlbumInfo() {
        // No method in this class hides these two views again.
        mAlbumInfo.setVisibility(View.VISIBLE);
        mAlbumTag.setVisibility(View.VISIBLE);
    }
}
