/*
 * Holds small routines that share no fields and do not call one another, so the order of calls
 * does not matter. The clock probes read System.currentTimeMillis several times and print a
 * verdict to standard output. The Date methods return a new timestamp on each call. The rethrow
 * method always ends in an unchecked exception, the greeting methods print a fixed word, and the
 * counting methods spin through an empty ten-step loop.
 */
package cn.synenex.base.sample;

import java.util.Date;

public class ClockLoopHelper {
    /**
     * Reads the clock up to three times. The first read is stored, the second decides the "<"
     * branch, and a third read, taken only if that test fails, decides "==". Example: before =
     * 1000, second read 1000 (not less), third read 1001 (not equal), so the forward message
     * prints. The backward message needs the wall clock to be set back between reads.
     */
    void checkTimeFlow() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call builds a new mutable Date set to the current time, so a caller that changes it
     * does not affect other callers.
     */
    Date currentDate() {
        return new Date();
    }

    /**
     * Ignores args and prints "Hello" with a line separator. The main-like signature does not make
     * it an entry point, because the JVM looks only for a method named main.
     */
    public static void printGreetingOne(String[] args) {
        System.out.println("Hello");
    }

    Date dateStamp() {
        return new Date();
    }

    /**
     * Never returns normally. The checked Exception is caught at once and rethrown as a
     * RuntimeException with it as the cause, so callers need no throws clause and "Failed" is
     * still reachable through getCause().
     */
    void throwRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date nowDate() {
        return new Date();
    }

    public static void printGreetingTwo(String[] args) {
        System.out.println("Hello");
    }

    void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-read decision as checkTimeFlow. The outcome is only printed; nothing is returned.
     */
    void clockProbe() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date timeNow() {
        return new Date();
    }

    void verifyTimeline() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareTimeline() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreetingThree(String[] args) {
        System.out.println("Hello");
    }

    Date todayDate() {
        return new Date();
    }

    void inspectTimeline() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date dateValue() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9, ten passes with an empty body, so its only effect is elapsed time.
     */
    void countRounds() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void countCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void countIterations() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void countLaps() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
