/*
 * Lets the normal measure pass set the width, then replaces the height with width times mRatio
 * once setRatio has given it a positive value.
 */
package com.weltavia.widgets.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A RoundedImageView whose height is its width times the ratio, once a ratio is set.
 */
public class RatioRoundedImageView extends RoundedImageView {
    private float mRatio;

    public RatioRoundedImageView(Context context) {
        super(context);
    }

    public RatioRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
        // requestLayout makes onMeasure run again, so a new ratio takes effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mRatio > 0) {
            int width = getMeasuredWidth();
            // The height ignores heightMeasureSpec and is truncated: width 300 with ratio 0.75
            // gives 225, and with 0.333 it gives 99.
            setMeasuredDimension(width, (int) (width * mRatio));
        }
    }
}
