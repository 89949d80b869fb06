/*
 * Contract for a stored play allowance: set or reset the amount left, take some off with consume,
 * and ask whether it has run out.
 */
package com.synenex.english.helper;

import android.content.Context;

public interface IPlayControllStrategy {

    void save(Context application,long value);

    long remain(Context application);

    void reset(Context application,long remainMills);
    /**
     * 每次消费可以是播放次数，播放时间
     *
     * */
    void consume(Context application,long playDue);

    boolean isEnd(Context application);
}
