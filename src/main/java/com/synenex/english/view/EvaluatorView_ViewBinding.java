/*
 * Fills EvaluatorView.starViews with the five star image views, found inside the view itself, and
 * nulls the array on unbind. Each star id is required, so a layout missing one fails at bind time.
 * unbind may run only once.
 */
package com.synenex.english.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class EvaluatorView_ViewBinding implements Unbinder {
  private EvaluatorView target;

  @UiThread
  public EvaluatorView_ViewBinding(EvaluatorView target) {
    this(target, target);
  }

  @UiThread
  public EvaluatorView_ViewBinding(EvaluatorView target, View source) {
    this.target = target;

    // arrayFilteringNull drops null entries, but each required lookup returns a view. The array
    // therefore holds five stars in starView1..starView5 order, which is the order EvaluatorView
    // maps to scores.
    target.starViews = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.starView1, "field 'starViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.starView2, "field 'starViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.starView3, "field 'starViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.starView4, "field 'starViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.starView5, "field 'starViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluatorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the array is dropped; the star views keep whatever click listeners enableClick
    // attached.
    target.starViews = null;
  }
}
