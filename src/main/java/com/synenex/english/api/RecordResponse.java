/*
 * Holds a server reply as a record payload plus a numeric status.
 */
package com.synenex.english.api;

import java.io.Serializable;

/**
 * Api响应
 *
 * @param <T> 数据类型
 */
public class RecordResponse<T> implements Serializable {

    T record;
    int status;


    /**
     * The range is inclusive: 204 passes, 300 fails.
     */
    public boolean isSuccess() {
        return status >=200 && status <= 299;
    }

    /**
     * Exposes record through getData, the same accessor name the listeners call on ApiResponse.
     */
    public T getData() {
        return record;
    }
}
