/*
 * Looks up the two CardView children by id and assigns them, with type checks, to the card and
 * pinyinTextView fields; unbind() nulls both.
 */
package com.synenex.english.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;
import com.liwenwei.pinyintextview.PinyinTextView;

public class CardView_ViewBinding implements Unbinder {
  private CardView target;

  @UiThread
  public CardView_ViewBinding(CardView target) {
    // CardView inflates its layout into itself, so it is its own lookup root.
    this(target, target);
  }

  @UiThread
  public CardView_ViewBinding(CardView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the requested class,
    // so a layout change breaks binding at construction rather than later.
    target.card = Utils.findRequiredViewAsType(source, R.id.border, "field 'card'", RelativeLayout.class);
    target.pinyinTextView = Utils.findRequiredViewAsType(source, R.id.pinyin, "field 'pinyinTextView'", PinyinTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardView target = this.target;
    // target is nulled before the fields, so unbind() is valid only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.pinyinTextView = null;
  }
}
