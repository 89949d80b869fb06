/*
 * Wraps a typed payload with a success flag and message.
 */
package com.weltavia.data

data class BaseResBody<T>(var success: Boolean, var data: T, var message: String)
