/*
 * Hosts one SerialFragment in fl_container, behind a back button that closes the screen, and sends
 * a view event on creation. initFragments reuses a fragment already in the container, for example
 * one the fragment manager restored after recreation. Only when there is none does it add a new
 * one.
 */
package com.weltavia.ui.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.mzule.activityrouter.annotation.Router;
import com.synenex.english.R;
import com.synenex.english.ui.base.UIBaseActivity;
import com.synenex.english.util.TrackUtil;

@Router("picbooks")
public class SeriesActivity extends UIBaseActivity {
    SerialFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_serial);

        // Sent on every onCreate, recreations included.
        TrackUtil.trackEvent("series", "view");
        init();
    }

    void init() {
        initFragments();

        findViewById(R.id.back).setOnClickListener(view -> SeriesActivity.this.finish());
    }

    /**
     * Adds a fresh SerialFragment into fl_container unless one is already there.
     */
    void initFragments() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment shown = fm.findFragmentById(R.id.fl_container);
        // A fragment restored after recreation is already in the container; adding another would
        // stack two of them.
        if (shown instanceof SerialFragment) {
            this.mFragment = (SerialFragment) shown;
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();

        this.mFragment = new SerialFragment();

        ft.add(R.id.fl_container, this.mFragment);
        // Does not throw if the activity state has already been saved, but then the add can be
        // lost on a later restore.
        ft.commitAllowingStateLoss();
    }
}
