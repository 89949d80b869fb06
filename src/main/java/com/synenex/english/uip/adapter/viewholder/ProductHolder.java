/*
 * Renders one product card from a Product: its title, banner image, a row of tags and a price.
 * ButterKnife binds the views in the View constructor. A click routes by the product's jump flag.
 * Flagged products follow their router, either opening a course directly or handing the router to
 * Utility.parseTargetUrl. Other products open the product page by id, and every click is then
 * tracked.
 */
package com.synenex.english.uip.adapter.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mzule.activityrouter.router.Routers;
import com.synenex.english.R;
import com.synenex.english.data.Product;
import com.synenex.english.util.FlutterUtils;
import com.synenex.english.util.ImageDisplayer;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;

public class ProductHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.title)
	public TextView titleTv;

	@BindView(R.id.cover)
	public ImageView coverIv;

	@BindView(R.id.tag_container)
	public LinearLayout tagContainer;

	@BindView(R.id.price)
	public TextView priceTv;
	@BindView(R.id.price_unit)
	public TextView priceUnit;
	@BindView(R.id.price_continer)
	public LinearLayout priceContainer;

	private static final float RATIO_IMG = 1.75f;
	private float mItemHeight, mItemWidth;

	public ProductHolder(ViewGroup parent) {
		this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_p_product, parent, false));
	}

	public ProductHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	/**
	 * Uses the same sizing rule as the order row: the height is half of (screen height minus
	 * 110dp), and the width is 1.75 times that height.
	 */
	private void resetItemHeight() {
		mItemHeight = (Utility.getHeight() - Utility.dp2px(110)) / 2f;
		mItemWidth = mItemHeight * RATIO_IMG;
		itemView.getLayoutParams().height = (int) mItemHeight;
		itemView.getLayoutParams().width = (int) mItemWidth;
	}

	public void renderProduct(int position, final Product product) {
		if (product == null) {
			return;
		}

		titleTv.setText(product.getName());
		coverIv.setTag(product.getBanner_url());
		// The requested image size is derived from mItemWidth and keeps the 1.75 width-to-height
		// ratio.
		ImageDisplayer.displayImage(product.getBanner_url(), true, (int) mItemWidth, (int) (mItemWidth / RATIO_IMG), coverIv);
		final ProductHolder holder = this;
		itemView.setOnClickListener(v -> {
			// When jump is set but the router is empty, the click only records the tracking event.
			if (product.getJump() == 1) {
				if (!TextUtils.isEmpty(product.getRouter())) {
					String router = product.getRouter();
					if (router.startsWith("doremi://shubao_course/")) {
						// The course id is the text after the last slash, so a course router
						// ending in /123 opens course 123.
						String id = router.substring(router.lastIndexOf('/') + 1);
						FlutterUtils.openCourse(holder.itemView.getContext(), id, true);
					} else {
						Utility.parseTargetUrl((Activity) holder.itemView.getContext(), product.getRouter());
					}
				}
			} else {
				Routers.open(holder.itemView.getContext(), "doremi://product/" + product.getId());
			}
			TrackUtil.trackEvent("product_list", "click", product.getName(), 1L);
		});


		if (product.getTags() != null) {
			// Each space-separated piece of the tags string becomes its own tag view with a 12dp
			// right margin.
			String[] tags = product.getTags().split(" ");
			// The container is cleared first so that a recycled holder does not keep the previous
			// product's tags.
			tagContainer.removeAllViews();
			for (int i = 0; i < tags.length; i++) {
				TextView tagView = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_product_tag, null);
				tagView.setText(tags[i]);
				LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				linearLayout.rightMargin = Utility.dp2px(12);
				tagContainer.addView(tagView, linearLayout);
			}
			tagContainer.setVisibility(View.VISIBLE);
		} else {
			tagContainer.setVisibility(View.GONE);
		}

		// Prices are stored in hundredths. A price of 1990 shows as 19.9 after the currency sign,
		// and a price of zero shows a fixed free label with an empty unit.
		if (product.getPrice() == 0) {
			priceTv.setText("免费");
			priceUnit.setText("");
		} else {
			priceUnit.setText("¥");
			priceTv.setText((product.getPrice()/100d)+"");
		}
		priceContainer.setVisibility(View.VISIBLE);
	}
}
