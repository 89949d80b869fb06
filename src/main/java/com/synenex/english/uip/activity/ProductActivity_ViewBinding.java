/*
 * Connects the views of a ProductActivity layout to the activity's fields and routes five
 * clickable views to its handler methods. The constructor finds each view by id under a root view,
 * casts it to the field's type and stores it straight into the activity. It also keeps its own
 * reference to every view that gets a click listener. unbind reverses this by clearing the
 * activity's view fields and detaching those listeners, and it may run only once per binding.
 */
package com.synenex.english.uip.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.synenex.english.R;

public class ProductActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private ProductActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners; back has no field on the
   * activity, so backView is its only reference.
   */
  private View btnBuyView;
  private View btnShareView;
  private View btnGoView;
  private View btnTryView;
  private View backView;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity activity) {
    // Uses the window's decor view as the search root, so each id must be found somewhere in the
    // activity's content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(final ProductActivity target, View view) {
    this.target = target;

    View clickView;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(view, R.id.vp, "field 'vp'", ViewPager.class);
    target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.tagContainer = Utils.findRequiredViewAsType(view, R.id.tag_container, "field 'tagContainer'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(view, R.id.price, "field 'price'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(view, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.bottomBar = Utils.findRequiredView(view, R.id.bottom_bar, "field 'bottomBar'");
    clickView = Utils.findRequiredView(view, R.id.btn_buy, "field 'btnBuy' and method 'buyClick'");
    target.btnBuy = Utils.castView(clickView, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    btnBuyView = clickView;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity's
    // handler.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyClick();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.btn_share, "field 'btnShare' and method 'shareClick'");
    target.btnShare = Utils.castView(clickView, R.id.btn_share, "field 'btnShare'", TextView.class);
    btnShareView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    target.videoView = Utils.findRequiredViewAsType(view, R.id.video, "field 'videoView'", VideoView.class);
    // btnGo and btnTry are stored as plain View without a cast, so any view type under these ids
    // is accepted.
    clickView = Utils.findRequiredView(view, R.id.btn_goto, "field 'btnGo' and method 'goCourse'");
    target.btnGo = clickView;
    btnGoView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCourse();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.btn_try, "field 'btnTry' and method 'goCourseTry'");
    target.btnTry = clickView;
    btnTryView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCourseTry();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.back, "method 'back'");
    backView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // A second call finds target null and throws instead of unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
    target.name = null;
    target.title = null;
    target.tagContainer = null;
    target.price = null;
    target.originalPrice = null;
    target.bottomBar = null;
    target.btnBuy = null;
    target.btnShare = null;
    target.videoView = null;
    target.btnGo = null;
    target.btnTry = null;

    // Each listener captures the activity, so leaving them attached would keep it reachable from
    // the views.
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnGoView.setOnClickListener(null);
    btnGoView = null;
    btnTryView.setOnClickListener(null);
    btnTryView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
