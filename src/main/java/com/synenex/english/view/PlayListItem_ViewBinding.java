/*
 * Wires a PlayListItem's cover, title and counts fields to the views with matching ids, and clears
 * them again on unbind.
 */
package com.synenex.english.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class PlayListItem_ViewBinding implements Unbinder {
  private PlayListItem target;

  @UiThread
  public PlayListItem_ViewBinding(PlayListItem target) {
    this(target, target);
  }

  /**
   * Each id is looked up under source, which the one-argument form sets to the target itself; a
   * missing id or a view of the wrong type fails here rather than on first use.
   */
  @UiThread
  public PlayListItem_ViewBinding(PlayListItem target, View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", RoundCornerNetworkImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.counts = Utils.findRequiredViewAsType(source, R.id.counts, "field 'counts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayListItem target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.title = null;
    target.counts = null;
  }
}
