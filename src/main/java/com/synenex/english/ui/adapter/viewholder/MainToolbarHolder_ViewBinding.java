/*
 * Fills and clears MainToolbarHolder's three button fields by view id. The constructor looks each
 * view up in source, and unbind nulls the fields again.
 */
package com.synenex.english.ui.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class MainToolbarHolder_ViewBinding implements Unbinder {
  private MainToolbarHolder target;

  @UiThread
  public MainToolbarHolder_ViewBinding(MainToolbarHolder target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent, and the quoted field name identifies which
    // binding failed.
    target.btnSearch = Utils.findRequiredView(source, R.id.home_tab_search, "field 'btnSearch'");
    target.btnCache = Utils.findRequiredView(source, R.id.home_tab_cache, "field 'btnCache'");
    target.btnSetting = Utils.findRequiredView(source, R.id.home_tab_setting, "field 'btnSetting'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainToolbarHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearch = null;
    target.btnCache = null;
    target.btnSetting = null;
  }
}
