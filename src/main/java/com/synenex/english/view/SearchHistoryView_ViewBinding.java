/*
 * Connects a SearchHistoryView's title, its two column containers and its not-found view to their
 * ids, and releases them on unbind.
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

public class SearchHistoryView_ViewBinding implements Unbinder {
  private SearchHistoryView target;

  @UiThread
  public SearchHistoryView_ViewBinding(SearchHistoryView target) {
    this(target, target);
  }

  /**
   * searchNotFound is looked up as a plain View with no type check, while the other three must
   * match their declared types; any missing id fails construction.
   */
  @UiThread
  public SearchHistoryView_ViewBinding(SearchHistoryView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.containerLeft = Utils.findRequiredViewAsType(source, R.id.item_container_left, "field 'containerLeft'", LinearLayout.class);
    target.containerRight = Utils.findRequiredViewAsType(source, R.id.item_container_right, "field 'containerRight'", LinearLayout.class);
    target.searchNotFound = Utils.findRequiredView(source, R.id.search_not_found, "field 'searchNotFound'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryView target = this.target;
    // unbind works once: it nulls target before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.containerLeft = null;
    target.containerRight = null;
    target.searchNotFound = null;
  }
}
