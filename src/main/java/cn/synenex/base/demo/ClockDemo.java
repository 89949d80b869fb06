/*
 * Standalone helpers that share no fields and never call each other: exception wrappers, clock
 * comparisons that print one of three messages, current-time Date factories, static greeting
 * printers and empty ten-step loops. Because nothing carries over between calls, the order of
 * calls does not matter. Methods with different names often have identical bodies.
 */
package cn.synenex.base.demo;

import java.util.Date;

public class ClockDemo {
    /**
     * Prints exactly one of three messages. Each comparison against the baseline makes a separate
     * System.currentTimeMillis call.
     */
    void checkClockDirection() {
        final long baseline = System.currentTimeMillis();

        // The less-than branch can print only if the wall clock is adjusted backwards after the
        // baseline is read. Otherwise, a tick between this read and the equality read sends
        // control to the forward message: for example, baseline 500, then 500 here, then 501
        // below.
        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The local Exception is always caught by the surrounding catch and rethrown inside a
     * RuntimeException, so this method never completes normally.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    /**
     * Each call builds a fresh Date, so two calls in the same millisecond give equal but distinct
     * objects.
     */
    Date makeDateStamp() {
        return new Date();
    }

    /**
     * Static, so it can be called without an instance. It prints "Hello" whatever args holds,
     * including null.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    Date makeTimestamp() {
        return new Date();
    }

    public static void printGreetingAgain(String[] args) {
        System.out.println("Hello");
    }

    void checkClockOrder() {
        final long baseline = System.currentTimeMillis();

        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    Date makeDateValue() {
        return new Date();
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

    /**
     * Loop bound fixed at 10 with no body, so the method has no observable effect.
     */
    void idleLoop() {
        for (int iteration = 0; iteration < 10; iteration++) {
            // do nothing
        }
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public static void printHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same empty ten-step loop as idleLoop.
     */
    void idleLoopAgain() {
        for (int iteration = 0; iteration < 10; iteration++) {
            // do nothing
        }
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

    Date makeDateNow() {
        return new Date();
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

    Date makeDate() {
        return new Date();
    }
}
