/*
 * ButterKnife binding for SearchRankItemView. The constructor resolves the icon, index and text
 * views from the source and assigns them to the target's fields, failing on a missing id or a
 * wrong type. unbind reverses all three assignments.
 */
package com.synenex.english.view.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class SearchRankItemView_ViewBinding implements Unbinder {
  private SearchRankItemView target;

  @UiThread
  public SearchRankItemView_ViewBinding(SearchRankItemView target) {
    this(target, target);
  }

  /**
   * The one-argument constructor passes the target itself as source, so the ids are searched among
   * the view's own inflated children.
   */
  @UiThread
  public SearchRankItemView_ViewBinding(SearchRankItemView target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  /**
   * Nulls the stored target first, so a repeated unbind throws IllegalStateException. Then it
   * releases all three view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchRankItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.index = null;
    target.text = null;
  }
}
