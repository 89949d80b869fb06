/*
 * Binds RestActivity's button and bg ImageViews by ID and routes their clicks to clickUnlickBtn
 * and clickBg. unbind clears the fields and detaches both listeners.
 */
package com.synenex.english.ui.phone.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class RestActivity_ViewBinding implements Unbinder {
  private RestActivity target;

  /**
   * Kept so unbind can remove the click listener from the button view.
   */
  private View view7f0900b3;

  /**
   * Kept for the same reason, for the bg view.
   */
  private View view7f090079;

  @UiThread
  public RestActivity_ViewBinding(RestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestActivity_ViewBinding(final RestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and castView throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'clickUnlickBtn'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", ImageView.class);
    view7f0900b3 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap opens only one unlock dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickUnlickBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.bg, "field 'bg' and method 'clickBg'");
    target.bg = Utils.castView(view, R.id.bg, "field 'bg'", ImageView.class);
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.bg = null;

    // Detaching the listeners drops their references to the activity.
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
  }
}
