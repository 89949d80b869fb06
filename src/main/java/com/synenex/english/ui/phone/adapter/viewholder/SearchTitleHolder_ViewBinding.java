/*
 * ButterKnife binding for SearchTitleHolder. The constructor looks up the title TextView in the
 * item view and stores it in the holder, and unbind clears it exactly once.
 */
package com.synenex.english.ui.phone.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class SearchTitleHolder_ViewBinding implements Unbinder {
  private SearchTitleHolder target;

  @UiThread
  public SearchTitleHolder_ViewBinding(SearchTitleHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTitleHolder target = this.target;
    // The target field doubles as the bound flag, so a second unbind throws instead of silently
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
