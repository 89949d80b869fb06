/*
 * Sets up storage, analytics, image loading and play options when the process starts, then keeps
 * background work running. In the main process it registers the device with the server when
 * needed. Failed attempts are retried with growing delays, or deferred to a connectivity receiver
 * while offline. A timer uploads stored play reports and stay durations periodically. An activity
 * lifecycle callback counts started activities; when the last one stops, it records the background
 * time, posts an AppGoBackgroundEvent and reports how long that page was shown.
 */
package com.synenex.english;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.bumptech.glide.request.target.ViewTarget;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.DeviceAPI;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.api.VideoAPI;
import com.synenex.english.data.Device;
import com.synenex.english.data.LocalDatabaseHelper;
import com.synenex.english.data.PlayReport;
import com.synenex.english.data.StayDuration;
import com.synenex.english.event.AppGoBackgroundEvent;
import com.synenex.english.ui.base.UIBaseActivity;
import com.synenex.english.util.AppUtils;
import com.synenex.english.util.ChannelUtil;
import com.synenex.english.util.DeviceUtils;
import com.synenex.english.util.ImageDisplayer;
import com.synenex.english.util.JSONUtil;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.SoundTool;
import com.synenex.english.util.Utility;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.commonsdk.UMConfigure;

import de.greenrobot.event.EventBus;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.OkHttpClient;

public class AppLike extends Application {

    /**
     * Set when a bind request is sent and cleared in both callbacks. A delayed bind task that
     * fires while a request is in flight therefore does nothing.
     */
    boolean isBindDeviceRunning = false;

    /**
     * Created only when bindDevice runs without network, and unregistered after a successful bind.
     * The field is not reset to null afterwards, so a later offline call does not register a new
     * receiver.
     */
    BroadcastReceiver networkChangeReceiver;

    /**
     * Counts activities between onStart and onStop; when it drops to 0, the app is treated as gone
     * to the background.
     */
    private int showingActivityCount = 0;

    /**
     * Holds the time in milliseconds of the latest onStart, keyed by the activity's simple class
     * name. Two instances of the same class share one entry, and the later start overwrites the
     * earlier.
     */
    private HashMap<String, Long> timeMap = new HashMap<String, Long>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because the rest of onCreate reads the application back through AppCxt.
        AppCxt.setApplication(this);

        MultiDex.install(this);
        // Undeliverable RxJava errors are logged here instead of going to RxJava's default
        // handling, which would crash the app.
        RxJavaPlugins.setErrorHandler(e -> Log.e("AppLike", String.valueOf(e.getMessage()), e));


        LocalDatabaseHelper.init(AppCxt.getApplication());
        initPlayMode();
        SoundTool.initResource();

        TCAgent.LOG_ON = true;// 开启日志
        TCAgent.init(AppCxt.getApplication(), "YOUR_TALKINGDATA_APP_ID", ChannelUtil.getChannel());
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(),
                UMConfigure.DEVICE_TYPE_PHONE,"");

        // Device binding, the upload timer, image loading and Hawk are set up only when the
        // process name equals the package name. Other processes of the app skip them.
        if ("com.synenex.english".equals(AppUtils.getCurProcessName(AppCxt.getApplication()))) {
            if (Utility.isNeedUpdateDevice()) {
                bindDevice(0);
            }
            startUploadReportTimer();
            //图片加载。
            ImageDisplayer.init();
            // Hawk is built with NoEncryption, so values are stored unencrypted; its log messages
            // go to Log.d.
            Hawk.init(AppCxt.getApplication())
                    .setEncryption(new NoEncryption())
                    .setLogInterceptor(message -> {
                        Log.d("Hawk",message);
                    })
                    .build();
        }
        ViewTarget.setTagId(R.id.glide_tag);
        bindActivityLifecycle();
        // Fresco fetches images through a fresh OkHttpClient, with downsampling enabled.
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory.newBuilder(this,new OkHttpClient())
                .setDownsampleEnabled(true)
                .build());
        CityListLoader.getInstance().loadCityData(this);
        CityListLoader.getInstance().loadProData(this);
    }

    /**
     * Overwrites both stored play options with fixed values on every launch, so any earlier
     * setting is replaced.
     */
    private void initPlayMode() {
            //修改播放模式
            Preferences.getPreferences(AppCxt.getApplication()).setVideoPlayModeOption(12);
            Preferences.getPreferences(AppCxt.getApplication()).setAudioPlayControllStrategy(21);
    }


    /**
     * With network available, sends the bind after minDelay ms; without it, waits for
     * connectivity. Retries on failure go 0, then 60000, 120000 and 240000 ms. A failure at 240000
     * stops, because that exceeds 120000. A chain started at 0 therefore makes at most four
     * attempts, provided each retry still finds a network.
     */
    final void bindDevice(final long minDelay) {
        if (Utility.isWifiOk(AppCxt.getApplication()) || Utility.isCellOk(AppCxt.getApplication())) {
            final AppLike like = this;

            // The Handler uses the calling thread's Looper, so callers need a thread that has one.
            new Handler().postDelayed(() -> {
                final Device device = Device.getDefault();
                // The flag is checked when the delayed task runs, not when bindDevice is called.
                if (like.isBindDeviceRunning == false) {
                    like.isBindDeviceRunning = true;
                    RetrofitAdapter.getInstance().create(DeviceAPI.class)
                            .bindDevice(device.getBrand(), device.getCpu_arch(), device.getApi_key(),
                                    device.getDevice_key(), device.getModel(), device.getOsc(),
                                    device.getOsv(), device.getVersion())
                            .enqueue(new BaseApiListener<Device>() {
                                @Override
                                protected void onApiSuccess(Device data) {
                                    like.isBindDeviceRunning = false;
                                    // A null response leaves the current device unchanged, but the
                                    // receiver is still removed.
                                    if (data != null) {
                                        Device.setCurrent(data);
                                    }
                                    if (networkChangeReceiver != null) {
                                        // unregisterReceiver throws if the receiver is not
                                        // registered, for example after an earlier success already
                                        // removed it. The catch keeps that from escaping the
                                        // callback.
                                        try {
                                            AppCxt.getApplication().unregisterReceiver(networkChangeReceiver);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }

                                @Override
                                protected void onApiFailure(ApiErrorMessage e) {
                                    like.isBindDeviceRunning = false;
                                    // 延迟超过2分钟后不再重试，否则延迟加倍重试
                                    if (minDelay > 2 * 60 * 1000) {
                                        return;
                                    }
                                    // A first attempt has delay 0, and doubling 0 would stay 0, so
                                    // the first retry uses one minute instead.
                                    if (minDelay == 0) {
                                        bindDevice(60 * 1000L);
                                    } else {
                                        bindDevice(minDelay * 2);
                                    }
                                }
                            });
                }
            }, minDelay);
        } else if (networkChangeReceiver == null) {
            // On every connectivity change with a usable network, this binds immediately if
            // isNeedUpdateDevice still returns true.
            networkChangeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (Utility.isWifiOk(context) || Utility.isCellOk(context)) {
                        if (Utility.isNeedUpdateDevice()) {
                            bindDevice(0);
                        }
                    }
                }
            };

            final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            AppCxt.getApplication().registerReceiver(networkChangeReceiver, filter);
        }
    }

    /**
     * Runs on the Timer's thread. Play reports and stay durations are uploaded independently, each
     * cleared only by its own callbacks.
     */
    private void uploadPlayReport() {
        List<PlayReport> playReports = Preferences.getPreferences(AppCxt.getApplication()).getPlayReport();

        if (playReports != null && playReports.size() != 0) {

            // If checkReports rejects the stored list, the whole list is discarded without being
            // uploaded.
            if (PlayReport.checkReports(playReports) == false) {
                Preferences.getPreferences(AppCxt.getApplication()).clearPlayReport();
                return;
            }

            // Only reports that pass filter() are sent. On success, all stored reports are
            // cleared, including the ones that were filtered out.
            List<PlayReport> list = new ArrayList<PlayReport>();

            for (PlayReport report : playReports) {
                if (report.filter()) {
                    list.add(report);
                }
            }

            String playReportJson = JSONUtil.toJSON(list);

            RetrofitAdapter.getInstance().create(DeviceAPI.class)
                    .uploadPlayRecord(playReportJson)
                    .enqueue(new BaseApiListener<Void>() {
                        @Override
                        protected void onApiSuccess(Void data) {
                            Preferences.getPreferences(AppCxt.getApplication()).clearPlayReport();
                        }

                        // On failure the reports stay stored and are retried on the next timer
                        // tick.
                        @Override
                        protected void onApiFailure(ApiErrorMessage e) {

                        }
                    });

        }

        final List<StayDuration> stayDurations = Preferences.getPreferences(AppCxt.getApplication()).getStayDuration();

        if (stayDurations != null && stayDurations.size() > 0) {

            // The last entry is the stay that is currently running. Its flag is captured before it
            // may be removed, because the callbacks rely on it.
            final StayDuration currentStayDuration = stayDurations.get(stayDurations.size() - 1);
            final boolean currentFlag = currentStayDuration.isFinished();

            // 未结束的最后一条不上传
            if (currentStayDuration.isFinished() == false) {
                // Removes the unfinished entry only from this in-memory list; the stored copy
                // survives through clearStayDurationExcept.
                stayDurations.remove(currentStayDuration);
            }
            List<StayDuration> list = new ArrayList<StayDuration>();
            for (StayDuration stayDuration : stayDurations) {
                list.add(stayDuration);
            }
            // If the only stored entry was unfinished, the list is empty and nothing is sent.
            if (list.size() > 0) {
                RetrofitAdapter.getInstance().create(VideoAPI.class)
                        .uploadStat(DeviceUtils.getDeviceId(this),ChannelUtil.getChannel(),JSONUtil.toJSON(list)).enqueue(new BaseApiListener<Void>() {
                    @Override
                    protected void onApiSuccess(Void data) {
                        // Clears what was sent. If the last entry was unfinished, everything
                        // except it is cleared; otherwise all stored entries are cleared.
                        if (!currentFlag) {
                            Preferences.getPreferences(AppCxt.getApplication()).clearStayDurationExcept(currentStayDuration.getStayDurationId());
                        } else {
                            Preferences.getPreferences(AppCxt.getApplication()).clearStayDuration();
                        }

                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage e) {
                        // When a network is available, a failed upload discards the data just as a
                        // success would. Entries are kept only when offline.
                        if (Utility.isWifiOk(AppCxt.getApplication()) || Utility.isCellOk(AppCxt.getApplication())) {
                            if (!currentFlag) {
                                Preferences.getPreferences(AppCxt.getApplication()).clearStayDurationExcept(currentStayDuration.getStayDurationId());
                            } else {
                                Preferences.getPreferences(AppCxt.getApplication()).clearStayDuration();
                            }
                        }
                    }
                });
            }
        }


    }

    /**
     * The first run comes after 120000 ms (2 minutes), then every 600000 ms (10 minutes), on the
     * Timer's own thread. The Timer is not cancelled anywhere in this class.
     */
    private void startUploadReportTimer() {
        Timer timer = new Timer();
        final long delay = 2 * 60 * 1000L;


        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                uploadPlayReport();
            }
        }, delay, 1000 * 60 * 10);

    }

    private void bindActivityLifecycle() {
        AppCxt.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                showingActivityCount++;
                // This start time is read back in onActivityStopped to measure how long the page
                // was shown.
                timeMap.put(activity.getClass().getSimpleName(), System.currentTimeMillis());
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                showingActivityCount--;
                // Only the stop that brings the count to 0 counts as going to the background;
                // stops caused by switching between activities are skipped.
                if (showingActivityCount == 0) {
                    Preferences.getPreferences(activity).setLastGoBackgroundTime(System.currentTimeMillis());
                    String pageName = "NULL";
                    if (activity instanceof UIBaseActivity) {
                        UIBaseActivity uiActivity = (UIBaseActivity) activity;
                        // Pages that are not UIBaseActivity are reported as "NULL".
                        pageName = uiActivity.getDataName();
                    }
                    // The duration uses only the stopping activity's last start time, not the time
                    // the whole app was in the foreground.
                    if (timeMap.get(activity.getClass().getSimpleName()) != null) {
                        // The value is elapsed seconds, despite its name. For example, a start at
                        // 1,000,000 ms and a stop at 1,090,000 ms gives 90.
                        long hour = (System.currentTimeMillis() - timeMap.get(activity.getClass().getSimpleName())) / 1000L;
                        // The event is posted whenever a start time exists, even if the duration
                        // falls outside the tracked range.
                        EventBus.getDefault().post(new AppGoBackgroundEvent());
                        // Only durations from 0 up to under 14400 s (4 hours) are tracked. The
                        // reported value reads the clock again, so it can be one second above
                        // hour.
                        if (hour >= 0 && hour < 4 * 60 * 60L) {
                            TrackUtil.trackEvent("app.go.background",
                                    activity.getClass().getSimpleName(),
                                    pageName,
                                    (System.currentTimeMillis() - timeMap.get(activity.getClass().getSimpleName())) / 1000L);
                        }
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
