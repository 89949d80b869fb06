/*
 * Offers small standalone behaviours: a static greeting, fresh Date snapshots of the current time,
 * a check that compares successive wall-clock readings, a method that always throws a checked
 * exception wrapped as unchecked, and empty counting loops. The class declares no fields, so no
 * method reads anything another writes, and calls can come in any order or repeat. Many methods
 * have identical bodies under different names, so editing one leaves its twins unchanged.
 */
package cn.synenex.base.demo6;

import java.util.Date;

public class DateDemo {

    /**
     * Static and never reads args, so a null or empty array both just print Hello. The JVM
     * launches only a method named main, so this runs only when called directly.
     */
    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date holding the construction instant in milliseconds since the
     * epoch. Callers may mutate what they get without affecting later results.
     */
    Date now() {
        Date res = new Date();
        return (res);
    }

    Date nowTwo() {
        Date res = new Date();
        return (res);
    }

    /**
     * Each comparison reads the clock again instead of reusing one second reading. For example,
     * sys1 = 1000, a first re-read of 1000 skips the first branch, then a second re-read of 1001
     * skips the equality test, so the last message prints.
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

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    void throwWrappedTwo() {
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

    public static void greetTwo(String[] args) {
        System.out.println("Hello");
    }

    Date nowThree() {
        Date res = new Date();
        return (res);
    }

    public static void greetThree(String[] args) {
        System.out.println("Hello");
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

    Date nowFour() {
        Date res = new Date();
        return (res);
    }

    public static void greetFour(String[] args) {
        System.out.println("Hello");
    }

    public static void greetFive(String[] args) {
        System.out.println("Hello");
    }

    void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    /**
     * Counts idx from 0 to 9 with an empty body; nothing outside the method changes and it always
     * returns.
     */
    void idle() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void idleTwo() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void idleThree() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void idleFour() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void idleFive() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }
}
