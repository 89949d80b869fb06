/*
 * Holds a search section title; ButterKnife fills the public title field in the constructor, and a
 * missing title id throws there.
 */
package com.synenex.english.ui.phone.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.R;

public class SearchTitleHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.title)
    public TextView title;

    public SearchTitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
