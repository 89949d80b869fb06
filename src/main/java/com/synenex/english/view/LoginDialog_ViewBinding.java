/*
 * Binds LoginDialog's latestLoginChannel and btnWechat fields and sends clicks on wechat_login and
 * qq_login to wechatLogin and qqLogin. The listeners are kept in view2131297354 and view2131296889
 * so unbind can detach them. All lookups are required. unbind clears fields and listeners once and
 * throws if called again.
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

public class LoginDialog_ViewBinding implements Unbinder {
  private LoginDialog target;

  private View view2131297354;

  private View view2131296889;

  @UiThread
  public LoginDialog_ViewBinding(LoginDialog target) {
    // Searches the window's decor view, which is filled only after the dialog's setContentView;
    // LoginDialog binds right after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginDialog_ViewBinding(final LoginDialog target, View source) {
    this.target = target;

    View view;
    // This field is looked up but gets no click handling.
    target.latestLoginChannel = Utils.findRequiredViewAsType(source, R.id.latest_login_channel, "field 'latestLoginChannel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wechat_login, "field 'btnWechat' and method 'wechatLogin'");
    target.btnWechat = Utils.castView(view, R.id.wechat_login, "field 'btnWechat'", TextView.class);
    view2131297354 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, on top of the two-second
    // disable done inside wechatLogin.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatLogin(p0);
      }
    });
    // qq_login is wired only to a method, so there is no field to fill or clear for it.
    view = Utils.findRequiredView(source, R.id.qq_login, "method 'qqLogin'");
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.latestLoginChannel = null;
    target.btnWechat = null;

    // Detaching the listeners stops the views from holding the dialog once it is unbound.
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
  }
}
