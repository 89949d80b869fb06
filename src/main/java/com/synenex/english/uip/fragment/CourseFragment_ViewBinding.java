/*
 * Binds CourseFragment's list and scan fields to their views and routes clicks on the scan and
 * activition views to the fragment's scan() and activitionProduct() methods. Both clicked views
 * are kept so that unbind can detach their listeners. unbind clears the fields and listeners, and
 * a second call throws IllegalStateException.
 */
package com.synenex.english.uip.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  private View scanButton;

  private View activitionButton;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    target.mainList = Utils.findRequiredViewAsType(source, R.id.main_list, "field 'mainList'", RecyclerView.class);
    View view;
    // A single lookup serves both the field cast and the click listener, and fails if the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'scan'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", TextView.class);
    scanButton = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    // The activition view has no field in the fragment, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.activition, "method 'activitionProduct'");
    activitionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activitionProduct();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainList = null;
    target.scan = null;

    // Listeners are removed so the views no longer reference the fragment after unbind.
    scanButton.setOnClickListener(null);
    scanButton = null;

    activitionButton.setOnClickListener(null);
    activitionButton = null;
  }
}
