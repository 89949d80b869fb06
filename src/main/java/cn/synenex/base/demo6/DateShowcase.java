/*
 * Gathers unrelated one-step behaviours: static greeting printers, current-time Date factories, a
 * clock comparison that prints one of three messages, always-throwing wrappers, and empty loops.
 * Nothing is stored between calls, so each method can be used alone in any order.
 */
package cn.synenex.base.demo6;

import java.util.Date;

public class DateShowcase {

    /**
     * Prints Hello whatever args holds, including null, since the array is never touched.
     */
    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    Date now() {
        Date res = new Date();
        return (res);
    }

    public static void greetTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void greetThree(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always ends by throwing; the checked Failed exception survives as the cause, so stack traces
     * show both.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    public static void greetFour(String[] args) {
        System.out.println("Hello");
    }

    Date nowTwo() {
        Date res = new Date();
        return (res);
    }

    /**
     * Up to three clock reads happen here, and the last two may differ, so the printed message
     * reflects whichever re-read is taken at each test.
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

    public static void greetFive(String[] args) {
        System.out.println("Hello");
    }

    void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    public static void greetSix(String[] args) {
        System.out.println("Hello");
    }

    void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    public static void greetSeven(String[] args) {
        System.out.println("Hello");
    }

    Date nowThree() {
        Date res = new Date();
        return (res);
    }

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

    /**
     * Empty loop over idx 0 to 9; it changes no state and cannot throw.
     */
    void idleSix() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }
}
