/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.synenex.english.data;

public class LoginEvent {
}
