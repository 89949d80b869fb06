/*
 * Holds stateless helpers that read the wall clock and print a verdict, return the current time as
 * a Date, count through an empty loop, or end by throwing an unchecked exception, next to static
 * methods that print one fixed line. No fields are shared and no method calls another, so calls
 * can come in any order on any instance. Clock results depend only on when a method runs, since
 * new Date and System.currentTimeMillis read the same millisecond clock.
 */
package cn.synenex.base.samples2;

import java.util.Date;

public class ClockSamples {

    /**
     * Each call allocates a fresh Date, so a caller that mutates one result leaves later results
     * untouched.
     */
    Date currentDate() {
        return new Date();
    }

    Date todayDate() {
        return new Date();
    }

    Date dateSnapshot() {
        return new Date();
    }

    Date dateCopy() {
        return new Date();
    }

    void checkClockOrder() {
        // Only start is kept; each condition below takes its own fresh reading of the clock.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Reached when the first fresh read is not below start and a second read equals it:
            // with start 1000, reads 1000 then 1000 print this line, but reads 1000 then 1001 fall
            // through to the last branch.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop() {
        // Runs i from 0 to 9 with an empty body and returns with nothing changed.
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void delayLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void waitLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void raiseWrapped() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception inner) {
            // RuntimeException(Throwable) keeps inner as the cause and takes inner.toString(),
            // "java.lang.Exception: Failed", as its message, so the method ends unchecked and
            // needs no throws clause.
            throw (new RuntimeException(inner));
        }
    }

    void raiseChained() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception inner) {
            throw (new RuntimeException(inner));
        }
    }

    void raiseNested() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception inner) {
            throw (new RuntimeException(inner));
        }
    }

    void raiseAgain() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception inner) {
            throw (new RuntimeException(inner));
        }
    }

    static public void printHi(String arguments[]) {
        // The arguments array is never read, so null or empty input prints the same line.
        System.out.println("Hello");
    }

    static public void printHello(String arguments[]) {
        System.out.println("Hello");
    }

    static public void printGreeting(String arguments[]) {
        System.out.println("Hello");
    }

    static public void printWelcome(String arguments[]) {
        System.out.println("Hello");
    }

}
