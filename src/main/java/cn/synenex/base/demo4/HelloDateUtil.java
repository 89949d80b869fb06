/*
 * Prints greetings, compares successive wall-clock readings, wraps a checked exception in a
 * RuntimeException, returns fresh Date objects and runs counting loops with empty bodies. The
 * class keeps no state, so its static and instance methods can be used independently and in any
 * order.
 */
package cn.synenex.base.demo4;

import java.util.Date;

public class HelloDateUtil {
    /**
     * Static method whose String array argument is never read, so a null argument is harmless. It
     * writes one greeting line.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    public static void announce(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The throw in the try block is always caught by the catch clause below, so execution always
     * leaves through the RuntimeException. Its cause holds the original Exception.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Start is compared with a second reading, then with a third reading. With start 3000, a
     * second read of 2999 after a backwards wall-clock adjustment makes the first test hold and
     * prints the time-travel message.
     */
    void checkClockDrift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockJitter() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Creates a new Date at call time; the value has millisecond precision and is not cached.
     */
    Date getCurrentDate() {
        return new Date();
    }

    void throwNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void welcome(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Ten iterations with i from 0 to 9 and an empty body; nothing is returned or changed.
     */
    void spinTenTimes() { for (int i = 0; i < 10; i++) {}
    }

    void checkClockTrend() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void salute(String[] args) {
        System.out.println("Hello");
    }

    void checkClockOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getTimestamp() {
        return new Date();
    }

    void waitTenTimes() { for (int i = 0; i < 10; i++) {}
    }

    /**
     * Each branch prints exactly one of three fixed messages, and which one appears depends only
     * on how the wall clock moved between the three reads.
     */
    void checkClockDelta() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getLaunchDate() {
        return new Date();
    }

    Date getCreatedDate() {
        return new Date();
    }

    /**
     * The loop completes ten empty iterations; the local counter is discarded when the method
     * returns.
     */
    void idleTenTimes() { for (int i = 0; i < 10; i++) {}
    }
}
