/*
 * Collects field-free helpers that do not call each other. Some raise a checked Exception and
 * rethrow it wrapped in a RuntimeException, some print a greeting, and some run empty ten-pass
 * loops. Others compare clock readings and print one of three lines, or return a fresh Date.
 */
package cn.synenex.base.samples3;

import java.util.Date;

public class ErrorSamples {
  /**
   * Control always leaves through the catch block, so callers see a RuntimeException whose
   * getCause is the Exception with message Failed.
   */
  void throwWrapped() {
    try {
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwFailure() {
    try {
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwError() {
    try {
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwRuntime() {
    try {
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwChecked() {
    try {
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwException() {
    try {
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }

    public static void showHello(String[] ss) {
        System.out.println("Hello");
    }

    public static void printHello(String[] ss) {
        System.out.println("Hello");
    }

    /**
     * The counter is local and the body is empty, so repeated or concurrent calls cannot affect
     * each other.
     */
    void spinDelay() {
        for (int i = 0; i < 10; i++) {
        }

    }

    void spinWait() {
        for (int i = 0; i < 10; i++) {
        }

    }

    void spinIdle() {
        for (int i = 0; i < 10; i++) {
        }

    }

    void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }

    }

    public static void greet(String[] ss) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] ss) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] ss) {
        System.out.println("Hello");
    }

    void checkClock() {
        // This first reading is the baseline. The if test and the else-if test each read the clock
        // again, so they may compare against different moments.
        final long time = System.currentTimeMillis();
        // Only a backward step of the wall clock, such as a manual time change, makes this true.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

     /**
      * Returns a new Date per call, holding the current time to the millisecond.
      */
     Date createDate() {
        return new Date();
    }


  Date currentDate() {
        return new Date();
    }

  Date makeDate() {
        return new Date();
    }
}
