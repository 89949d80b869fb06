/*
 * Wires PlayerSettingActivity's four view fields to views looked up by ID under a root view, and
 * clears them again in unbind.
 */
package com.synenex.english.ui.phone.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;
import com.zcw.togglebutton.ToggleButton;

public class PlayerSettingActivity_ViewBinding implements Unbinder {
  private PlayerSettingActivity target;

  @UiThread
  public PlayerSettingActivity_ViewBinding(PlayerSettingActivity target) {
    // The one-argument form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerSettingActivity_ViewBinding(PlayerSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the ID is missing or the
    // view has another type.
    target.mPlayerSelectToggleButton = Utils.findRequiredViewAsType(source, R.id.player_select_toggle, "field 'mPlayerSelectToggleButton'", ToggleButton.class);
    target.mWifiControllerToggleButton = Utils.findRequiredViewAsType(source, R.id.wifi_switch, "field 'mWifiControllerToggleButton'", ToggleButton.class);
    target.mCacheControllerToggleButton = Utils.findRequiredViewAsType(source, R.id.cache_switch, "field 'mCacheControllerToggleButton'", ToggleButton.class);
    target.mPlayerSelectView = Utils.findRequiredView(source, R.id.player_select_view, "field 'mPlayerSelectView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerSettingActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerSelectToggleButton = null;
    target.mWifiControllerToggleButton = null;
    target.mCacheControllerToggleButton = null;
    target.mPlayerSelectView = null;
  }
}
