/*
 * Offers clock comparisons, Date factories, throw-and-wrap helpers, empty loops and static
 * greeters, none depending on another or on any field. Only the Date methods return values; the
 * rest report through standard output or an exception.
 */
package cn.synenex.base.probe2;

import java.util.Date;

public class TimeProbe {

    /**
     * args is never read; prints one Hello line.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    Date currentDate() { return new Date(); }

    void checkClock() {
        // Each condition below takes a new reading, so the branches compare start against
        // different instants.
        long start = System.currentTimeMillis();
        // Below start only when the wall clock was set back between the two reads.
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void wrapFailure() {
        // Always throws a RuntimeException wrapping the Exception with message Failed.
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    void rethrowFailure() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    Date nowDate() { return new Date(); }

    void compareClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date freshDate() { return new Date(); }

    void rethrowError() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    Date latestDate() { return new Date(); }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public static void greetWorld(String[] args) {
        System.out.println("Hello");
    }

    public static void greetAll(String[] args) {
        System.out.println("Hello");
    }

    Date todayDate() { return new Date(); }

    void verifyClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * A new Date on every call, so two results are distinct objects even within one millisecond.
     */
    Date newestDate() { return new Date(); }

    void spinLoop() {
        // Do-nothing counting loop
        for (int i = 0; i < 10; i++) {
        }
    }

    void countLoop() {
        // Do-nothing counting loop
        for (int i = 0; i < 10; i++) {
        }
    }

    void pauseLoop() {
        // Do-nothing counting loop
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Ten passes, i from 0 to 9, with nothing done in each.
     */
    void waitLoop() {
        // Do-nothing counting loop
        for (int i = 0; i < 10; i++) {
        }
    }
}
