/*
 * Lays out the items of a MainAlbum42Data as equal-weight MainAlbum42ItemViews in two horizontal
 * rows of four. Both rows are rebuilt on every render.
 */
package com.synenex.english.uip.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.synenex.english.R;
import com.synenex.english.data.HomeNodeItem;
import com.synenex.english.data.MainAlbum42Data;
import com.synenex.english.view.MainAlbum42ItemView;

import java.util.List;

public class MainAlbum42Holder extends VideoHolder {
    private static final float RATIO_IMG = 1.75f;

    private float mItemWidth;
    private float mItemHeight;

    public MainAlbum42Holder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_p_main_album42, parent, false));
    }


    public MainAlbum42Holder(View itemView) {
        super(itemView);
    }

    public void render(MainAlbum42Data album42) {
        List<HomeNodeItem> itemList = album42.items;
        LinearLayout line1 = (LinearLayout) itemView.findViewById(R.id.line1);
        LinearLayout line2 = (LinearLayout) itemView.findViewById(R.id.line2);
        // Both rows are cleared first, because a recycled holder still holds the views of its
        // previous item.
        line1.removeAllViews();
        line2.removeAllViews();
        for (int i = 0; i < itemList.size(); i++) {
            MainAlbum42ItemView itemView = new MainAlbum42ItemView(this.itemView.getContext());
            itemView.render(itemList.get(i));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            // Items 0 to 3 go to the first row and 4 to 7 to the second. From index 8 on, a view
            // is still built and rendered but never added.
            if (i < 4) {
                line1.addView(itemView, params);
            } else if (i >= 4 && i < 8) {
                line2.addView(itemView, params);
            }
        }
        // The second row is shown only when there are more than four items.
        if (itemList.size() <= 4) {
            // With 4 items the second row is empty and hidden; with 5 it holds one view and is
            // shown.
            line2.setVisibility(View.GONE);
        } else {
            line2.setVisibility(View.VISIBLE);
        }
    }

}
