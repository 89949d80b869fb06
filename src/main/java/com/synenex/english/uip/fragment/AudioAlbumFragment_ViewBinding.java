/*
 * Connects the fragment's list field to the R.id.list view when constructed and clears that field
 * on unbind. unbind works once; a second call throws IllegalStateException.
 */
package com.synenex.english.uip.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class AudioAlbumFragment_ViewBinding implements Unbinder {
  private AudioAlbumFragment target;

  @UiThread
  public AudioAlbumFragment_ViewBinding(AudioAlbumFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is absent or is not a RecyclerView.
    target.mRvVideoLists = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRvVideoLists'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioAlbumFragment target = this.target;
    // target is cleared before the field is nulled, so a repeated unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvVideoLists = null;
  }
}
