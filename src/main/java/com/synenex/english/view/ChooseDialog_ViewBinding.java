/*
 * Binds ChooseDialog's message text and wires the market, feedback and no-more buttons to
 * gotoMarket, feedback and noMore through debounced click listeners. The three button views are
 * kept only so unbind() can detach their listeners. Unlike in the agreement binding, the buttons
 * are not assigned to dialog fields.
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

public class ChooseDialog_ViewBinding implements Unbinder {
  private ChooseDialog target;

  private View marketView;
  private View feedbackView;
  private View noMoreView;

  @UiThread
  public ChooseDialog_ViewBinding(ChooseDialog target) {
    // Lookups run against the window's decor view, so setContentView must already have run, as the
    // dialog's constructor ensures.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDialog_ViewBinding(final ChooseDialog target, View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'message'", TextView.class);
    View view;
    // Only a method is bound for this id, so the view is fetched without a type and used only as a
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_market, "method 'gotoMarket'");
    marketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMarket(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'feedback'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nomore, "method 'noMore'");
    noMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noMore(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDialog target = this.target;
    // Nulling target first turns any repeated unbind() into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;

    // Clearing the listeners releases the dialog reference that each anonymous listener holds.
    marketView.setOnClickListener(null);
    marketView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    noMoreView.setOnClickListener(null);
    noMoreView = null;
  }
}
