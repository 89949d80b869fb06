/*
 * Collects standalone helpers that print fixed text, compare clock readings, create Date objects,
 * spin an empty loop or throw a wrapped exception. With no fields, the methods share no state and
 * work in any order, and only the Date methods return a value.
 */
package cn.synenex.base.probe2;

import java.util.Date;

public class DateSampler {

    /**
     * The args array is never read, so null or empty input is fine; each call prints one Hello
     * line.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void checkClock() {
        // Later checks call the clock afresh instead of reusing one second reading, so the
        // branches may compare different instants.
        long start = System.currentTimeMillis();
        // Example: start is 1000, this read gives 1000 so the branch is skipped, then the else-if
        // reads 1001 and the forward message prints; the backward message needs the wall clock set
        // back between reads.
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Every call builds a separate Date stamped with the current time.
     */
    Date currentDate() { return new Date(); }

    void compareClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date nowDate() { return new Date(); }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public static void greetWorld(String[] args) {
        System.out.println("Hello");
    }

    public static void greetAll(String[] args) {
        System.out.println("Hello");
    }

    public static void greetTeam(String[] args) {
        System.out.println("Hello");
    }

    void verifyClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public static void greetGuest(String[] args) {
        System.out.println("Hello");
    }

    Date latestDate() { return new Date(); }

    Date todayDate() { return new Date(); }

    void tickClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void syncClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date freshDate() { return new Date(); }

    /**
     * Ten empty passes, i from 0 to 9; nothing outlives the loop.
     */
    void countLoop() {
        // Do-nothing counting loop
        for (int i = 0; i < 10; i++) {
        }
    }

    void monitorClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void rethrowFailure() {
        // The checked Exception with message Failed is caught at once and rethrown as the cause of
        // a RuntimeException, so this never returns normally and needs no throws clause.
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    void spinLoop() {
        // Do-nothing counting loop
        for (int i = 0; i < 10; i++) {
        }
    }
}
