/*
 * Fills the holder's root LinearLayout with one equal-weight AppCategoryItemView per category, so
 * the categories share the row.
 */
package com.synenex.english.uip.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.synenex.english.R;
import com.synenex.english.data.AppCategory;
import com.synenex.english.view.AppCategoryItemView;

import java.util.List;

public class MainCategoryHolder extends VideoHolder {
    private static final float RATIO_IMG = 1.75f;

    private float mItemWidth;
    private float mItemHeight;

    public MainCategoryHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_p_main_category, parent, false));
    }


    public MainCategoryHolder(View itemView) {
        super(itemView);
    }

    public void render(List<AppCategory> categories) {

        // The root view must be a LinearLayout. It is cleared on each render so a recycled row
        // drops its old category views.
        LinearLayout line = (LinearLayout) itemView;
        line.removeAllViews();

        for (int i = 0; i < categories.size(); i++) {
            AppCategoryItemView itemView = new AppCategoryItemView(this.itemView.getContext());
            itemView.render(categories.get(i));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Weight 1 on every child splits the leftover width equally. For example, five
            // categories each get a fifth of the free space.
            params.weight = 1;
            line.addView(itemView, params);
        }
    }
}
