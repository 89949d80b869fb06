/*
 * Combines wall-clock comparisons that print one of three messages, methods that turn a checked
 * exception into an unchecked one, static greeting printers, Date creation and loops with empty
 * bodies. None of these methods reads or writes shared state, so each call is independent of the
 * others.
 */
package cn.synenex.base.demo4;

import java.util.Date;

public class ThrowingDemo {
    /**
     * The less-than and equality tests each take their own reading. With start 4000, a second read
     * of 4000 and a third of 4002, neither test holds and the forward message prints.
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

    void idleTenTimes() { for (int i = 0; i < 10; i++) {}
    }

    /**
     * Catching Exception and rethrowing it wrapped means the method compiles without a throws
     * clause. Every call still fails, with the original kept as the cause.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The argument is not used, so any array, including null, produces the same single greeting
     * line.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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
     * The empty loop body means only the counter changes, and that counter is local to this call.
     */
    void spinTenTimes() { for (int i = 0; i < 10; i++) {}
    }

    void checkClockDelta() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Every call yields a distinct, mutable Date holding the current time.
     */
    Date getCurrentDate() {
        return new Date();
    }

    public static void announce(String[] args) {
        System.out.println("Hello");
    }

    void pauseTenTimes() { for (int i = 0; i < 10; i++) {}
    }

    void sleepTenTimes() { for (int i = 0; i < 10; i++) {}
    }

    public static void welcome(String[] args) {
        System.out.println("Hello");
    }

    void throwNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void tickTenTimes() { for (int i = 0; i < 10; i++) {}
    }

    public static void salute(String[] args) {
        System.out.println("Hello");
    }

    void waitTenTimes() { for (int i = 0; i < 10; i++) {}
    }

    /**
     * Because the clock is read three times, the equality branch reports only that the third
     * reading matched start, not that the second one did.
     */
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
}
