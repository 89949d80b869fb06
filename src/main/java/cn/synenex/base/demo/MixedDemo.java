/*
 * Independent instance and static helpers that keep no fields: current-time Date factories,
 * checked-to-unchecked exception wrappers, empty counting loops, "Hello" printers and a family of
 * clock comparisons. Every clock method reads a baseline and then prints one of three messages
 * based on later readings. No method calls another, so call order has no effect.
 */
package cn.synenex.base.demo;

import java.util.Date;

public class MixedDemo {
    /**
     * Each call allocates a new Date carrying the current time in milliseconds.
     */
    Date makeDate() {
        return new Date();
    }

    /**
     * Catches the Exception it has just thrown and throws a RuntimeException carrying it as the
     * cause. Callers therefore handle an unchecked type, and the message "Failed" stays reachable
     * through getCause().
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    /**
     * Ten empty iterations, from 0 to 9, with no effect.
     */
    void idleLoop() {
        for (int iteration = 0; iteration < 10; iteration++) {
            // do nothing
        }
    }

    /**
     * Prints exactly one line per call, chosen by two fresh readings compared against one
     * baseline.
     */
    void checkClockOrder() {
        // Stored first so the later readings have a fixed reference value.
        final long baseline = System.currentTimeMillis();

        // For example, with baseline 7000: a first re-read of 7000 skips this branch, and an
        // equality read of 7000 prints "Time stood still!", while 7001 prints the forward message.
        // This branch is taken only after a backwards wall-clock adjustment.
        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date makeDateStamp() {
        return new Date();
    }

    Date makeTimestamp() {
        return new Date();
    }

    /**
     * Static, needs no instance, prints "Hello" and ignores args.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    void checkClockStatus() {
        final long baseline = System.currentTimeMillis();

        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date makeDateValue() {
        return new Date();
    }

    void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    void checkClockFlow() {
        final long baseline = System.currentTimeMillis();

        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    void idleLoopAgain() {
        for (int iteration = 0; iteration < 10; iteration++) {
            // do nothing
        }
    }

    void idleLoopThird() {
        for (int iteration = 0; iteration < 10; iteration++) {
            // do nothing
        }
    }

    void checkClockTrend() {
        final long baseline = System.currentTimeMillis();

        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockDelta() {
        final long baseline = System.currentTimeMillis();

        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    void checkClockSpan() {
        final long baseline = System.currentTimeMillis();

        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same comparison sequence as the other clock methods: one baseline followed by up to two
     * separate readings.
     */
    void checkClockPeriod() {
        final long baseline = System.currentTimeMillis();

        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
