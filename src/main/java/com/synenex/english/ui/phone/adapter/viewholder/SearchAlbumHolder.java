/*
 * Holds one album row in search results and renders an Album into it: name, count text, cover
 * image, divider and tag. ButterKnife binds the fields in the constructor, after which render may
 * be called again each time the holder is reused. The cover loads only when its url differs from
 * the one stored in the image view's tag.
 */
package com.synenex.english.ui.phone.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.R;
import com.synenex.english.data.Album;
import com.synenex.english.util.ImageDisplayer;
import com.synenex.english.util.Utility;
import com.makeramen.roundedimageview.RoundedImageView;

public class SearchAlbumHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private, so only this package, including the binding class, can set it.
     */
    @BindView(R.id.tv_item_category_list_name)
    TextView albumName;

    @BindView(R.id.tv_item_category_list_counts)
    TextView counts;

    @BindView(R.id.rcniv_item_category_list_image)
    public RoundedImageView mAlbumImage;

    @BindView(R.id.view_item_category_list_divier)
    public View divider;

    @BindView(R.id.album_tag)
    public ImageView albumTag;

    public SearchAlbumHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void render(Album album, boolean showDivider) {

        albumName.setText(album.getName());
        // Wraps the count in fixed text; a count of 12 gives 共12首.
        counts.setText("共" + album.getVideo_count() + "首");
        setImage(mAlbumImage, album.getImage_url());

        // INVISIBLE keeps the divider's space, so rows with and without it keep equal height.
        if (showDivider) {
            divider.setVisibility(View.VISIBLE);
        }else {
            divider.setVisibility(View.INVISIBLE);
        }

        // Only type 2 shows the tag, with a fixed drawable; any other type uses GONE so the tag
        // takes no space. Both branches set visibility, so a reused row never keeps an earlier
        // album's tag.
        if (album.getType() == 2) {
            albumTag.setImageResource(R.drawable.icon_iqiyi_logo);
            albumTag.setVisibility(View.VISIBLE);
        } else {
            albumTag.setVisibility(View.GONE);
        }
    }

    /**
     * Same tag check as AlbumViewHolder: an equal url returns early, while any other url, null
     * included, sets the tag and starts a load.
     */
    private void setImage(ImageView imageView, String url) {
        Object tag = imageView.getTag();
        if (tag != null && tag.equals(url)) {
            return;
        }

        imageView.setTag(url);
        ImageDisplayer.displayImage(url, Utility.dp2px(162),
                Utility.dp2px(90), imageView);
    }

}
