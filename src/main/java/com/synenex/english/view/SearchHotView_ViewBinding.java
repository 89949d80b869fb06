/*
 * Binds a SearchHotView's title and both column containers by id on creation and nulls them on
 * unbind.
 */
package com.synenex.english.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class SearchHotView_ViewBinding implements Unbinder {
  private SearchHotView target;

  @UiThread
  public SearchHotView_ViewBinding(SearchHotView target) {
    this(target, target);
  }

  /**
   * Every lookup is required and typed, so a layout lacking any of the three ids, or holding
   * another view type under one, fails here; init sets the title right after.
   */
  @UiThread
  public SearchHotView_ViewBinding(SearchHotView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.containerLeft = Utils.findRequiredViewAsType(source, R.id.item_container_left, "field 'containerLeft'", LinearLayout.class);
    target.containerRight = Utils.findRequiredViewAsType(source, R.id.item_container_right, "field 'containerRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotView target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.containerLeft = null;
    target.containerRight = null;
  }
}
