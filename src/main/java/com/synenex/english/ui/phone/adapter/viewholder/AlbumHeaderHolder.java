/*
 * Holds a header row whose contribute button opens a ContributeDialog. ButterKnife.bind attaches
 * the click handler through AlbumHeaderHolder_ViewBinding.
 */
package com.synenex.english.ui.phone.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synenex.english.R;
import com.synenex.english.util.Utility;
import com.synenex.english.view.ContributeDialog;

public class AlbumHeaderHolder extends RecyclerView.ViewHolder {

    public AlbumHeaderHolder(View view) {
        super(view);
        // Must run in the constructor so the contribute handler is in place before the adapter
        // ever shows this row.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.contribute)
    public void contributeClick(View view) {
        Utility.disableFor1Second(view);
        new ContributeDialog(view.getContext()).show();
    }

}
