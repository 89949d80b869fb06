/*
 * ButterKnife binding for HomeTabView. It fills the tab's icon ImageView and title TextView from
 * the view's own children, and unbind nulls them exactly once.
 */
package com.synenex.english.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class HomeTabView_ViewBinding implements Unbinder {
  private HomeTabView target;

  @UiThread
  public HomeTabView_ViewBinding(HomeTabView target) {
    // The tab view is its own source, so lookups search only its subtree.
    this(target, target);
  }

  @UiThread
  public HomeTabView_ViewBinding(HomeTabView target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabView target = this.target;
    // A second unbind throws, since the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
  }
}
