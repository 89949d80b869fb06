/*
 * Holds independent helpers that read the wall clock, create Date objects for the current instant,
 * wrap a checked exception in an unchecked one, run counting loops with empty bodies, and print a
 * greeting. The class has no fields and none of its methods calls another, so they can be called
 * in any order on any instance.
 */
package cn.synenex.base.demo4;

import java.util.Date;

public class DateAndTimeUtil {
    /**
     * Runs ten iterations, with i going from 0 to 9. The body is empty, so the method returns
     * without changing any state or printing anything.
     */
    void idleTenTimes() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Each call allocates a new Date for the current millisecond. A caller can therefore mutate
     * the returned object without affecting what any other call returns.
     */
    Date getCurrentDate() {
        return new Date();
    }

    /**
     * Reads the clock once into start, then reads it again for the less-than test and a third time
     * for the equality test, so the two tests compare against different instants. With start 1000,
     * a second read of 1000 and a third read of 1001, neither test holds and the forward message
     * prints.
     */
    void checkClockDrift() {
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

    Date getTimestamp() {
        return new Date();
    }

    void checkClockJitter() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always ends by throwing. The checked Exception is caught at once and rethrown as a
     * RuntimeException that carries it as its cause, so callers need no throws clause and can
     * recover the original through getCause.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinTenTimes() { for (int i = 0; i < 10; i++) {}
    }

    void pauseTenTimes() { for (int i = 0; i < 10; i++) {}
    }

    void sleepTenTimes() { for (int i = 0; i < 10; i++) {}
    }

    void throwNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getStartDate() {
        return new Date();
    }

    /**
     * The args parameter is never read, so null or empty arrays behave the same; the method writes
     * one line to standard output.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    void checkClockOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getLaunchDate() {
        return new Date();
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void tickTenTimes() { for (int i = 0; i < 10; i++) {}
    }

    void countToTen() { for (int i = 0; i < 10; i++) {}
    }

    void waitTenTimes() { for (int i = 0; i < 10; i++) {}
    }

    /**
     * The counter is a local variable, so concurrent calls share nothing and cannot interfere with
     * each other.
     */
    void restTenTimes() { for (int i = 0; i < 10; i++) {}
    }
}
