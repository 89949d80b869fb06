/*
 * Activity base that fixes the orientation to landscape in onCreate.
 */
package com.synenex.english.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the full-screen landscape screens (splash, web page). Like UIBaseActivity it offers
 * mActivity; page tracking is left to each subclass.
 */
public class BaseLandscapeActivity extends FragmentActivity {

    public Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after super.onCreate, so subclass code that runs after its own super call can
        // use mActivity.
        mActivity = this;
        // SENSOR_LANDSCAPE allows both landscape directions and follows the sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }
}
