/*
 * Binds UpgradeDialog's message view and forwards clicks on button_cancel and button_ok, through
 * debouncing listeners, to onCancelClick and onOkClick with the tapped view. The one-argument
 * constructor searches the dialog's decor view, so the dialog's content must already be set.
 * unbind nulls message, removes both listeners and throws IllegalStateException if called twice.
 */
package com.synenex.english.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class UpgradeDialog_ViewBinding implements Unbinder {

    private UpgradeDialog target;

    private View view2131296437;
    private View view2131296439;

    @UiThread
    public UpgradeDialog_ViewBinding(UpgradeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpgradeDialog_ViewBinding(final UpgradeDialog target, View source) {
        this.target = target;

        View view;
        // A missing dialog_message id, or a view there that is not a TextView, throws
        // IllegalStateException.
        target.message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'message'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancelClick'");
        view2131296437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_ok, "method 'onOkClick'");
        view2131296439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClick(p0);
            }
        });
    }

    /**
     * target is cleared before anything else, which is what makes a repeat call fail the null
     * check.
     */
    @CallSuper
    @Override
    public void unbind() {
        UpgradeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.message = null;

        view2131296437.setOnClickListener(null);
        view2131296437 = null;
        view2131296439.setOnClickListener(null);
        view2131296439 = null;
    }
}
