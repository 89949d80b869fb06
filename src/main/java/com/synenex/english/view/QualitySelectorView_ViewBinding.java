/*
 * Attaches a QualitySelectorView's uhd and hd fields to their views by id and detaches them on
 * unbind.
 */
package com.synenex.english.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class QualitySelectorView_ViewBinding implements Unbinder {
  private QualitySelectorView target;

  @UiThread
  public QualitySelectorView_ViewBinding(QualitySelectorView target) {
    this(target, target);
  }

  /**
   * Both lookups must succeed or construction fails; init's colour calls and click listeners then
   * rely on these fields being set.
   */
  @UiThread
  public QualitySelectorView_ViewBinding(QualitySelectorView target, View source) {
    this.target = target;

    target.uhd = Utils.findRequiredViewAsType(source, R.id.uhd, "field 'uhd'", TextView.class);
    target.hd = Utils.findRequiredViewAsType(source, R.id.hd, "field 'hd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualitySelectorView target = this.target;
    // Clearing target before the fields makes a repeat call throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uhd = null;
    target.hd = null;
  }
}
