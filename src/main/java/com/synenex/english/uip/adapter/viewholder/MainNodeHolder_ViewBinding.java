/*
 * Looks up the holder's label and item container in the source view and writes them into the
 * holder's fields. ButterKnife's required-view lookup fails if either id is missing or has the
 * wrong type. unbind nulls both fields and drops the holder reference.
 */
package com.synenex.english.uip.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class MainNodeHolder_ViewBinding implements Unbinder {
  private MainNodeHolder target;

  @UiThread
  public MainNodeHolder_ViewBinding(MainNodeHolder target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.node_item_container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNodeHolder target = this.target;
    // A second unbind throws because the first call already cleared target, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.container = null;
  }
}
