/*
 * Unrelated one-step helpers with no fields: empty counting loops, "Hello" printers, current-time
 * Date factories, exception wrappers and clock comparisons. They share nothing and can run in any
 * order.
 */
package cn.synenex.base.demo;

import java.util.Date;

public class GreetingDemo {
    /**
     * Runs the counter from 0 up to but not including 10. The loop has no body work.
     */
    void idleLoop() {
        for (int iteration = 0; iteration < 10; iteration++) {
            // do nothing
        }
    }

    /**
     * Prints "Hello" on its own line, and args is never read.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date for the current instant, so callers can change their copy without
     * affecting anyone else's.
     */
    Date makeDate() {
        return new Date();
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

    Date makeTimestamp() {
        return new Date();
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    void idleLoopFourth() {
        for (int iteration = 0; iteration < 10; iteration++) {
            // do nothing
        }
    }

    /**
     * Wraps the caught "Failed" Exception as the cause of a new RuntimeException and throws it, so
     * every call fails with an unchecked exception.
     */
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

    Date makeDateValue() {
        return new Date();
    }

    /**
     * Baseline reading. The later comparisons each re-read the clock, so a tick between them moves
     * the result to the forward message.
     */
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

    public static void printHelloAgain(String[] args) {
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

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    Date makeDateStamp() {
        return new Date();
    }

    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    void throwChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    Date makeDateSoon() {
        return new Date();
    }
}
