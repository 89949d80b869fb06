/*
 * Sets a ProductImageView's image field to its banner_image view on creation and nulls it on
 * unbind.
 */
package com.synenex.english.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProductImageView_ViewBinding implements Unbinder {
  private ProductImageView target;

  @UiThread
  public ProductImageView_ViewBinding(ProductImageView target) {
    this(target, target);
  }

  /**
   * The one-argument form searches the target itself; the lookup fails at once if banner_image is
   * absent or is not a RoundedImageView.
   */
  @UiThread
  public ProductImageView_ViewBinding(ProductImageView target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'image'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductImageView target = this.target;
    // A second call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
