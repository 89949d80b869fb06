/*
 * Mixes greeting printers, Date factories, repeated wall-clock checks, always-throwing wrappers
 * and empty loops, none of which call one another. With no fields, nothing carries over between
 * calls, and every method can be invoked alone. The clock checks are the only methods whose output
 * varies from run to run, because they depend on how the system clock moves between reads.
 */
package cn.synenex.base.demo6;

import java.util.Date;

public class MixedDemo {

    /**
     * Static printer that ignores its argument, so passing null is harmless here.
     */
    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    public static void greetTwo(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Control never reaches the end of this method. The thrown RuntimeException wraps the checked
     * one so that no throws declaration is needed.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    /**
     * The result depends on timing. For example, with sys1 = 3000 and both re-reads returning
     * 3000, the equality branch prints Time stood still. If the second re-read is 3001 instead,
     * the final branch prints. If the first re-read is below 3000, which needs the clock set back,
     * the first message prints.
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

    public static void greetThree(String[] args) {
        System.out.println("Hello");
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

    /**
     * Builds a fresh Date per call; returned objects are never shared.
     */
    Date now() {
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

    public static void greetFour(String[] args) {
        System.out.println("Hello");
    }

    Date nowTwo() {
        Date res = new Date();
        return (res);
    }

    void throwWrappedFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    Date nowThree() {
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

    void throwWrappedSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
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
     * Loops ten times doing nothing and returns.
     */
    void idleThree() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }
}
