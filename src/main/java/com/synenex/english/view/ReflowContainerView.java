/*
 * A wrapping row layout: onMeasure places each child left to right at its natural size, starts a
 * new line when the next child would overflow the width, and stores each child's rectangle in
 * viewLayoutMap; onLayout then applies those rectangles. In single-line mode, children after a
 * wrap still get positions but stop adding to the measured height.
 */
package com.synenex.english.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

public class ReflowContainerView extends LinearLayout {
    private HashMap<View, ReflowContainerView.Position> viewLayoutMap = new HashMap<>();
    private boolean mSingleLineMode = false;
    private boolean mExpanable = false;
    private int mHorizonalSpace = 0;
    private int mVerticalSpace = 0;
    private int mTouchPosition = -1;

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(1, 1);
    }

    public ReflowContainerView(Context context) {
        super(context);
    }

    public ReflowContainerView(Context context, int defStyle, int attrs) {
        super(context);
    }

    public ReflowContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizonalSpace(int horizonalSpace) {
        mHorizonalSpace = horizonalSpace;
    }

    public void setVerticalSpace(int verticalSpace) {
        mVerticalSpace = verticalSpace;
    }

    public void setSingleLineMode(boolean value) {
        mSingleLineMode = value;
        requestLayout();
    }

    public boolean getmSingleLineMode() {
        return mSingleLineMode;
    }

    /**
     * True only in single-line mode when the last measure wrapped at least once, so some children
     * lie below the first line.
     */
    public boolean getExpanable() {
        if (!mSingleLineMode) {
            return false;
        }
        return mExpanable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size of the width spec is used, whatever its mode; height comes from the
        // children and the height spec is ignored.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        height = getPaddingTop() + getPaddingBottom();
        int childCount = getChildCount();
        int xCursor = getPaddingLeft();
        int yCursor = getPaddingTop();
        int lineHeightSum = 0;
        boolean singleLineLongView = false;
        mExpanable = false;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.measure(0, 0);//让控件根据传入的参数自适应,关键点！！
            int measuredWidth = child.getMeasuredWidth();
            // A child at least as wide as the inner space is narrowed to one pixel less than that
            // space; the wrap test below still uses the unclamped width.
            if (measuredWidth >= width - getPaddingRight() - getPaddingLeft()) {
                measuredWidth = width - getPaddingRight() - getPaddingLeft() - 1;
            }
            int measuredHeight = child.getMeasuredHeight();
            // Example: width 300, padding 10 each side, spacing 10, three 100 px children. The
            // first sits at 10 to 110 and leaves xCursor at 120; the second passes
            // 120+10+100+10=240, within 300, and leaves 230; the third gives 350, over 300, and
            // wraps to x 10. The xCursor test keeps a lone wide child on its line.
            if (xCursor > getPaddingLeft() && xCursor + mHorizonalSpace + child.getMeasuredWidth() + getPaddingRight() > width) {
                xCursor = getPaddingLeft();
                yCursor = yCursor + lineHeightSum + mVerticalSpace;
                lineHeightSum = 0;
                if (mSingleLineMode) {
                    mExpanable = true;
                    singleLineLongView = true;
                }
            }
            // Counted after the wrap, so a wrapping child's height belongs to its new line.
            if (lineHeightSum < measuredHeight) {
                lineHeightSum = measuredHeight;
            }

            ReflowContainerView.Position position = new ReflowContainerView.Position();
            position.left = xCursor;
            position.top = yCursor;
            position.right = xCursor + measuredWidth;
            position.bottom = yCursor + measuredHeight;

            xCursor = xCursor + measuredWidth + mHorizonalSpace;
            viewLayoutMap.put(child, position);

            // Once a wrap has happened in single-line mode, singleLineLongView stays set, so
            // height stops at the first line's bottom plus padding.
            if (height < position.bottom + getPaddingBottom() && !singleLineLongView) {
                height = position.bottom + getPaddingBottom();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            ReflowContainerView.Position pos = viewLayoutMap.get(child);
            if (pos != null) {
                child.layout(pos.left, pos.top, pos.right, pos.bottom);
            } else {
                Log.i("MyLayout", "error");
            }
        }
    }

    private class Position {
        int left;
        int top;
        int right;
        int bottom;
    }
}
