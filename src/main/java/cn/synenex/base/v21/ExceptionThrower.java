/*
 * Stateless class whose methods neither call one another nor share data. Its Date getter returns a
 * new Date on each call, and its clock checks print one of three messages from successive
 * readings. Its five throw methods each end in a RuntimeException wrapping a checked "Failed"
 * Exception, its loops count to ten with empty bodies, and its static print methods write the same
 * line whatever they are given.
 */
package cn.synenex.base.v21;

import java.util.Date;

public class ExceptionThrower {

    /**
     * Returns a new Date holding the time of the call in milliseconds.
     */
    Date getCurrentDate() {
        return new Date();
    }

    void checkTimeDirection() {
        // Baseline taken first, so every later reading is compared with it.
        long before = System.currentTimeMillis();
        // A smaller later reading means the system clock was set back. The equality test reads the
        // clock again, so it can miss a tick that happens between the two reads.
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

    // Exception handling
    void throwWrappedError() {
        // Any caller gets a RuntimeException, never a checked Exception, so no try block or throws
        // clause is forced on it.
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

    /**
     * Same wrap-and-rethrow as the other throw methods; getCause() returns the "Failed" Exception.
     */
    void throwStoredError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Loops
    void idleLoop() {
        // Fixed ten-step loop with no body and no result.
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

    void idleCount() {
        for (int i = 0; i < 10; i++) {}
    }

    void spinCount() {
        for (int i = 0; i < 10; i++) {}
    }

    // Static utilities
    public static void printHello(String[] args) {
        // args is ignored, so null or an empty array gives the same single line.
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
}
