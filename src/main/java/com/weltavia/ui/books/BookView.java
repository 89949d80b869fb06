/*
 * Draws a book-like card by hand: a grey strip with a shadow, peeking out on the right, then a
 * white page over it, then a thin vertical line near the left edge. All coordinates come from the
 * fixed fields mWidth, mHeight and mPadding, not from the view's measured size.
 */
package com.weltavia.ui.books;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class BookView extends LinearLayout {
    private Paint mPaint;
    private int mWidth = 300;
    private int mHeight = 400;
    private int mPadding = 20;
    private RectF mBgRectF;

    public BookView(Context context) {
        this(context, null);
    }

    public BookView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A software layer lets setShadowLayer render on the rectangles, not only on text, when
        // hardware acceleration is on.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgRectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setShadowLayer(10, 2, 0, Color.argb(0x7D, 0x88, 0x88, 0x88));

        // With the defaults, the back strip spans x 270–290 and y 20–380.
        mBgRectF.left = (mWidth - 30);
        mBgRectF.top = 20;
        mBgRectF.right = mWidth - 10;
        mBgRectF.bottom = mHeight - 20;

        mPaint.setColor(Color.rgb(200, 200, 200));
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(mBgRectF, 5, 5, mPaint);

        // The page spans x 0–280 and y 0–390; it is drawn second, so only x 280–290 of the strip
        // stays visible.
        mBgRectF.left = 0;
        mBgRectF.top = 0;
        mBgRectF.right = (mWidth - 20);
        mBgRectF.bottom = mHeight - 10;

        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(mBgRectF, 5, 5, mPaint);

        mPaint.setColor(Color.parseColor("#ffebf3f7"));
        mPaint.setStrokeWidth(2);
        mPaint.setStyle(Paint.Style.FILL);
        // With mPadding 20, this line runs down at x = 20, drawn over the page.
        canvas.drawLine(mPadding, 0, mPadding, mHeight - 10, mPaint);
    }
}
