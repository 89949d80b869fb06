/*
 * Binds the product card's six views (title, cover, tag container, price, price unit and price
 * container) into the holder's public fields through ButterKnife's required lookups. Construction
 * fails if any id is absent or belongs to a view of another type. unbind clears all six fields and
 * detaches the holder.
 */
package com.synenex.english.uip.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class ProductHolder_ViewBinding implements Unbinder {
  private ProductHolder target;

  @UiThread
  public ProductHolder_ViewBinding(ProductHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverIv'", ImageView.class);
    target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainer'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTv'", TextView.class);
    target.priceUnit = Utils.findRequiredViewAsType(source, R.id.price_unit, "field 'priceUnit'", TextView.class);
    // The id is spelled price_continer and must match the layout resource exactly for the required
    // lookup to succeed.
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.price_continer, "field 'priceContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductHolder target = this.target;
    // A second unbind throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.coverIv = null;
    target.tagContainer = null;
    target.priceTv = null;
    target.priceUnit = null;
    target.priceContainer = null;
  }
}
