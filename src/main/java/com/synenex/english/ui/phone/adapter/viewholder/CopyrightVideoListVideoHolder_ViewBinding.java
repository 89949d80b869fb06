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

public class CopyrightVideoListVideoHolder_ViewBinding implements Unbinder {
    private CopyrightVideoListVideoHolder target;

    @UiThread
    public CopyrightVideoListVideoHolder_ViewBinding(CopyrightVideoListVideoHolder target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        target.image = Utils.findRequiredViewAsType(source, R.id.copyright_video_image, "field 'image'", RoundedImageView.class);
        target.lock = Utils.findRequiredViewAsType(source, R.id.copyright_video_lock, "field 'lock'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.copyright_video_title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled first while the holder's fields are still
        // reachable.
        CopyrightVideoListVideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.lock = null;
        target.title = null;
    }
}
