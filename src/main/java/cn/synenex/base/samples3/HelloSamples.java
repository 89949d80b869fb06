/*
 * Bundles independent helpers with no fields and no calls between them. Static methods print
 * Hello, empty loops count to ten, clock checks print one of three lines, Date factories return
 * the current moment, and several methods always throw. Call order does not matter because none of
 * them keeps state.
 */
package cn.synenex.base.samples3;

import java.util.Date;

public class HelloSamples {
  void spinLoop() {
    // The counter stays local and the loop has no body, so its ten passes leave no trace.
    for (int i = 0; i < 10; i++) {
    }

  }

    /**
     * The method is static, so it runs without an instance, and its array argument is never read.
     */
    public static void sayHello(String[] ss) {
        System.out.println("Hello");
    }

    void checkClock() {


        // Worked cases: readings 500 then 499 take the first branch, and 500, 500, 500 take the
        // second. Readings 500, 500, 501 fall through to the last branch, because the equality
        // test reads the clock again.
        final long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void compareClock() {


        final long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Each Date is created fresh, and the caller owns it and may change it without touching other
     * callers' results.
     */
    Date createDate() {
        return new Date();
    }

    void throwFailure() {
        try {
            // The catch right below catches this Exception, so only the RuntimeException leaves
            // the method, with the Exception as its cause.
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello(String[] ss) {
        System.out.println("Hello");
    }

    void spinWait() {
        for (int i = 0; i < 10; i++) {
        }

    }

    Date makeDate() {
        return new Date();
    }

    void throwError() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate() {
        return new Date();
    }

    public static void greet(String[] ss) {
        System.out.println("Hello");
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void showHello(String[] ss) {
        System.out.println("Hello");
    }

    Date nowDate() {
        return new Date();
    }

    void throwRuntime() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    void verifyClock() {


        final long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void spinIdle() {
        for (int i = 0; i < 10; i++) {
        }

    }

    void throwChecked() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockDrift() {


        final long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }
}
