/*
 * Empty event with only a no-argument constructor; its type is the signal.
 */
package com.synenex.english.event;

public class QualityEvent {

    public QualityEvent() {
    }

}
