/*
 * Immutable pair made once when a failure is detected; after that, both fields are only read
 * through the getters.
 */
package com.synenex.english.api;

/**
 * A failed call as the listeners report it: the HTTP code (0 when there is none) and the message
 * to show.
 */
public class ApiErrorMessage {

    private int code;
    private String message;

    public ApiErrorMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
