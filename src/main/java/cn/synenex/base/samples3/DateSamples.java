/*
 * Gathers standalone helpers with no fields and no calls between them, so any can be called alone
 * in any order. They include Date factories that stamp the current time, static greeting printers,
 * an empty counting loop, methods that always end in a RuntimeException, and methods that compare
 * successive clock readings.
 */
package cn.synenex.base.samples3;

import java.util.Date;

public class DateSamples {
                /**
                 * The returned Date is new on each call and mutable, so a caller changing it
                 * affects no later result.
                 */
                Date currentDate() {
        return new Date();
    }

  void checkClock() {


    // Up to three readings are taken, and the equality test uses its own reading, not the one the
    // less-than test saw.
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
     * ss is never read, so any array, including null, prints the same one line to standard output.
     */
    public static void greet(String[] ss) {
        System.out.println("Hello");
    }

    public static void printHello(String[] ss) {
        System.out.println("Hello");
    }

        Date createDate() {
        return new Date();
    }

  void throwFailure() {
    try {
      // The message Failed stays on the wrapped cause, while RuntimeException(Throwable) builds
      // its own message from the cause's toString.
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }

        Date makeDate() {
        return new Date();
    }

    public static void sayHello(String[] ss) {
        System.out.println("Hello");
    }

    public static void showHello(String[] ss) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] ss) {
        System.out.println("Hello");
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

  void spinLoop() {
    // The loop makes ten passes with i from 0 to 9 and has no body, so nothing outside the method
    // is read or written.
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

    Date todayDate() {
        return new Date();
    }

    Date todayDate2() {
        return new Date();
    }

    public static void welcome(String[] ss) {
        System.out.println("Hello");
    }

  void spinWait() {
    for (int i = 0; i < 10; i++) {
    }

  }

  void throwError() {
    try {
      throw new Exception("Failed");
    } catch ( final Exception e) {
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
