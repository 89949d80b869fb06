/*
 * Wires the bar's back view to onSettingCklick and keeps that view in view2131296360 so unbind can
 * remove the listener. No fields are bound. The lookup is required, so a layout without back fails
 * at bind time. unbind works once and throws on a second call.
 */
package com.synenex.english.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class MainTopBar_ViewBinding implements Unbinder {
  private MainTopBar target;

  private View view2131296360;

  @UiThread
  public MainTopBar_ViewBinding(MainTopBar target) {
    // The bar is its own source because MainTopBar inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public MainTopBar_ViewBinding(final MainTopBar target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onSettingCklick'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingCklick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTopBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener stops the back view from holding the bar once bindings are released.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
