/*
 * Holds independent helpers that print a greeting, return the current time, compare wall-clock
 * readings, throw a wrapped exception, or loop without effect. No fields exist, so the methods
 * share no state and need no call order. Despite the class name, no Date is stored; each
 * time-returning method builds a new one per call.
 */
package cn.synenex.base.demo6;

import java.util.Date;

public class DateHolder {

    /**
     * The first branch fires only if the system clock is set back between the two reads, because
     * currentTimeMillis follows wall-clock time rather than a monotonic counter.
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

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    public static void greetTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void greetThree(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally. The RuntimeException carries the Failed exception as its cause,
     * reachable through getCause. Being unchecked, it lets the method and its callers skip a
     * throws clause.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    /**
     * Returns a newly built Date per call, so two calls give distinct objects even within the same
     * millisecond.
     */
    Date now() {
        Date res = new Date();
        return (res);
    }

    Date nowTwo() {
        Date res = new Date();
        return (res);
    }

    Date nowThree() {
        Date res = new Date();
        return (res);
    }

    public static void greetFour(String[] args) {
        System.out.println("Hello");
    }

    void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    Date nowFour() {
        Date res = new Date();
        return (res);
    }

    void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    public static void greetFive(String[] args) {
        System.out.println("Hello");
    }

    void throwWrappedFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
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

    Date nowFive() {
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

    Date nowSix() {
        Date res = new Date();
        return (res);
    }

    /**
     * Ten empty iterations with no observable effect; callers get control back unchanged.
     */
    void idle() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void idleTwo() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }
}
