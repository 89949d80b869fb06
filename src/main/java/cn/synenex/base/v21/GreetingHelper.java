/*
 * Stateless class of independent package-private helpers and static printers. Its Date getters
 * each return a new Date for the call time, and its four clock checks print one of three messages
 * by comparing clock readings. Its three throw methods each raise a RuntimeException wrapping a
 * checked Exception, its loops count to ten with empty bodies, and all seven print methods write
 * the same line and ignore their argument. There are no fields, so call order makes no difference.
 */
package cn.synenex.base.v21;

import java.util.Date;

public class GreetingHelper {

    /**
     * Each call constructs a new Date from the current time; nothing is cached.
     */
    Date getCurrentDate() {
        return new Date();
    }

    Date getNowDate() {
        return new Date();
    }

    Date getTimestampDate() {
        return new Date();
    }

    void checkTimeDirection() {
        // Baseline reading for this call only.
        long before = System.currentTimeMillis();
        // Reads the clock again for this test and once more for the equality test. With before =
        // 500, readings of 500 and then 501 skip both earlier branches and print the
        // forward-moving message.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeStillness() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeMotion() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeOrder() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Exception handling
    void throwWrappedError() {
        // Exception("Failed") is caught at once and rewrapped, so callers always get an unchecked
        // exception with that cause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwChainedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwNestedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Loops
    void idleLoop() {
        // Empty body over i = 0 to 9; the method returns with nothing changed.
        for (int i = 0; i < 10; i++) {}
    }

    void spinLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void pauseLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    // Static utilities
    public static void printHello(String[] args) {
        // Static, with args unused; it prints the same text as the other print methods.
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetings(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHello; only the name differs.
     */
    public static void printWave(String[] args) {
        System.out.println("Hello");
    }
}
