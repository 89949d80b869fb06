/*
 * An ImageView that clips bitmap content to a rounded rectangle while drawing; other drawables, or
 * a radius of zero or less, draw as usual.
 */
package com.synenex.english.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundCornerNetworkImageView extends ImageView {

    private int mCornerRadius = 0;

    public RoundCornerNetworkImageView(Context context) {
        this(context, null);
    }

    public RoundCornerNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getCornerRadius() {
        return mCornerRadius;
    }

    /**
     * This does not invalidate the view, so a new radius shows only on the next draw; onDraw
     * multiplies the value by screen density.
     */
    public void setCornerRadius(int mCornerRadius) {
        this.mCornerRadius = mCornerRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // For example, a radius of 5 on a density-3 screen gives 15 px corners.
        float radius = mCornerRadius * getContext().getResources().getDisplayMetrics().density;
        if (drawable instanceof BitmapDrawable && mCornerRadius > 0) {
            Paint bitmapPaint = ((BitmapDrawable) drawable).getPaint();
            RectF rectF = new RectF(0, 0, getWidth(), getHeight());
            bitmapPaint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            bitmapPaint.setColor(Color.BLACK);
            // The offscreen layer holds an opaque black rounded rectangle; with SRC_IN set,
            // super.onDraw keeps bitmap pixels only inside that shape, and restoreToCount
            // composites the result.
            int saveCount = canvas.saveLayer(rectF, null, Canvas.ALL_SAVE_FLAG);
            canvas.drawRoundRect(rectF, radius, radius, bitmapPaint);

            Xfermode originalMode = bitmapPaint.getXfermode();
            bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            super.onDraw(canvas);
            canvas.restoreToCount(saveCount);
            // The paint belongs to the drawable, so its old mode is put back to keep later draws
            // of it unclipped.
            bitmapPaint.setXfermode(originalMode);
        } else {
            super.onDraw(canvas);
        }
    }
}
