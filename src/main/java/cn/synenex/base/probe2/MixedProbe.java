/*
 * Mixes four kinds of self-contained methods: empty ten-pass loops, clock comparisons that print
 * one of three messages, throw-and-wrap helpers and Date factories, plus one static greeter. No
 * fields exist, so nothing carries over between calls.
 */
package cn.synenex.base.probe2;

import java.util.Date;

public class MixedProbe {

    /**
     * Counts i from 0 to 9 without a body; no value escapes.
     */
    void spinLoop() {
        // Do-nothing counting loop
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The catch always receives the freshly thrown Exception, and wrapping it in a
     * RuntimeException lets it pass out without being declared.
     */
    void wrapFailure() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    void countLoop() {
        // Do-nothing counting loop
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkClock() {
        // Kept as the reference; the conditions compare fresh readings against it rather than one
        // saved second value.
        long start = System.currentTimeMillis();
        // Example: start 2000, this read 2000 and an else-if read of 2000 print the still message;
        // if that last read were 2001, the forward message would print.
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

    void rethrowFailure() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Static and ignores args; prints Hello once per call.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a distinct, mutable Date for the current instant on each call.
     */
    Date currentDate() { return new Date(); }

    void rethrowError() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    Date nowDate() { return new Date(); }

    void tickClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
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

    void wrapIssue() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    Date freshDate() { return new Date(); }

    Date latestDate() { return new Date(); }

    void rethrowIssue() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    void rethrowCause() {
        // Always throws; getCause() on the result is the Exception with message Failed.
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
}
