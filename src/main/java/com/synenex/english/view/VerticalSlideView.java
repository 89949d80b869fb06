/*
 * A two-page vertical container: the first child is laid out at the top and the second directly
 * below, and the view moves between them by scrolling its own content. onInterceptTouchEvent takes
 * the gesture from the children once the finger has moved past the touch slop, and the mLastMoveY
 * it sets becomes the base for onTouchEvent's first delta. onTouchEvent drags the content with
 * damping; past DISTANCE it starts a Scroller animation either to the second page or back to 0,
 * and computeScroll applies that animation frame by frame.
 */
package com.synenex.english.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.InflateException;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class VerticalSlideView extends ViewGroup {
    private static final String TAG = "VerticalSlideView";
    private View mCurrentView;
    private View mNextView;

    /**
     * False while on, or returning to, the first page; it is changed in ACTION_MOVE when a flip
     * starts, not when the animation ends.
     */
    private boolean isShowNext = false;
    private Scroller mScroller;

    private float mDeltaY;
    private float mLastMoveY;
    private float mCurDownY;
    private int mTouchSlop;
    private float mDownY;
    private static final int DISTANCE = 150;
    /**
     * Finger movement is divided by this: a 30 px drag scrolls the content 20 px.
     */
    private static final float DAMPING = 1.5f;

    public VerticalSlideView(Context context) {
        this(context, null);
    }

    public VerticalSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mScroller = new Scroller(getContext());

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are captured only here, so the view must be inflated from XML with exactly two
        // children; any other count throws InflateException.
        if (getChildCount() != 2) {
            throw new InflateException("Must have two children.");
        }
        mCurrentView = getChildAt(0);
        mNextView = getChildAt(1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 调用 ViewGroup 中的 measureChildren 方法来测量所有子View的宽高
        measureChildren(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both pages start at x 0 and use their measured sizes. For example, with a 1000 px first
        // page, the second spans y 1000 to 1000 plus its own height.
        mCurrentView.layout(0, 0, mCurrentView.getMeasuredWidth(), mCurrentView.getMeasuredHeight());
        mNextView.layout(0, mCurrentView.getMeasuredHeight(), mNextView.getMeasuredWidth(), mNextView.getMeasuredHeight() + mCurrentView.getMeasuredHeight());

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                mLastMoveY = ev.getRawY();
                // Example: with a slop of 24, a down at raw y 500 and a move to 530 give 30 > 24,
                // so later events go to onTouchEvent.
                if ((int) Math.abs(mLastMoveY - mDownY) > mTouchSlop) {
                    // 当手指拖动值大于scaledTouchSlop值时，认为应该进行滚动，拦截子控件的事件
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                performClick();
                break;

            case MotionEvent.ACTION_MOVE:
                mCurDownY = event.getRawY();
                // Positive when the finger moves down since the last applied move; raw coordinates
                // keep the delta independent of the content's scroll.
                mDeltaY = mCurDownY - mLastMoveY;
                Log.e(TAG, "mCurDownY:" + mCurDownY + "     mLastMoveY:" + mLastMoveY + "     mDeltaY:" + mDeltaY + "     getScrollY:" + getScrollY());
                // 当 mCurrentView 没有被移动  不能向下滚动时
                if (!isShowNext && mDeltaY > 0) {
                    return true;
                }
                // 当 mNextView 被移动  不能向上滚动时
                if (isShowNext && mDeltaY < 0) {
                    return true;
                }

                // Scrolls opposite to the finger: a delta of -31 gives 31 / 1.5 = 20.67, truncated
                // to 20 px of upward content movement.
                scrollBy(0, (int) (-mDeltaY / DAMPING));
                mLastMoveY = mCurDownY;

                // Past 150 px of upward drag on the first page, it flips to the next page.
                // Example: scrollY 160 and next height 1000 animate from 160 to 1000.
                if (!isShowNext && getScrollY() > 0 && mDeltaY < 0 && getScrollY() > DISTANCE) {
                    invalidate();
                    isShowNext = true;
                    mScroller.forceFinished(true);
                    int y = mNextView.getMeasuredHeight() - getScrollY();
                    mScroller.startScroll(0, getScrollY(), 0, y);
                    return true;

                } else if (isShowNext && getScrollY() > 0 && mDeltaY > 0 && mNextView.getMeasuredHeight() - getScrollY() >= DISTANCE) {
                    invalidate();
                    isShowNext = false;
                    mScroller.forceFinished(true);
                    mScroller.startScroll(0, getScrollY(), 0, -getScrollY());
                    return true;
                }

                break;

            // Positions at least DISTANCE from the current page's rest are left as they are, and
            // so is a running animation. Otherwise the drag springs back to the rest position:
            // scrollY 100 on the first page animates to 0, and 920 on a 1000 px second page
            // animates to 1000.
            case MotionEvent.ACTION_UP:

                // 当 mNextView 可以被移动  不能向上滚动时
                if (isShowNext && mNextView.getMeasuredHeight() - Math.abs(getScrollY()) >= DISTANCE) {
                    return true;
                }

                // 当 mCurrentView 可以被移动  不能向下滚动时
                if (!isShowNext && Math.abs(getScrollY()) >= DISTANCE) {
                    return true;
                }

                // 当上次动画还没有结束时
                if (!mScroller.isFinished() || mScroller.computeScrollOffset()) {
                    return true;
                }

                invalidate();
                if (!isShowNext && Math.abs(getScrollY()) < DISTANCE) {
                    mScroller.startScroll(0, getScrollY(), 0, -getScrollY());
                }
                if (isShowNext && mNextView.getMeasuredHeight() - Math.abs(getScrollY()) < DISTANCE) {
                    mScroller.startScroll(0, getScrollY(), 0, mNextView.getMeasuredHeight() - getScrollY());
                }

                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Called during drawing; each invalidate requests another frame until the Scroller reports
     * that it has finished.
     */
    @Override public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }
}
