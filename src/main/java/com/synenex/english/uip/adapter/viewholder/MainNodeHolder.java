/*
 * Renders one home-page section as a header label plus a container holding one HomeNodeItemView
 * per item of the node. The label and container fields are bound through ButterKnife in init,
 * which the View constructor calls, so both constructors end up bound. render empties the
 * container before it adds new views, so a recycled holder never keeps the previous node's items.
 */
package com.synenex.english.uip.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.R;
import com.synenex.english.data.HomeNode;
import com.synenex.english.data.HomeNodeItem;
import com.synenex.english.view.HomeNodeItemView;

import java.util.List;

public class MainNodeHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.label)
	TextView label;

	private static final float RATIO_IMG = 1.75f;
	@BindView(R.id.node_item_container)
	LinearLayout container;
	private float mItemHeight, mItemWidth;

	public MainNodeHolder(ViewGroup parent) {
		this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_p_main_node, parent, false));
	}

	public MainNodeHolder(View itemView) {
		super(itemView);
		init();
	}

	private void init() {
		ButterKnife.bind(this, itemView);
	}

	/**
	 * Items appear in the container in the order of node.getItems(), and each call builds new item
	 * views. An empty item list leaves only the label showing.
	 */
	public void render(HomeNode node) {
		container.removeAllViews();
		List<HomeNodeItem> items = node.getItems();
		label.setText(node.getLabel());
		container.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			HomeNodeItemView view = new HomeNodeItemView(itemView.getContext());
			view.render(items.get(i));
			container.addView(view);
		}
	}
}
