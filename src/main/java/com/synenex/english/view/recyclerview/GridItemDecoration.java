/*
 * RecyclerView decoration that spaces a two-column (vertical) or two-row (horizontal) grid. Header
 * items get no offsets. Each content item gets an index that leaves headers out, and the parity of
 * that index picks which side gets the outer padding and which gets half the inner gap. Headers
 * come either from a single leading header flag or from setHeaderPositions. When the flag is set,
 * the position array is ignored.
 */
package com.synenex.english.view.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int rowSpace;
    private int columnSpace;
    private int orientation;
    private int space;
    private boolean mHasHeader;
    private int outPadding;
    private int[] headerPositions;
    private int albumSize = 0;

    /**
     * Only space and the header flag are set here. rowSpace, columnSpace and outPadding stay 0,
     * and orientation stays 0, which is HORIZONTAL.
     */
    public GridItemDecoration(int space, boolean hasHeader) {
        this.space = space;
        mHasHeader = hasHeader;
    }

    public GridItemDecoration(int space, int orientation, boolean hasHeader) {
        this(space, space, orientation, hasHeader);
    }

    public GridItemDecoration(int rowSpace, int columnSpace, int orientation, boolean hasHeader) {
        this(rowSpace, columnSpace, orientation, hasHeader, 0);
    }

    public GridItemDecoration(int rowSpace, int columnSpace, int orientation, boolean hasHeader, int outPadding) {
        this.rowSpace = rowSpace;
        this.columnSpace = columnSpace;
        this.orientation = orientation;
        mHasHeader = hasHeader;
        this.outPadding = outPadding;
    }

    public void setHeaderPositions(int[] headerPositions) {
        this.headerPositions = headerPositions;
    }

    public void setAlbumSize(int albumSize) {
        this.albumSize = albumSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // super.getItemOffsets zeroes outRect, so each early return below leaves a header with no
        // spacing.
        int position = parent.getChildLayoutPosition(view);
        if (mHasHeader) {
            if (position == 0) {
                return;
            } else {
                // Shifts past the single header so the first content item counts as index 0, which
                // is even.
                position = position - 1;
            }
        } else if (headerPositions != null && headerPositions.length > 0) {
            boolean isHeaderPosition = false;
            int headerSize = 0;
            // headerSize counts the headers that come before this item. For headers {0, 5} and
            // position 7, it ends at 2, giving index 5.
            for (int headerPosition : headerPositions) {
                if (position == headerPosition) {
                    isHeaderPosition = true;
                    break;
                } else if (position > headerPosition) {
                    headerSize += 1;
                }
            }
            if (isHeaderPosition) {
                return;
            } else {
                // With albumSize 3, headers {0, 5} and position 7, the index becomes 7 - 2 - 1 =
                // 4. That is even rather than odd, which flips which side of the item takes the
                // padding.
                if (albumSize % 2 != 0 && headerPositions.length == 2 && position > headerPositions[1]) {
                    // 奇数个相册列表最后一个单排时，分组标题和内容在同一位置，需要减1不能画出多余的行间距
                    position = position - headerSize - 1;
                } else {
                    position = position - headerSize;
                }
            }
        }

        if (orientation == HORIZONTAL) {
            //横向
            outRect.right = columnSpace;
            // Even indices make the first row and odd indices the second. With rowSpace 10 and
            // outPadding 4, an even item gets top 4 and bottom 5, and an odd item gets top 5 and
            // bottom 4, so the gap between the rows is 10. An odd rowSpace such as 9 loses one
            // pixel to integer division, giving a gap of 8.
            if (position % 2 == 0) {
                outRect.top = outPadding;
                outRect.bottom = rowSpace / 2;
            } else {
                outRect.top = rowSpace / 2;
                outRect.bottom = outPadding;
            }
        } else if (orientation == VERTICAL) {
            //竖向
            outRect.bottom = rowSpace;
            // Even indices make the left column, which gets outPadding on its left and half of
            // columnSpace on its right. Odd indices make the right column, which gets the other
            // half on its left and outPadding on its right, so the two halves form the full gap
            // between the columns.
            if (position % 2 == 0) {
                outRect.left = outPadding;
                outRect.right = columnSpace / 2;
            } else {
                outRect.left = columnSpace / 2;
                outRect.right = outPadding;
            }
        }
    }
}
