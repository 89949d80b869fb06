/*
 * Shows a start screen for about two seconds, then opens EnglishMainActivity and finishes.
 * onCreate sets the layout and the channel logo. Unless sleep mode sends the user to RestActivity,
 * it also plays an optional start sound and requests the app configuration, whose values go to
 * Hawk and Preferences. The hand-off is driven by a CountDownTimer that onResume starts and
 * onPause cancels, with canJumpImmediately deciding whether a call to goNextPage actually
 * navigates. The SoundPool is released five seconds after destroy.
 */
package com.synenex.english.uip.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.reflect.TypeToken;
import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.ConfigAPI;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.data.AppConfig;
import com.synenex.english.data.PrivilegeObj;
import com.synenex.english.ui.activity.BaseLandscapeActivity;
import com.synenex.english.ui.phone.activity.RestActivity;
import com.synenex.english.util.ChannelUtil;
import com.synenex.english.util.JSONUtil;
import com.synenex.english.util.PrivilegeUtils;
import com.synenex.english.util.StorageUtils;
import com.synenex.english.util.ToastUtils;
import com.synenex.english.util.Utility;
import com.orhanobut.hawk.Hawk;

import java.io.InputStream;
import java.util.List;

public class SplashActivity extends BaseLandscapeActivity {

    private static final String TAG = "SplashActivity";

    /**
     * Length of the CountDownTimer in milliseconds; onTick fires every 500 ms but does nothing, so
     * only the finish matters.
     */
    private final long SPLASH_DISPLAY_LENGTH = 2000; // 闪屏保持2秒

    private RelativeLayout mSplashAdRl;
    private ImageView debut;

    public static void start(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, SplashActivity.class);
            context.startActivity(intent);
        }
    }

    //加载声音
    private SoundPool soundPool = null; //音频播放池
    private int soundId; //获取播放音的ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        initView();
        showDebutLogo();
        StorageUtils.checkSDDownloadFile();

      // The return skips only the start sound and the config request; onResume still runs and
      // starts the hand-off timer.
      if (Utility.isSleepMode(mActivity) && Utility.isSleepModeCheckNeeded(mActivity)) {
        // showRest starts true and is cleared after the first RestActivity launch.
        if (showRest) {
          RestActivity.start(mActivity, 2);
          showRest = false;
        }
        return;
      }

        playRing();

        //get referer key
        ConfigAPI configAPI = RetrofitAdapter.getInstance().create(ConfigAPI.class);
        BaseApiListener<AppConfig> configBaseApiListener = new BaseApiListener<AppConfig>() {
            @Override
            protected void onApiSuccess(AppConfig appConfig) {
                // A null config returns without writing any referer, unlike a failure, which
                // writes the fallback.
                if (appConfig == null) {
                    return;
                }
                // Fallback referer; if a getter below throws, whatever referer was assigned by
                // then is still saved after the catch.
                String referer = "http://www.referer.example";
                try {
                    referer = appConfig.getRefererKey();
                    String s = appConfig.getGdt_sid();
                    String gdt_pos_id = appConfig.getGdt_pos_id();
                    boolean is_show_ad = appConfig.is_show_ad();
                    int video_limit = appConfig.getVideo_limit();
                    // The ad and video-limit values are stored in Hawk under these keys.
                    Hawk.put("sid", s);
                    Hawk.put("pos_id", gdt_pos_id);
                    Hawk.put("is_show_ad", is_show_ad);
                    Hawk.put("video_limit", video_limit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Preferences.getPreferences(AppCxt.getApplication()).setRefererkey(referer);
            }

            @Override
            protected void onApiFailure(ApiErrorMessage error) {
                Preferences.getPreferences(AppCxt.getApplication()).setRefererkey("http://www.referer.example");
            }
        };
        // The request is queued asynchronously, so the splash timing never waits for it.
        configAPI.appConfig("1.0.2").enqueue(configBaseApiListener);
    }

    private boolean showRest = true;

    private void initView() {
        mSplashAdRl = (RelativeLayout) findViewById(R.id.rl_splash_ad);
        debut = (ImageView) findViewById(R.id.debut);
    }

    /**
     * 根据不同渠道显示开屏debut
     */
    private void showDebutLogo(){
        int res = ChannelUtil.getDebutResource();
        // A positive id means the channel has a logo; otherwise the view is INVISIBLE and keeps
        // its layout space.
        if(res > 0){
            debut.setImageResource(res);
            debut.setVisibility(View.VISIBLE);
        }else{
            debut.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // check if network is error
        if (Utility.isNetWorkError(mActivity)) {
            ToastUtils.showLong("亲，您没开启网络！");
        }
        // On the first resume the flag is false, so there is no immediate jump; it then becomes
        // true, and the timer finishing after 2000 ms calls goNextPage, which navigates. A pause
        // sets the flag false again, so the next resume restarts the full two-second wait.
        startTimer();
        if (canJumpImmediately) {
            goNextPage();
        }
        canJumpImmediately = true;
    }

    /**
     * 为true时可直接跳转到首页；切换到后台时置为false，
     * 回到前台后再进行跳转。
     */
    public boolean canJumpImmediately = false;

    @Override
    protected void onPause() {
        super.onPause();
        cancelTimer();
        // Cancelling the timer stops the hand-off from happening while the screen is in the
        // background.
        canJumpImmediately = false;
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    private CountDownTimer mTimer;

    private void startTimer() {
        mTimer = new CountDownTimer(SPLASH_DISPLAY_LENGTH, 500) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                goNextPage();
            }
        };
        mTimer.start();
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * When called with the flag false, it only sets the flag true so the next call navigates;
     * finish removes the splash from the back stack.
     */
    private void goNextPage() {
        if (canJumpImmediately) {
            startActivity(new Intent(this,EnglishMainActivity.class));
            finish();
        } else {
            canJumpImmediately = true;
        }
    }

    @Override
    protected void onDestroy() {
        SplashActivity activity = this;
        Handler handler = new Handler();
        // Stopping and releasing the SoundPool is put off for 5 seconds after destroy, so a sound
        // started during the splash can keep playing past the hand-off; the runnable reaches the
        // fields through the captured activity.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.soundPool != null) {
                    if (activity.soundId >= 0)
                        activity.soundPool.stop(activity.soundId);
                    activity.soundPool.release();
                    activity.soundPool.setOnLoadCompleteListener(null);
                    activity.soundPool = null;
                }
            }
        }, 5000);

        super.onDestroy();
    }

    //-----------------加载开屏声音-------------------
    private void playRing() {
        try {
            boolean enableStartSound = Preferences.getPreferences(this).isEnableStartSound();
            if (enableStartSound) {
                // The pool allows at most one stream on the music stream; loading is asynchronous,
                // so playback has to wait for the load-complete callback.
                soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);//获取soundPool引用
                soundId = soundPool.load(getApplicationContext(), R.raw.slogan, 1); //载入音频流
                SplashActivity activity = this;
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    // The play arguments are full left and right volume, priority 0, no loop and
                    // normal rate.
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        //当音频加载完成后就执行播放。
                        soundPool.play(activity.soundId, 1, 1, 0, 0, 1);
                    }
                });
            }
        } catch (Exception e) {
            // Any failure while reading the preference or loading the sound leaves the splash
            // silent.
            e.printStackTrace();
        }
    }

    /**
     * Reads privileges.json from assets as a list of PrivilegeObj and adds each one through
     * PrivilegeUtils with false as the second argument; any exception, including a missing asset,
     * is printed and ends the loop.
     */
    private void copyPrivileges() {
        try {
            InputStream inputStream = getAssets().open("privileges.json");
            List<PrivilegeObj> objs = JSONUtil.toObject(inputStream, new TypeToken<List<PrivilegeObj>>() {
            }.getType());
            for (PrivilegeObj obj : objs) {
                PrivilegeUtils.getInstance().addPrivilege(obj, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
