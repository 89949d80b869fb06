/*
 * Holds standalone helpers with no fields, so they share no state and need no call order. Some
 * return a Date for the current time, some print a fixed greeting, and some run an empty ten-pass
 * loop. One always throws, and several compare clock readings and print which way time seemed to
 * move.
 */
package cn.synenex.base.samples3;

import java.util.Date;

public class ClockSamples {
                /**
                 * Each call builds a new Date set to the milliseconds since the epoch at that
                 * moment, so two calls never return the same object.
                 */
                Date createDate() {
        return new Date();
    }

  void spinLoop() {
    for (int i = 0; i < 10; i++) {
    }

  }

    public static void sayHello(String[] ss) {
        System.out.println("Hello");
    }

  void spinWait() {
    for (int i = 0; i < 10; i++) {
    }

  }

                Date makeDate() {
        return new Date();
    }

  void throwFailure() {
    try {
      // Wrapping the checked Exception spares a throws clause. The method never returns normally,
      // and the RuntimeException carries the original exception as its cause.
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }

  void spinDelay() {
    for (int i = 0; i < 10; i++) {
    }

  }

                      Date currentDate() {
        return new Date();
    }

  void checkClock() {


    // Each test below takes a fresh reading. With time 1000, the first test may read 1000 (not
    // less) and the second 1001 (not equal), so the last branch prints even though one reading
    // matched.
    final long time = System.currentTimeMillis();
    // currentTimeMillis follows the wall clock, so this branch runs only if the system clock is
    // set back between the two readings.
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

  void pause() {
    for (int i = 0; i < 10; i++) {
    }

  }

  void timeCheck() {


    final long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }

  }

    Date todayDate() {
        return new Date();
    }

                Date nowDate() {
        return new Date();
    }

    public static void printHello(String[] ss) {
        System.out.println("Hello");
    }

                              Date recentDate() {
        return new Date();
    }

                  Date stampDate() {
        return new Date();
    }
}
