/*
 * Generated ButterKnife binding for EnglishMainHeaderView: its constructor finds six required
 * views in the source and gives each a debounced click listener that forwards to the matching
 * target method. It keeps each view in a field so unbind can detach the listeners later.
 * ButterKnife.bind creates it, and it can be unbound only once.
 */
package com.synenex.english.uip.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class EnglishMainHeaderView_ViewBinding implements Unbinder {
  private EnglishMainHeaderView target;

  /**
   * Each view field is named after the numeric resource id of the view it holds, and exists only
   * so unbind can reach that view again.
   */
  private View view2131296367;

  private View view2131297112;

  private View view2131297117;

  private View view2131297096;

  private View view2131297105;

  private View view2131297021;

  @UiThread
  public EnglishMainHeaderView_ViewBinding(EnglishMainHeaderView target) {
    this(target, target);
  }

  @UiThread
  public EnglishMainHeaderView_ViewBinding(final EnglishMainHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and the description
    // names the method that needed it.
    view = Utils.findRequiredView(source, R.id.banner_container, "method 'onBannerClick'");
    view2131296367 = view;
    // DebouncingOnClickListener suppresses rapid repeated taps before doClick forwards to the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_music, "method 'onMusiClick'");
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMusiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_word, "method 'onWordsClick'");
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWordsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_book, "method 'onBookClick'");
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_letter, "method 'onLetterClick'");
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLetterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onSettingClick'");
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw; then each listener is removed so the
    // views no longer keep the target reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
  }
}
