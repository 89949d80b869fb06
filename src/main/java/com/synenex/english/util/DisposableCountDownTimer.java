/*
 * Counts down by taking a fixed number of ticks from an RxJava interval observed on the main
 * thread, calling onTick for each and onFinish after the last. One subscription is held at a time:
 * start replaces it, cancel disposes it and isRunning reads it, all synchronized on the timer.
 */
package com.synenex.english.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * A count-down timer like android.os.CountDownTimer, on an RxJava interval on the main thread,
 * that knows whether it is running and can be started again after cancel.
 */
public abstract class DisposableCountDownTimer {

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private Disposable mDisposable;

    public DisposableCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    /** Called every interval on the main thread with the time left. */
    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public synchronized void start() {
        // Restarting first disposes any running countdown, so two never tick at once.
        cancel();
        // Integer division drops the remainder. With 10000 ms every 3000 ms there are 3 ticks, and
        // the last 1000 ms is never waited for. A total below the interval gives 0 ticks, and
        // onFinish runs at once. A zero interval throws ArithmeticException.
        final long ticks = mMillisInFuture / mCountdownInterval;
        // Tick n, counted from 0, reports the total minus n+1 intervals. With 10000 and 1000 the
        // ticks show 9000 down to 0, then onFinish runs. Errors are only printed.
        mDisposable = Observable.interval(mCountdownInterval, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .take(ticks)
                .subscribe(
                        n -> onTick(mMillisInFuture - (n + 1) * mCountdownInterval),
                        Throwable::printStackTrace,
                        this::onFinish);
    }

    public synchronized void cancel() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    public synchronized boolean isRunning() {
        // After onFinish the completed subscription counts as disposed, so this returns false
        // although the field is still set.
        return mDisposable != null && !mDisposable.isDisposed();
    }
}
