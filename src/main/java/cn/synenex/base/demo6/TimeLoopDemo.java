/*
 * Collects helpers that each finish in one step: a greeting printer, a current-time Date getter, a
 * clock comparison, an always-throwing wrapper and an empty loop, each present in several
 * identical copies. No fields exist, so the copies cannot interfere with one another and may be
 * called in any order. Only the clock comparisons and the throwers make outcomes differ from plain
 * returns: one by printing timing-dependent text, the other by aborting the caller.
 */
package cn.synenex.base.demo6;

import java.util.Date;

public class TimeLoopDemo {

    /**
     * Always throws. Since the catch block rethrows, the method has no normal exit, and callers
     * see a RuntimeException whose cause message is Failed.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The time-travel branch needs the wall clock to move backwards between reads. For example,
     * sys1 = 5000 and a re-read of 4990 after a clock adjustment. Otherwise the result depends on
     * whether the later re-reads still equal sys1.
     */
    void checkClock() {
        long sys1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < sys1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sys1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call allocates a new Date, so holding one result does not freeze later ones.
     */
    Date now() {
        Date res = new Date();
        return (res);
    }

    public static void greetTwo(String[] args) {
        System.out.println("Hello");
    }

    void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    void throwWrappedFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    Date nowTwo() {
        Date res = new Date();
        return (res);
    }

    void throwWrappedFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    public static void greetThree(String[] args) {
        System.out.println("Hello");
    }

    void checkClockTwo() {
        long sys1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < sys1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sys1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockThree() {
        long sys1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < sys1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sys1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    /**
     * Same outcome as the other throwers: the Failed exception arrives wrapped as its cause.
     */
    void throwWrappedSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    public static void greetFour(String[] args) {
        System.out.println("Hello");
    }

    void checkClockFour() {
        long sys1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < sys1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sys1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idle() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void idleTwo() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    /**
     * Counts idx from 0 to 9 and returns without side effects.
     */
    void idleThree() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }
}
