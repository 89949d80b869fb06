// Stand-in for the ToggleButton switch view (com.zcw.togglebutton, not served by any registry): a
// track with a round knob, on (right, green) or off (left, grey). A tap flips it and tells the
// OnToggleChanged listener, unless the app sets its own click listener, which then decides.
package com.zcw.togglebutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private static final int ON_COLOR = Color.rgb(0x4C, 0xAF, 0x50);
    private static final int OFF_COLOR = Color.rgb(0xBD, 0xBD, 0xBD);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean toggleOn;
    /** Knob position: 0 at the left (off), 1 at the right (on). */
    private float knob;
    private ValueAnimator animator;
    private OnToggleChanged listener;

    public ToggleButton(Context context, AttributeSet attrs) {
        // Only View sees attrs: the library's own attributes, such as tbOnColor, tbOffColor and
        // tbAnimate, have no effect in this stub.
        super(context, attrs);
        setOnClickListener(v -> toggle());
    }

    public boolean getToggleOn() {
        return toggleOn;
    }

    /** Sets the state without telling the listener; animate moves the knob over 200 ms. */
    public void setToggle(boolean on, boolean animate) {
        toggleOn = on;
        if (animator != null) {
            animator.cancel();
        }
        float target = on ? 1f : 0f;
        if (animate && isAttachedToWindow()) {
            animator = ValueAnimator.ofFloat(knob, target).setDuration(200);
            animator.addUpdateListener(a -> {
                knob = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            knob = target;
            invalidate();
        }
    }

    public void toggle() {
        if (toggleOn) {
            toggleOff();
        } else {
            toggleOn();
        }
    }

    public void toggleOn() {
        setToggle(true, true);
        if (listener != null) {
            listener.onToggle(true);
        }
    }

    public void toggleOff() {
        setToggle(false, true);
        if (listener != null) {
            listener.onToggle(false);
        }
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = (int) (50 * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (30 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float radius = Math.min(h, w) / 2f;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        paint.setColor(knob >= 0.5f ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(track, radius, radius, paint);
        float cx = track.left + radius + (w - 2 * radius) * knob;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, track.centerY(), radius * 0.85f, paint);
    }
}
