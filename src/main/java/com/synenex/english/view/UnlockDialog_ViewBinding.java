/*
 * Binds UnlockDialog's views: its text and container fields, ten buttons with ten matching
 * background layouts, and click forwarding from root, container and close to rootClick,
 * containerClick and closeClick. The one-argument constructor searches the dialog window's decor
 * view, while the two-argument form takes any root. unbind works once, nulling every field and
 * removing the three listeners.
 */
package com.synenex.english.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class UnlockDialog_ViewBinding implements Unbinder {
  private UnlockDialog target;

  private View view2131296962;

  private View view2131296494;

  private View view2131296486;

  /**
   * The decor view is read here, so this must run after the dialog has set its content view;
   * otherwise the required lookups throw IllegalStateException.
   */
  @UiThread
  public UnlockDialog_ViewBinding(UnlockDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnlockDialog_ViewBinding(final UnlockDialog target, View source) {
    this.target = target;

    // tip is stored as a plain View. The other fields use findRequiredViewAsType, which also
    // throws if the found view is not the requested class.
    target.tip = Utils.findRequiredView(source, R.id.tip_container, "field 'tip'");
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.unlock_question, "field 'question'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.unlock_input, "field 'input'", TextView.class);
    View view;
    // root is both a field and a click source, whereas container and close are click sources only.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'rootClick'");
    target.root = view;
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rootClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container, "method 'containerClick'");
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.containerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'closeClick'");
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
    // Every lookup is required, so a missing id throws before the array is built. The result
    // therefore always has ten entries, and btns[i] is btn_i.
    target.btns = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.btn_0, "field 'btns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'btns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_4, "field 'btns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_5, "field 'btns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_6, "field 'btns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_7, "field 'btns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_8, "field 'btns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_9, "field 'btns'", TextView.class));
    // Built in the same order as btns, so btn_bgs[i] is btn_bg_i and shares index i with btns[i].
    target.btn_bgs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.btn_bg_0, "field 'btn_bgs'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_bg_1, "field 'btn_bgs'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_bg_2, "field 'btn_bgs'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_bg_3, "field 'btn_bgs'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_bg_4, "field 'btn_bgs'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_bg_5, "field 'btn_bgs'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_bg_6, "field 'btn_bgs'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_bg_7, "field 'btn_bgs'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_bg_8, "field 'btn_bgs'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_bg_9, "field 'btn_bgs'", RelativeLayout.class));
  }

  /**
   * Nulling target first makes a second call throw; the two arrays are dropped whole rather than
   * element by element.
   */
  @Override
  @CallSuper
  public void unbind() {
    UnlockDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.tipText = null;
    target.question = null;
    target.input = null;
    target.root = null;
    target.title = null;
    target.btns = null;
    target.btn_bgs = null;

    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
  }
}
