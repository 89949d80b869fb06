/*
 * Assigns the six public child fields of a HomeNodeItemView from views found inside the view, and
 * nulls them on unbind. Every lookup is required and typed. A layout missing one of these ids, or
 * giving one the wrong type, therefore fails at bind time with the field's name in the message.
 * unbind works once; a second call throws.
 */
package com.synenex.english.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeNodeItemView_ViewBinding implements Unbinder {
  private HomeNodeItemView target;

  @UiThread
  public HomeNodeItemView_ViewBinding(HomeNodeItemView target) {
    // The view is its own source because HomeNodeItemView inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public HomeNodeItemView_ViewBinding(HomeNodeItemView target, View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", RoundedImageView.class);
    // The title id fills the name field, and price_continer fills priceContainer; the ids stand as
    // spelled in the layout.
    target.name = Utils.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainer'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTv'", TextView.class);
    target.priceUnit = Utils.findRequiredViewAsType(source, R.id.price_unit, "field 'priceUnit'", TextView.class);
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.price_continer, "field 'priceContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNodeItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so even a later call sees the bindings as cleared.
    this.target = null;

    target.cover = null;
    target.name = null;
    target.tagContainer = null;
    target.priceTv = null;
    target.priceUnit = null;
    target.priceContainer = null;
  }
}
