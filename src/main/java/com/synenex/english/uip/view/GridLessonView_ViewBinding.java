/*
 * Generated ButterKnife binding that assigns GridLessonView's name, cover and lock fields from the
 * source view, checking each view's type, and nulls them again on unbind.
 */
package com.synenex.english.uip.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class GridLessonView_ViewBinding implements Unbinder {
  private GridLessonView target;

  @UiThread
  public GridLessonView_ViewBinding(GridLessonView target) {
    this(target, target);
  }

  @UiThread
  public GridLessonView_ViewBinding(GridLessonView target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.lesson_name, "field 'name'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.lesson_cover, "field 'cover'", ImageView.class);
    target.lock = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared so its fields can still be
    // nulled; a second unbind throws because target is already null.
    GridLessonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.cover = null;
    target.lock = null;
  }
}
