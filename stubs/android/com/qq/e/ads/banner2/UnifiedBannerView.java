// Stand-in for the GDT ads SDK (com.qq.e, not served by any registry): an empty banner. It asks no
// ad server and shows no ad: loadAD answers onNoAD on the main thread.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;
    private int refreshSeconds;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
        // Only stored: no ad is ever reloaded, whereas GDT's UnifiedBannerView reloads its ad
        // every this many seconds.
        refreshSeconds = seconds;
    }

    public void loadAD() {
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onNoAD(new AdError(5004, "no ad in this build"));
            }
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
