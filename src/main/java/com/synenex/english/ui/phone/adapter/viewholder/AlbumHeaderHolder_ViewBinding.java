/*
 * Attaches AlbumHeaderHolder's contribute click handler to the view with id contribute, and
 * detaches it on unbind. The constructor looks up the required view, keeps it in contributeView
 * and installs a debouncing listener that forwards each accepted click to contributeClick. unbind
 * clears the target, removes the listener and drops the view.
 */
package com.synenex.english.ui.phone.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class AlbumHeaderHolder_ViewBinding implements Unbinder {
    private AlbumHeaderHolder target;

    private View contributeView;

    @UiThread
    public AlbumHeaderHolder_ViewBinding(final AlbumHeaderHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id; the string names the
        // binding in that error.
        view = Utils.findRequiredView(source, R.id.contribute, "method 'contributeClick'");
        contributeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.contributeClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first means a second unbind fails here instead of touching a view that
        // was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        contributeView.setOnClickListener(null);
        contributeView = null;
    }
}
