/*
 * Gives a FlowableTransformer, for use with compose(), that subscribes to the upstream on
 * Schedulers.io() and delivers its items on the Android main thread.
 */
package com.weltavia.utils;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the upstream on the io scheduler and delivers on the main thread.
 */
public class SchedulersTransformer {

    public static <T> FlowableTransformer<T, T> flowable() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
