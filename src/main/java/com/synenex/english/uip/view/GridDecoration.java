/*
 * Item decoration that leaves the item at adapter position 0 flush, with no offsets, and gives
 * every other item 8dp on each side, so two neighbouring items end up 16dp apart.
 */
package com.synenex.english.uip.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.util.Utility;

public class GridDecoration extends RecyclerView.ItemDecoration{
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // A view whose adapter position is unknown (NO_POSITION, -1) also takes this padded
        // branch.
        if (childAdapterPosition != 0) {
            outRect.top = Utility.dp2px(8);
            outRect.left = Utility.dp2px(8);
            outRect.right = Utility.dp2px(8);
            outRect.bottom = Utility.dp2px(8);
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
