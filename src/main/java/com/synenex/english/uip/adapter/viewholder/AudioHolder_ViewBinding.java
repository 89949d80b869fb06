/*
 * ButterKnife binding for AudioHolder. The constructor fills the index, title and duration
 * TextViews from the item view, and each lookup throws if its id is missing or holds another type.
 * unbind nulls all three and may run only once.
 */
package com.synenex.english.uip.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class AudioHolder_ViewBinding implements Unbinder {
  private AudioHolder target;

  @UiThread
  public AudioHolder_ViewBinding(AudioHolder target, View source) {
    this.target = target;

    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioHolder target = this.target;
    // A null target means the holder is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.index = null;
    target.title = null;
    target.duration = null;
  }
}
