/*
 * Turns an RxJava error into a user-facing message and passes it to onError. HTTP errors use their
 * status message; other errors map by type to fixed Chinese texts for connection failure, timeout,
 * parse error or unknown error.
 */
package com.synenex.english;

import com.google.gson.JsonParseException;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class ErrorConsumer<T extends Throwable> implements Consumer<T> {

    @Override
    public void accept(@NonNull T t) throws Exception {
        // The checks use instanceof, so subclasses of each listed type take that branch.
        if (t instanceof HttpException) {
            onError(((HttpException) t).message());
        } else if (t instanceof UnknownHostException || t instanceof ConnectException) {
            onError("网络连接失败，请检查网络设置。");
        } else if (t instanceof SocketTimeoutException) {
            onError("网络连接超时");
        } else if (t instanceof JsonParseException) {
            onError("数据解析异常");
        } else {
            onError("未知错误");
        }
    }

    public abstract void onError(String message);
}
