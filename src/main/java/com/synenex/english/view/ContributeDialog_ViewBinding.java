/*
 * Binds the wechat and qq text views of a ContributeDialog to its fields and routes their clicks
 * to onWechatClick and onQQClick. The constructor does the lookup and wiring. unbind undoes it by
 * clearing the dialog's fields and the click listeners kept in view7f090449 and view7f090278. It
 * works once, because target is nulled on the first call.
 */
package com.synenex.english.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class ContributeDialog_ViewBinding implements Unbinder {
  private ContributeDialog target;

  private View view7f090449;

  private View view7f090278;

  @UiThread
  public ContributeDialog_ViewBinding(ContributeDialog target) {
    // The one-argument form searches the dialog window's decor view, so the dialog's content view
    // must already be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContributeDialog_ViewBinding(final ContributeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, so a layout without wechat
    // or qq cannot be bound.
    view = Utils.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onWechatClick'");
    target.wechat = Utils.castView(view, R.id.wechat, "field 'wechat'", TextView.class);
    view7f090449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onQQClick'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", TextView.class);
    view7f090278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechat = null;
    target.qq = null;

    // Removing the listeners stops the views from keeping a reference to the dialog after
    // unbinding.
    view7f090449.setOnClickListener(null);
    view7f090449 = null;
    view7f090278.setOnClickListener(null);
    view7f090278 = null;
  }
}
