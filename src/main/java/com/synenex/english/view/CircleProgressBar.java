/*
 * Draws a circular progress ring. A faint full circle has a main-colour arc over it that sweeps
 * clockwise from twelve o'clock in proportion to progress / maxProgress, and the progress can also
 * be shown as a centred percentage. All drawing happens in onDraw from the current fields.
 * setProgress and setProgressNotInUiThread store the value and request a redraw, while the other
 * setters take effect only at the next redraw.
 */
package com.synenex.english.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.synenex.english.R;
import com.synenex.english.util.Utility;

public class CircleProgressBar extends View {

    /**
     * The ring is full when progress equals this value. The percentage text shows the raw progress
     * value, not its ratio to this maximum.
     */
    private int maxProgress = 100;

    private int progress = 0;

    /**
     * In dp; converted to pixels on every draw.
     */
    private int strokeWidth = 4;

    private boolean isTextVisible = true;

    /**
     * The oval and paint are reused across draws, so onDraw creates no new objects.
     */
    RectF oval = new RectF();

    Paint paint = new Paint();

    public CircleProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }


    public void setTextVisible(boolean textVisible) {
        isTextVisible = textVisible;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The ring fits the smaller side, anchored at the top left: a 200 x 150 view draws within
        // a 150 x 150 square.
        int width = getWidth();
        int height = getHeight();
        if (width != height) {
            width = Math.min(width, height);
            height = width;
        }

        int white = getContext().getResources().getColor(R.color.white);
        int black20 = getContext().getResources().getColor(R.color.black20);
        int mainColor = getContext().getResources().getColor(R.color.main_color);

        paint.setAntiAlias(true);
        paint.setColor(white);

        canvas.drawColor(Color.TRANSPARENT);
        int strokeWidthPx = Utility.dp2px(getContext(), strokeWidth);
        paint.setStrokeWidth(strokeWidthPx);
        paint.setStyle(Paint.Style.STROKE);

        // Insetting by half the stroke keeps the whole stroke inside the view; with an 8 px stroke
        // on a 150 px square, the oval spans 4 to 146.
        oval.left = strokeWidthPx / 2;
        oval.top = strokeWidthPx / 2;
        oval.right = width - strokeWidthPx / 2;
        oval.bottom = height - strokeWidthPx / 2;

        paint.setColor(black20);
        canvas.drawArc(oval, -90, 360, false, paint);
        paint.setColor(mainColor);
        // Angles start at -90, the top, and grow clockwise, so progress 25 of 100 sweeps 90
        // degrees, to three o'clock. The float cast avoids integer division, which would give 0
        // for any progress below the maximum.
        canvas.drawArc(oval, -90, ((float)progress) / maxProgress * 360, false, paint);

        if (isTextVisible) {
            // The text reuses the paint, still in the main colour. Style and stroke width are
            // reset at the top of each draw, so switching to FILL here does not carry over into
            // the next ring.
            paint.setStrokeWidth(5);
            String text = progress + "%";
            // The text size is a quarter of the square, for example 37 px on a 150 px square, by
            // integer division.
            int textHeight = height / 4;
            paint.setTextSize(textHeight);
            int textWidth = (int) paint.measureText(text, 0, text.length());
            paint.setStyle(Paint.Style.FILL);
            // x centres the measured text. The baseline sits half a text height below the centre,
            // 75 + 18 = 93 on a 150 px square, which roughly centres the glyphs vertically.
            canvas.drawText(text, width / 2 - textWidth / 2, height / 2 + textHeight / 2, paint);
        }
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * postInvalidate may be called from any thread and schedules the redraw on the UI thread,
     * whereas the invalidate in setProgress must run on the UI thread.
     */
    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        this.postInvalidate();
    }
}
