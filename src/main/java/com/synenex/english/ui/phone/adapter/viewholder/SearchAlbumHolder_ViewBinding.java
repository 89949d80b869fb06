/*
 * Fills SearchAlbumHolder's five view fields from the source view and nulls them on unbind.
 * albumName and counts are package-private in the holder, so this binding has to stay in the same
 * package to reach them. unbind clears the target first, so a second call throws
 * IllegalStateException.
 */
package com.synenex.english.ui.phone.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SearchAlbumHolder_ViewBinding implements Unbinder {
    private SearchAlbumHolder target;

    @UiThread
    public SearchAlbumHolder_ViewBinding(SearchAlbumHolder target, View source) {
        this.target = target;

        // Each typed lookup throws if the id is missing or holds a view of another class.
        target.albumName = Utils.findRequiredViewAsType(source, R.id.tv_item_category_list_name, "field 'albumName'", TextView.class);
        target.counts = Utils.findRequiredViewAsType(source, R.id.tv_item_category_list_counts, "field 'counts'", TextView.class);
        target.mAlbumImage = Utils.findRequiredViewAsType(source, R.id.rcniv_item_category_list_image, "field 'mAlbumImage'", RoundedImageView.class);
        // The divider needs no cast, so it uses findRequiredView, which still throws if the id is
        // absent.
        target.divider = Utils.findRequiredView(source, R.id.view_item_category_list_divier, "field 'divider'");
        target.albumTag = Utils.findRequiredViewAsType(source, R.id.album_tag, "field 'albumTag'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local keeps the holder reachable after the field is cleared.
        SearchAlbumHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.albumName = null;
        target.counts = null;
        target.mAlbumImage = null;
        target.divider = null;
        target.albumTag = null;
    }
}
