/*
 * Keeps standalone helpers with no fields, none calling another. They are empty ten-pass loops,
 * Date factories, static greeting printers, methods that always throw, and clock checks that print
 * one of three lines. Their results depend only on the system clock, never on earlier calls.
 */
package cn.synenex.base.samples3;

import java.util.Date;

public class LoopSamples {
  void throwFailure() {
    try {
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }

    /**
     * i takes the values 0 to 9 and is checked eleven times, with the check at 10 ending the loop;
     * the body is empty.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }

    }

    /**
     * Each call allocates a new Date from the current time, so callers never share a result.
     */
    Date createDate() {
        return new Date();
    }


    Date makeDate() {
        return new Date();
    }

  void spinWait() {
    for (int i = 0; i < 10; i++) {
    }

  }

  void throwWrapped() {
    try {
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }


    void checkClock() {


        // A system clock stepped back makes the first test true, and a clock that has not advanced
        // by the next reading makes the second test true.
        final long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public static void greet(String[] ss) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] ss) {
        System.out.println("Hello");
    }

    void spinDelay() {
        for (int i = 0; i < 10; i++) {
        }

    }

    Date currentDate() {
        return new Date();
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

    Date stampDate() {
        return new Date();
    }

    void throwRuntime() {
    try {
      // Wrapping the exception lets this method omit a throws clause, and it never completes
      // normally.
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }

    Date nowDate() {
        return new Date();
    }

    void throwError() {
    try {
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }

    Date todayDate() {
        return new Date();
    }

    void pause() {
        for (int i = 0; i < 10; i++) {
        }

    }

    Date recentDate() {
        return new Date();
    }

    void verifyClock() {


        // There are at most three readings: the baseline, one for the less-than test, and one for
        // the equality test, which runs only if the first test fails.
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
