/*
 * ButterKnife binding for ModuleHeader. Construction looks up header_text in the source view and
 * assigns it to the target's textView field, failing if the view is missing or of another type.
 * unbind releases that reference.
 */
package com.synenex.english.view.module;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class ModuleHeader_ViewBinding implements Unbinder {
  private ModuleHeader target;

  @UiThread
  public ModuleHeader_ViewBinding(ModuleHeader target) {
    this(target, target);
  }

  @UiThread
  public ModuleHeader_ViewBinding(ModuleHeader target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'textView'", TextView.class);
  }

  /**
   * The stored target is cleared before the field is nulled, so a second call sees null and throws
   * IllegalStateException instead of unbinding twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ModuleHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
