/*
 * Shows a user's bought products as a horizontal strip. initViews sets up a nested RecyclerView
 * with a horizontal LinearLayoutManager and an inner adapter. bindData swaps in the product list
 * and tells the adapter to redraw. The inner adapter reads the holder's boughtProductList field
 * directly, creating a UserCourseItemHolder for each cell and binding the product at that
 * position.
 */
package com.synenex.english.uip.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.data.BoughtProduct;
import com.synenex.english.data.UserCourseData;

import java.util.List;

public class UserCourseHolder extends RecyclerView.ViewHolder {
	private RecyclerView mList;
	private UserCourseAdapter userCourseAdapter;
	private List<BoughtProduct> boughtProductList;
	private Context mContext;

	public UserCourseHolder(ViewGroup parent) {
		this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_p_user_course, parent, false));
		initViews();
	}

	public UserCourseHolder(@NonNull View itemView) {
		super(itemView);
		initViews();
	}

	private void initViews() {
		mContext = itemView.getContext();
		mList = itemView.findViewById(R.id.list);
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mList.setLayoutManager(manager);
		userCourseAdapter = new UserCourseAdapter();
		mList.setAdapter(userCourseAdapter);
	}

	/**
	 * Stores the caller's list reference rather than a copy. This must run before the strip lays
	 * out, because getItemCount reads boughtProductList, which starts out null.
	 */
	public void bindData(UserCourseData data) {
		boughtProductList = data.products;
		userCourseAdapter.notifyDataSetChanged();
	}

	/**
	 * The adapter is an inner class, so it always reads the product list most recently given to
	 * its enclosing holder.
	 */
	class UserCourseAdapter extends RecyclerView.Adapter {
		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
			return new UserCourseItemHolder(viewGroup);
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
			((UserCourseItemHolder) viewHolder).bindData(boughtProductList.get(i));
		}

		@Override
		public int getItemCount() {
			return boughtProductList.size();
		}
	}
}
