/*
 * Stateless class whose methods are independent of one another. It returns fresh Date objects,
 * compares two clock readings and prints one of three messages, rethrows a checked Exception as an
 * unchecked RuntimeException, runs fixed empty loops, and offers static methods that print one
 * line.
 */
package cn.synenex.base.v21;

import java.util.Date;

public class DateProvider {

    /**
     * Returns a Date fixed at the instant of construction; later calls never update an earlier
     * result.
     */
    Date getCurrentDate() {
        return new Date();
    }

    /**
     * The outcome depends on two or three separate clock reads, so repeated calls can print
     * different messages.
     */
    void checkTimeDirection() {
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
        // Wrapping keeps the "Failed" Exception as the cause, so a stack trace shows both
        // exceptions.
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
        // Ten iterations of an empty body: nothing is stored or returned.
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
        // args is ignored; the output is the same for any input, null included.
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

    public static void printClosing(String[] args) {
        System.out.println("Hello");
    }
}
