/*
 * Sets per-item spacing for a RecyclerView grid from row, column and outer padding values.
 * Positions 0 and 1 get outer padding above and below. When a label list is set, items whose
 * position matches a label get different offsets from the rest. With no labels, items from
 * position 2 alternate outer padding between top and bottom. Every branch but labels adds
 * columnSpace on the right.
 */
package com.synenex.english.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.data.MainLabelObj;
import com.synenex.english.util.Utility;

import java.util.List;

public class MainGridItemDecoration extends RecyclerView.ItemDecoration {

    private int rowSpace, columnSpace;
    private int outPadding;

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private List<MainLabelObj> mLabelList;

    public MainGridItemDecoration(int rowSpace, int columnSpace, int outPadding) {
        this.rowSpace = rowSpace;
        this.columnSpace = columnSpace;
        this.outPadding = outPadding;
    }

    public void setLabelList(List<MainLabelObj> mLabelList) {
        this.mLabelList = mLabelList;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        if (position == 0 || position == 1) {
            outRect.top = outPadding;
            outRect.bottom = outPadding;
            outRect.right = columnSpace;
        } else if (mLabelList != null && !mLabelList.isEmpty()) {
            boolean isLabel = false;
            // A linear scan of the labels on every offset query; the first match decides.
            for (int i = 0; i < mLabelList.size(); i++) {
                if (mLabelList.get(i).position == position) {
                    isLabel = true;
                    break;
                }
            }
            if (isLabel) {
                // Negative, so a label gives back 10 dp, converted to pixels, on its right edge
                // instead of adding space; labels also get no bottom offset.
                outRect.right = -Utility.dp2px(10);
                outRect.top = outPadding;
            } else {
                outRect.right = columnSpace;
                outRect.top = rowSpace;
                outRect.bottom = rowSpace;
            }
        } else {
            // Shifted past the first two items to pick the parity: position 4 becomes 2, even, so
            // outPadding on top and rowSpace/2 below; position 5 becomes 3, odd, so the reverse.
            position = position - 2;
            outRect.right = columnSpace;
            if (position % 2 == 0) {
                outRect.top = outPadding;
                outRect.bottom = rowSpace / 2;
            } else {
                outRect.top = rowSpace / 2;
                outRect.bottom = outPadding;
            }
        }
    }
}
