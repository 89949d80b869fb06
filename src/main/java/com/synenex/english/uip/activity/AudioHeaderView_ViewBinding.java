/*
 * Binds AudioHeaderView's title, subtitle, cover and blur images plus the play-all label, and
 * routes clicks on the play-all label and the back view to playAll and back. The one-argument
 * constructor uses the header itself as the search root. Each clicked view is kept in a field so
 * that unbind can remove its listener.
 */
package com.synenex.english.uip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class AudioHeaderView_ViewBinding implements Unbinder {
  private AudioHeaderView target;

  private View view2131296674;

  private View view2131296360;

  @UiThread
  public AudioHeaderView_ViewBinding(AudioHeaderView target) {
    this(target, target);
  }

  @UiThread
  public AudioHeaderView_ViewBinding(final AudioHeaderView target, View source) {
    this.target = target;

    View view;
    target.blur = Utils.findRequiredViewAsType(source, R.id.item_list_bg_blur, "field 'blur'", ImageView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.item_list_image, "field 'cover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_list_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.item_list_desc, "field 'desc'", TextView.class);
    // findRequiredView is used here because this one view both fills a field and receives a
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.item_list_action, "field 'playAll' and method 'playAll'");
    target.playAll = Utils.castView(view, R.id.item_list_action, "field 'playAll'", TextView.class);
    view2131296674 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a double tap runs playAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAll();
      }
    });
    // back has no matching field, so this view is kept only in view2131296360 for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioHeaderView target = this.target;
    // A second unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blur = null;
    target.cover = null;
    target.title = null;
    target.desc = null;
    target.playAll = null;

    // The listeners are removed as well as the fields cleared, so a later click cannot reach
    // playAll or back on an unbound header.
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
