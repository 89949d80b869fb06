/*
 * Chain of handlers for showing a splash image: showImage asks this link's handRequest and, if it
 * accepts, calls displayImage and stops. Otherwise it passes the same arguments to the next link,
 * set with setNextImageDisplay. If no link accepts, nothing is shown and the listener receives no
 * call from this class.
 */
package com.synenex.english.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 处理开屏启动展示图片
 * <p>
 * 1.先处理是否能展示，能展示则处理展示
 * 2.不能展示，处理下一个的展示
 */
public abstract class SplashScreenImageDisplay {

    /**
     * Next link tried when this one declines; null ends the chain.
     */
    private SplashScreenImageDisplay mNextImageDisplay;

    public SplashScreenImageDisplay() {
    }

    public void setNextImageDisplay(SplashScreenImageDisplay display) {
        this.mNextImageDisplay = display;
    }

    /**
     * 根据策略展示开屏图片
     *
     * @param imageView 显示图片的View
     * @param parent
     * @param ctx
     */
    public void showImage(View imageView, ViewGroup parent, Context ctx, SplashScreenImageDisplayListner splashScreenImageDisplayListner) {
        if (handRequest(ctx)) {
            displayImage(imageView, parent, ctx, splashScreenImageDisplayListner);
            return;
        }
        if (mNextImageDisplay != null) {
            mNextImageDisplay.showImage(imageView, parent, ctx, splashScreenImageDisplayListner);
        }

    }

    /**
     * 策略
     */
    public abstract boolean handRequest(Context ctx);

    /**
     * 展示处理
     */
    public abstract void displayImage(View imageView, ViewGroup parent, Context ctx, SplashScreenImageDisplayListner splashScreenImageDisplayListner);

    /**
     * Callbacks handed unchanged down the chain to whichever link displays; any calls to them come
     * from displayImage implementations.
     */
    public interface SplashScreenImageDisplayListner {
        public void onDismiss();

        public void onClick();

        public void onShow();

        public void onFailed();
    }

}
