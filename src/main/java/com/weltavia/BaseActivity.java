/*
 * Gives each screen the shared RetrofitService and its own CompositeDisposable to collect
 * subscriptions in.
 */
package com.weltavia;

import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.weltavia.net.RetrofitService;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the picture-book screens: the server's Retrofit service and the subscriptions a screen
 * holds.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected RetrofitService retrofitService = RetrofitService.getInstance();

    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * True while the screen shares the display with another app (API 24 and later).
     */
    public boolean isInMultiWindow() {
        // The version check comes first, so isInMultiWindowMode, which exists from API 24, is
        // never called on older systems.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode();
    }
}
