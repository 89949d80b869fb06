/*
 * Provides transformers that run a Flowable's or Single's upstream work on the io scheduler and
 * deliver results on the Android main thread; they are applied with compose().
 */
package com.synenex.english;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class RxJavaUtils {
    /**
     * 返回一个RxJava {@link FlowableTransformer}，在io线程订阅{@link Flowable}，在主线程观察。
     *
     * @param <U> 数据类型
     * @return transformer
     */
    public static <U> FlowableTransformer<U, U> flowableToMain() {
        return new FlowableTransformer<U, U>() {
            @Override
            public Publisher<U> apply(Flowable<U> upstream) {
                // subscribeOn puts subscription and upstream emissions on io, and observeOn then
                // moves downstream signals, errors included, to the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 返回一个RxJava {@link SingleTransformer}，在io线程订阅{@link Single}，在主线程观察。
     *
     * @param <U> 数据类型
     * @return transformer
     */
    public static <U> SingleTransformer<U, U> singleToMain() {
        return new SingleTransformer<U, U>() {
            @Override
            public SingleSource<U> apply(Single<U> upstream) {
                // Each call creates a new transformer. It schedules the same way as
                // flowableToMain, but for a single value or error.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
