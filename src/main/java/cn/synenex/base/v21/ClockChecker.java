/*
 * Plain class with no fields, so it holds no state between calls and its methods can run in any
 * order. Its Date getters each return a new Date for the moment of the call. Its clock checks
 * print one of three messages by comparing successive readings of currentTimeMillis. Its throw
 * methods turn a checked Exception into an unchecked one, its loops count to ten doing nothing,
 * and its static print methods write the same line while ignoring their argument.
 */
package cn.synenex.base.v21;

import java.util.Date;

public class ClockChecker {

    /**
     * Each call allocates a fresh Date, so a caller may change the result without affecting later
     * calls.
     */
    Date getCurrentDate() {
        return new Date();
    }

    Date getNowDate() {
        return new Date();
    }

    void checkTimeDirection() {
        // Reading taken before the comparisons; any change in the clock after this point decides
        // the branch.
        long before = System.currentTimeMillis();
        // Backward movement shows only if the system clock was set back between the two reads.
        // Because the equality test reads the clock again, a tick between reads sends control to
        // the last message.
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

    // Exception handling
    void throwWrappedError() {
        // The "Failed" Exception never leaves this method. Callers see a RuntimeException whose
        // cause is that Exception.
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

    void throwRethrownError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Loops
    void idleLoop() {
        // The bound of 10 is fixed and the body is empty, so the loop returns with no visible
        // effect.
        for (int i = 0; i < 10; i++) {}
    }

    void spinLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void pauseLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void countLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    // Static utilities
    public static void printHello(String[] args) {
        // Static, needs no instance, and prints the same text as every other print method here.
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

    public static void printWave(String[] args) {
        System.out.println("Hello");
    }
}
