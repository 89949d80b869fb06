/*
 * ButterKnife binding for HomeFragment. It finds the main RecyclerView and the hint TextView in
 * the fragment's view and stores them in the fragment, and unbind nulls both exactly once.
 */
package com.synenex.english.uip.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mainList = Utils.findRequiredViewAsType(source, R.id.main_list, "field 'mainList'", RecyclerView.class);
    // The hint field is filled from the address_hint id, not from an id named after the field.
    target.hint = Utils.findRequiredViewAsType(source, R.id.address_hint, "field 'hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainList = null;
    target.hint = null;
  }
}
