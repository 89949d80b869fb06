/*
 * Connects MineFragment's annotated fields and its settings click handler to views in the inflated
 * layout, and undoes that on unbind. The constructor looks up each required view, failing if an id
 * is missing or the view has the wrong type. It keeps the settings view so its listener can be
 * removed later. unbind can run only once; a second call throws.
 */
package com.synenex.english.uip.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Held only so unbind can clear its click listener.
   */
  private View settingView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.mRvVideoLists = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRvVideoLists'", RecyclerView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", TextView.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'selectAll'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.actionContainer = Utils.findRequiredView(source, R.id.edit_btn_container, "field 'actionContainer'");
    target.cacheText = Utils.findRequiredViewAsType(source, R.id.cache_text, "field 'cacheText'", TextView.class);
    target.cacheProgressBar = Utils.findRequiredViewAsType(source, R.id.cache_progress, "field 'cacheProgressBar'", ProgressBar.class);
    target.mChangeCacheIv = Utils.findRequiredViewAsType(source, R.id.iv_change_cache, "field 'mChangeCacheIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.setting, "method 'setting'");
    settingView = view;
    // DebouncingOnClickListener drops taps that follow too quickly, so a burst of taps opens
    // settings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Because target is cleared first, a second unbind fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvVideoLists = null;
    target.btnAction = null;
    target.selectAll = null;
    target.btnDelete = null;
    target.actionContainer = null;
    target.cacheText = null;
    target.cacheProgressBar = null;
    target.mChangeCacheIv = null;

    // Detaching the listener drops its reference to the fragment.
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
