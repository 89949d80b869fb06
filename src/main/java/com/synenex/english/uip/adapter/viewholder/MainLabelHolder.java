/*
 * Holds one row that shows a label name: the parent-based constructor inflates the row layout,
 * each constructor looks up the label view, and bindData copies the given object's name into that
 * view.
 */
package com.synenex.english.uip.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.data.MainLabelObj;

public class MainLabelHolder extends RecyclerView.ViewHolder {

	private TextView label;

	public MainLabelHolder(ViewGroup parent) {
		this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_p_main_label, parent, false));
		label = itemView.findViewById(R.id.label);
	}

	public MainLabelHolder(View itemView) {
		super(itemView);
		label = itemView.findViewById(R.id.label);
	}

	public void bindData(MainLabelObj obj) {
		label.setText(obj.name);
	}
}
