/*
 * Fills each view field of a SearchVideoHolder from the row's view tree and clears them again on
 * unbind. The constructor looks up every id with ButterKnife's required lookups, which fail and
 * name the field when a view is missing or of the wrong type. unbind nulls the same fields and can
 * run only once per binding.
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
import com.synenex.english.view.CircleProgressBar;
import com.synenex.english.view.RoundCornerNetworkImageView;

public class SearchVideoHolder_ViewBinding implements Unbinder {
    private SearchVideoHolder target;

    @UiThread
    public SearchVideoHolder_ViewBinding(SearchVideoHolder target, View source) {
        this.target = target;

        // The quoted field names are used only in the error raised when a lookup fails.
        target.mSongImage = Utils.findRequiredViewAsType(source, R.id.img_item_video_image, "field 'mSongImage'", RoundCornerNetworkImageView.class);
        target.mVideoNameTxt = Utils.findRequiredViewAsType(source, R.id.tv_item_video_name, "field 'mVideoNameTxt'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.view_item_video_divider, "field 'divider'");
        target.mVideoDownloadImage = Utils.findRequiredViewAsType(source, R.id.img_item_video_download, "field 'mVideoDownloadImage'", ImageView.class);
        target.mVideoDownloadBar = Utils.findRequiredViewAsType(source, R.id.cpbar_item_video_download, "field 'mVideoDownloadBar'", CircleProgressBar.class);
        target.videoTag = Utils.findRequiredViewAsType(source, R.id.video_tag, "field 'videoTag'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchVideoHolder target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of acting on
        // a holder it no longer owns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSongImage = null;
        target.mVideoNameTxt = null;
        target.divider = null;
        target.mVideoDownloadImage = null;
        target.mVideoDownloadBar = null;
        target.videoTag = null;
    }
}
