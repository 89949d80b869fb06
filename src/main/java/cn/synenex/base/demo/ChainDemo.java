/*
 * Small independent helpers, each doing one thing: wrap a thrown checked exception in a
 * RuntimeException, compare wall-clock readings and print the outcome, create a Date for the
 * current moment, print a fixed greeting, or run an empty counting loop. The class has no fields
 * and no method calls another, so nothing is shared and the methods can be called in any order.
 * Several methods have identical bodies under different names.
 */
package cn.synenex.base.demo;

import java.util.Date;

public class ChainDemo {
    /**
     * Throws on every call. The Exception raised in the try is caught at once and rethrown as an
     * unchecked RuntimeException, so the method needs no throws clause, and callers can still
     * reach the original "Failed" exception through getCause().
     */
    void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    void checkClockOrder() {
        // Reference reading taken first. Each test below makes its own fresh call rather than
        // sharing one second sample.
        final long baseline = System.currentTimeMillis();

        // The equality test reads the clock again. With baseline 1000, a first read of 1000 fails
        // this test, and a second read of 1001 then prints the forward message. A smaller value
        // shows up only if the system clock is set back between calls.
        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    /**
     * Returns a new mutable Date on each call, holding the current time to the millisecond.
     */
    Date makeDate() {
        return new Date();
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

    Date makeDateStamp() {
        return new Date();
    }

    Date makeTimestamp() {
        return new Date();
    }

    Date makeDateValue() {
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

    /**
     * Shaped like a main method, but the JVM launches only a method named main, so this runs only
     * when called directly. The args array is ignored.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    void idleLoop() {
        // Counts from 0 to 9 with an empty body, so it reads nothing, writes nothing and returns
        // nothing.
        for (int iteration = 0; iteration < 10; iteration++) {
            // do nothing
        }
    }

    void idleLoopAgain() {
        for (int iteration = 0; iteration < 10; iteration++) {
            // do nothing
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

    Date makeDateNow() {
        return new Date();
    }

    void throwChained() {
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

    Date makeDateSoon() {
        return new Date();
    }
}
