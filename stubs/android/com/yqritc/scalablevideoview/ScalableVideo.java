// Stand-in for the scalable video view fork (com.yqritc.scalablevideoview, not served by any
// registry): a TextureView base for a video player. The subclass gives the video size and play
// state and sets mSurface from its texture; scaleVideoSize fits the picture by mScalableType.
package com.yqritc.scalablevideoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

public abstract class ScalableVideo extends TextureView {
    protected Surface mSurface;
    protected ScalableType mScalableType = ScalableType.FIT_CENTER;

    public ScalableVideo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScalableType(ScalableType scalableType) {
        mScalableType = scalableType;
        scaleVideoSize(getVideoWidth(), getVideoHeight());
    }

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract boolean isPlaying();

    /** A TextureView stretches the picture over the view; FIT_CENTER scales it back to its ratio. */
    protected void scaleVideoSize(int videoWidth, int videoHeight) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        Matrix matrix = new Matrix();
        if (mScalableType == ScalableType.FIT_CENTER) {
            float scale = Math.min(viewWidth / videoWidth, viewHeight / videoHeight);
            matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight,
                    viewWidth / 2f, viewHeight / 2f);
        }
        setTransform(matrix);
    }
}
