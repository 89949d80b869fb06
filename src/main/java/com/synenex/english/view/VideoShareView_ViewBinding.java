/*
 * Connects the four share buttons in VideoShareView to their handler methods and disconnects them
 * again. The constructor looks up each button by id in the source view, keeps it in a field and
 * gives it a debouncing click listener that calls the matching handler. unbind clears those
 * listeners and fields. It also nulls target to mark the binding as spent, so a second unbind
 * throws.
 */
package com.synenex.english.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class VideoShareView_ViewBinding implements Unbinder {
  private VideoShareView target;

  private View shareWechatView;
  private View shareMomentView;
  private View shareQqView;
  private View shareWeiboView;

  @UiThread
  public VideoShareView_ViewBinding(VideoShareView target) {
    // The view is its own layout root, so it serves as both the target and the source searched for
    // ids.
    this(target, target);
  }

  @UiThread
  public VideoShareView_ViewBinding(final VideoShareView target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is absent, and this text names the handler in that
    // error message.
    view = Utils.findRequiredView(source, R.id.share_wechat, "method 'shareToWechat'");
    shareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareToWechat(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_moment, "method 'shareToMoment'");
    shareMomentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareToMoment(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'shareToQQ'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareToQQ(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weibo, "method 'shareToWeibo'");
    shareWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareToWeibo(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: it is non-null only between construction and the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareMomentView.setOnClickListener(null);
    shareMomentView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareWeiboView.setOnClickListener(null);
    shareWeiboView = null;
  }
}
