/*
 * Includes several parameterless loops that count from 0 to 9 with empty bodies, alongside Date
 * factories, exception wrappers, clock comparisons and two static greeters. There are no fields,
 * so each method stands alone and call order never matters. The loops produce nothing a caller can
 * read; their only effect is the time they take.
 */
package cn.synenex.base.probe2;

import java.util.Date;

public class LoopSampler {

    /**
     * A new Date object per call, set to the current time.
     */
    Date currentDate() { return new Date(); }

    /**
     * The bound of 10 gives exactly ten passes; changing it alters only the time spent.
     */
    void spinLoop() {
        // Do-nothing counting loop
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Never completes normally; the caller receives a RuntimeException whose cause holds the
     * message Failed.
     */
    void wrapFailure() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    Date nowDate() { return new Date(); }

    void rethrowFailure() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    void countLoop() {
        // Do-nothing counting loop
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkClock() {
        // Baseline for the comparisons; each condition takes its own new reading.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void compareClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void verifyClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * args is unused; one Hello line per call.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    Date freshDate() { return new Date(); }

    void rethrowError() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    void tickClock() {
        long start = System.currentTimeMillis();
        // With start 5000, a read of 4990 after a clock reset prints the backward message, while
        // reads of 5000 and then 5000 print the still message.
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    void pauseLoop() {
        // Do-nothing counting loop
        for (int i = 0; i < 10; i++) {
        }
    }

    void wrapError() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    void waitLoop() {
        // Do-nothing counting loop
        for (int i = 0; i < 10; i++) {
        }
    }

    void syncClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void idleLoop() {
        // Do-nothing counting loop
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Ten empty passes, i from 0 to 9, with no state kept between calls.
     */
    void delayLoop() {
        // Do-nothing counting loop
        for (int i = 0; i < 10; i++) {
        }
    }
}
