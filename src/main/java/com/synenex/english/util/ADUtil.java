/*
 * Process-wide holder for a banner ad: addADs syncs GDTUtil and schedules, half a second later on
 * the main thread, the creation of a UnifiedBannerView that is added to the caller's container and
 * loaded. The pending Runnable and the banner are kept in fields so destroyCurrent can cancel the
 * pending post and destroy the banner. Each new addADs call replaces both, so only the latest is
 * reachable. onResume, onPause and stopADs start or cancel mAdRefreshTimer when it is set, while
 * cancelAdTimer and destroyCurrent cancel adTimer.
 */
package com.synenex.english.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.synenex.english.Preferences;
import com.orhanobut.hawk.Hawk;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

public class ADUtil {

    private static final int TYPE_BAIDU = 1;
    private static final int TYPE_GDT = 2;

    private static final String KEY_MU_AD_LAST_TYPE = "KEY_MU_AD_LAST_TYPE";
    private static final String KEY_MU_AD_BAIDU_DURATION = "KEY_MU_AD_BAIDU_DURATION";
    private static final String KEY_MU_AD_GDT_DURATION = "KEY_MU_AD_GDT_DURATION";
    private static ADUtil instance;
    private CountDownTimer mAdRefreshTimer;

    private ADUtil() {
    }

    /**
     * CountDownTimer.start begins again from its full duration, so a resume restarts the countdown
     * rather than continuing it.
     */
    public void onResume(){
        if(mAdRefreshTimer != null){
            mAdRefreshTimer.start();
        }
    }

    public void onPause(){
        if(mAdRefreshTimer != null){
            mAdRefreshTimer.cancel();
        }
    }


    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static ADUtil getInstance() {
        if (instance == null) {
            instance = new ADUtil();
        }
        return instance;
    }

    /**
     * Returns at once for a null activity. Any exception, including a missing video_limit value
     * failing the int unboxing, is caught and printed, and then no ad is scheduled.
     */
    public void addADs(Activity activity, FrameLayout adContainer) {
        if(activity == null){
            return;
        }
        try {
            int limit = (int)Hawk.get("video_limit");
            int count = Preferences.getPreferences(activity).getLocalVideoPlayCount();

            GDTUtil.sync();

            addGDTAd(activity, adContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopADs(){
        if(mAdRefreshTimer != null){
            mAdRefreshTimer.cancel();
        }
    }

    /**
     * 广点通
     */
    private void addGDTAd(Activity mActivity, FrameLayout adContainer) {
        // If checkTencentLib cannot load its class, nothing is scheduled.
        if (!checkTencentLib()) return;
        currentRunnable = new Runnable() {
            @Override
            public void run() {
                // The ids are read when the Runnable runs, not when it is posted; an empty app id
                // or banner id skips the banner entirely.
                if (TextUtils.isEmpty(ChannelUtil.getGDTAppid()) || TextUtils.isEmpty(ChannelUtil.getGDTBannerId())) {
                    //appid 为空
                    return;
                }
                banner = new UnifiedBannerView(mActivity, ChannelUtil.getGDTAppid(), ChannelUtil.getGDTBannerId(), new UnifiedBannerADListener() {
                    @Override
                    public void onNoAD(AdError e) {
                        Log.i(
                                "AD_DEMO", "BannerNoAD，eCode=" + e.getErrorCode() + ", errorMsg: " + e.getErrorMsg()
                        );

                    }


                    /**
                     * 请求广告条数据成功后调用
                     */
                    @Override
                    public void onADReceive() {
                        TrackUtil.trackEvent("video.player", "gdt.ad.show");
                        // GDTUtil.show is reached only once an ad has actually been received, not
                        // when the view is added.
                        GDTUtil.show();
                    }

                    /**
                     * 广告条曝光时调用
                     */
                    @Override
                    public void onADExposure() {

                    }


                    /**
                     * 广告条点击时调用
                     */
                    @Override
                    public void onADClicked() {
                        TrackUtil.trackEvent("video.player", "gdt.ad.click");
                    }

                    /**
                     * 广告条被用户关闭时调用
                     */
                    @Override
                    public void onADClosed() {

                    }

                    @Override
                    public void onADLeftApplication() {

                    }


                    @Override
                    public void onADOpenOverlay() {

                    }

                    @Override
                    public void onADCloseOverlay() {

                    }

                });

                banner.setRefresh(30);

                // The banner gets a fixed 320 by 50 dp slot, converted to pixels for this
                // activity.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Utility.dp2px(mActivity, 320), Utility.dp2px(mActivity, 50));
                adContainer.addView(banner, params);
                banner.loadAD();
            }
        };
        // Posting through the main-looper handler keeps view creation on the UI thread, and the
        // delay leaves a window in which destroyCurrent can still remove the Runnable.
        handler.postDelayed(currentRunnable, 500);
    }
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 检查广点通库
     */
    public boolean checkTencentLib() {
        // Availability is probed by loading a class by name; any failure to load it yields false.
        try {
            Class.forName("com.qq.e.ads.banner.BannerView");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 检查百度库
     */
    public boolean checkBaiduLib() {
        try {
            Class.forName("com.baidu.mobad.feeds.BaiduNative");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private Runnable currentRunnable;
    private UnifiedBannerView banner;

    /**
     * Removes the pending post if it has not run yet, destroys the last banner with errors
     * swallowed, and cancels adTimer; the fields themselves are left set.
     */
    public void destroyCurrent() {
        if (currentRunnable != null) {
            handler.removeCallbacks(currentRunnable);
        }
        if (banner != null) {
            try {
                banner.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(adTimer != null){
            adTimer.cancel();
        }
    }

    private NativeExpressADView nativeExpressADView = null;
    private CountDownTimer adTimer = null;

    public void cancelAdTimer() {
        if (adTimer != null) {
            adTimer.cancel();
        }
    }

    /**
     * 是否展示原生广告
     */
    public boolean isShowNativeAd(){
        // Both conditions must hold: the test bucket for KEY_NATIVE_AD must be "D" and the library
        // check must pass.
        return TestUtil.getInstance().isTest(TestUtil.KEY_NATIVE_AD, "D") && getInstance().checkTencentLib();
    }

}
