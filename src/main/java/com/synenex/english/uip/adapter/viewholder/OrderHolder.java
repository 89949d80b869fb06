/*
 * Shows one order row. The constructors inflate the order layout and look up the title, status,
 * price and cover views. renderOrder fills the title and cover from the order's product and sets a
 * click handler. A click opens the address screen only when the order's address is not yet
 * available and its product has an extra package; any other click does nothing.
 */
package com.synenex.english.uip.adapter.viewholder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.data.Order;
import com.synenex.english.uip.activity.AddressActivity;
import com.synenex.english.util.ImageDisplayer;
import com.synenex.english.util.Utility;

public class OrderHolder extends RecyclerView.ViewHolder {
	private static final float RATIO_IMG = 1.75f;
	private float mItemHeight, mItemWidth;

	public TextView titleTv;
	public TextView statusTv;
	public TextView priceTv;
	public ImageView coverIv;


	public OrderHolder(ViewGroup parent) {
		this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
	}


	public OrderHolder(View view) {
		super(view);

		titleTv = (TextView) view.findViewById(R.id.title);
		statusTv = (TextView) view.findViewById(R.id.status);
		priceTv = (TextView) view.findViewById(R.id.price);
		coverIv = (ImageView) view.findViewById(R.id.cover);
	}

	/**
	 * Sizes the row to half of (screen height minus 110dp), with a width 1.75 times that height.
	 * For example, if getHeight returns 1920 and dp2px(110) returns 330, the row is (1920-330)/2 =
	 * 795 high and 1391 wide.
	 */
	private void resetItemHeight() {
		mItemHeight = (Utility.getHeight() - Utility.dp2px(110)) / 2f;
		mItemWidth = mItemHeight * RATIO_IMG;
		itemView.getLayoutParams().height = (int) mItemHeight;
		itemView.getLayoutParams().width = (int) mItemWidth;
	}

	public void renderOrder(int position, final Order order) {
		if (order == null) {
			return;
		}

		titleTv.setText(order.getProduct().getName());
		coverIv.setTag(order.getProduct().getCover_url());
		ImageDisplayer.displayImage(order.getProduct().getCover_url(), true, coverIv);
		final OrderHolder holder = this;
		itemView.setOnClickListener(v -> {
			if (order.isAddress_available() == 0
					&& order.getProduct().getExtra_package() == 1) {
				Intent intent = new Intent(holder.itemView.getContext(), AddressActivity.class);
				// The id is passed as a String extra under order_id, so the receiving screen must
				// read it as a string.
				intent.putExtra("order_id", String.valueOf(order.getId()));
				holder.itemView.getContext().startActivity(intent);
			}
		});
	}

}
