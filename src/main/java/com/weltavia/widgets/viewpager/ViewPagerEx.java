/*
 * Extends ViewPager with a flag that, when cleared, keeps the pager from intercepting or consuming
 * touches, so the touches go on to the page's own views.
 */
package com.weltavia.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off; pages then change only through setCurrentItem.
 */
public class ViewPagerEx extends ViewPager {
    private boolean mCanDrag = true;

    public ViewPagerEx(Context context) {
        super(context);
    }

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanDrag(boolean canDrag) {
        mCanDrag = canDrag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits: with dragging off, super never sees the event, so the pager
        // builds up no drag state from it.
        return mCanDrag && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mCanDrag && super.onTouchEvent(ev);
    }
}
