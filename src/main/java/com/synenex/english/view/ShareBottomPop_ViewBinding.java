/*
 * Connects ShareBottomPop to its inflated layout, given the popup and the root view to search. The
 * constructor looks up eight views by id. Six of them become the popup's target-button fields, and
 * all eight get a DebouncingOnClickListener that forwards the click to the matching popup method.
 * Each clicked view is also kept in a view field so unbind can detach its listener later; unbind
 * works once and throws IllegalStateException on a second call.
 */
package com.synenex.english.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class ShareBottomPop_ViewBinding implements Unbinder {
  private ShareBottomPop target;

  private View view2131296565;

  private View view2131297032;

  private View view2131297035;

  private View view2131297033;

  private View view2131297034;

  private View view2131297036;

  private View view2131297031;

  private View view2131296409;

  /**
   * findRequiredView throws IllegalStateException, naming the description string, when an id is
   * missing from source, so the layout must contain all eight ids.
   */
  @UiThread
  public ShareBottomPop_ViewBinding(final ShareBottomPop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share_moment, "field 'moment' and method 'shareToMoment'");
    target.moment = view;
    view2131297032 = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread re-enables
    // it, so a quick double tap calls shareToMoment once; the tapped view is passed through for
    // disableFor2Seconds.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToMoment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "field 'wechat' and method 'shareToWechat'");
    target.wechat = view;
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToWechat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "field 'qq' and method 'shareToQQ'");
    target.qq = view;
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToQQ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qzone, "field 'qzone' and method 'shareToQzone'");
    target.qzone = view;
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToQzone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weibo, "field 'weibo' and method 'shareToWeibo'");
    target.weibo = view;
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToWeibo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_link, "field 'link' and method 'shareToLink'");
    target.link = view;
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToLink(p0);
      }
    });
    // Cancel and empty are click-only: they get listeners and view fields but no popup field.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.empty, "method 'empty'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.empty();
      }
    });
  }

  /**
   * Clearing target first makes a repeat call fail at the null check; the popup's button fields
   * are then nulled and all eight listeners removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareBottomPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moment = null;
    target.wechat = null;
    target.qq = null;
    target.qzone = null;
    target.weibo = null;
    target.link = null;

    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
  }
}
