/*
 * Full-screen lock shown for rest or sleep periods: it keeps the screen on and ignores Back. In
 * rest or sleep mode it shows that mode's background and plays its sound, replaying it on each tap
 * of the background. The only way out is the unlock button's UnlockDialog, which leads to
 * finishActivity; that resets the video-control preferences, clears the mode's own timer and
 * finishes.
 */
package com.synenex.english.ui.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.ui.base.UIBaseActivity;
import com.synenex.english.util.RestUtil;
import com.synenex.english.util.SoundTool;
import com.synenex.english.util.Utility;
import com.synenex.english.view.UnlockDialog;

public class RestActivity extends UIBaseActivity {

    /**
     * Set once from the mode extra. A missing extra gives MODE_NONE, and any value other than 1 or
     * 2 also keeps the default image and plays nothing.
     */
    private int sMode = 0;

    public static final int MODE_NONE = 0;
    public static final int MODE_REST = 1;
    public static final int MODE_SLEEP = 2;


    @BindView(R.id.button)
    public ImageView button;

    @BindView(R.id.bg)
    public ImageView bg;

    public static void start(Context context, int mode) {
        if (context != null) {
            Intent intent = new Intent(context, RestActivity.class);
            intent.putExtra("mode", mode);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_rest);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        sMode = getIntent().getIntExtra("mode", 0);
        initData();
    }

    private void initData() {
        switch (sMode) {
            case MODE_NONE:
                break;
            case MODE_REST:
                bg.setImageResource(R.drawable.bg_rest);
                SoundTool.play(R.raw.rest);
                break;
            case MODE_SLEEP:
                bg.setImageResource(R.drawable.bg_sleep);
                SoundTool.play(R.raw.sleep);
                break;

        }
    }

    /**
     * Left empty so the Back key cannot close the lock screen.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick(R.id.button)
    public void clickUnlickBtn() {
        // Lifting the lock goes through this dialog; its last listener calls finishActivity.
        UnlockDialog dialog = new UnlockDialog(mActivity, "请确认您是家长", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.bg)
    public void clickBg() {
        switch (sMode) {
            case MODE_NONE:
                break;
            case MODE_REST:
                SoundTool.play(R.raw.rest);
                break;
            case MODE_SLEEP:
                SoundTool.play(R.raw.sleep);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void finishActivity() {
        Preferences.getPreferences(mActivity).setPlayControllStrategy(23);
        // The remaining allowance is refilled to the full configured control time and the reset
        // moment is stamped now, so counting restarts from the unlock.
        long regionTime = Preferences.getPreferences(mActivity).getVideoControllTime();
        Preferences.getPreferences(mActivity).setVideoControllResetTime(System.currentTimeMillis());
        Preferences.getPreferences(mActivity).setVideoControllRemainTime(regionTime);
        // Sleep mode resets the last sleep-check time and rest mode resets RestUtil, so each mode
        // clears only its own timer.
        if (sMode == MODE_SLEEP) {
            Utility.resetLastSleepCheckTime(mActivity);
        }
        if (sMode == MODE_REST) {
            RestUtil.getInstance().reset();
        }
        finish();
    }
}
