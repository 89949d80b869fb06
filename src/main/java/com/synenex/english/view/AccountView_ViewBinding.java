/*
 * ButterKnife binding for AccountView. It finds the rounded avatar image and the name TextView and
 * stores them in the view, and unbind nulls both exactly once.
 */
package com.synenex.english.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AccountView_ViewBinding implements Unbinder {
  private AccountView target;

  @UiThread
  public AccountView_ViewBinding(AccountView target) {
    // The view binds to itself, so its own subtree is searched for the avatar and name ids.
    this(target, target);
  }

  @UiThread
  public AccountView_ViewBinding(AccountView target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountView target = this.target;
    // A null target means the bindings were already cleared; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
  }
}
