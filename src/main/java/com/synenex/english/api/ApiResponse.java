/*
 * Read-only wrapper whose fields are filled from the JSON keys of the same names and exposed only
 * through getters.
 */
package com.synenex.english.api;

import java.io.Serializable;

/**
 * The server's JSON envelope: a success flag, the data, a message (read when a call fails) and
 * the seconds for which the data may be kept.
 *
 * @param <T> 数据类型
 */
public class ApiResponse<T> implements Serializable {

    boolean success;
    T data;
    String message;
    /**
     * A long, so large second counts do not overflow; it stays 0 when the key is absent.
     */
    long expiration;

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public long getExpiration() {
        return expiration;
    }
}
