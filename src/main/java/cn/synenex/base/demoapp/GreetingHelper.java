/*
 * Gathers static greeters that ignore their arguments and print Hello. Next to them sit
 * package-private helpers that print clock comparisons, return a new Date, throw an unchecked
 * exception every time, or loop ten times with no body. The class has no fields and its methods do
 * not call one another, so each stands alone.
 */
package cn.synenex.base.demoapp;

import java.util.Date;

  public class GreetingHelper {
    /**
     * args is never read, so any array, or null, gives the same single Hello line.
     */
    public static void greet(String[] args) {
      System.out.println("Hello");
    }

    void countToTenFirst() {
      // The semicolon after the loop header is the whole body, an empty statement, so the ten
      // passes do nothing.
      for (int i = 0; i < 10; i++);
    }

    void throwFailureFirst() {
      try {
        throw new Exception("Failed");
      } catch (Exception exception) {
        // Callers get an unchecked RuntimeException, and getCause returns the Exception with the
        // message Failed.
        throw new RuntimeException(exception);
      }
    }

    public static void greetAgain(String[] args) {
      System.out.println("Hello");
    }

    Date currentDateFirst() {
      // The Date records the current time in milliseconds when it is built.
      return new Date();
    }

    public static void greetThird(String[] args) {
      System.out.println("Hello");
    }

    void throwFailureSecond() {
      try {
        throw new Exception("Failed");
      } catch (Exception exception) {
        throw new RuntimeException(exception);
      }
    }

    public static void greetFourth(String[] args) {
      System.out.println("Hello");
    }

    void checkClockFirst() {
      long start = System.currentTimeMillis();
      // Compares a second clock reading with the first; a clock set back between them makes this
      // true.
      if (System.currentTimeMillis() < start) {
        System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
        // The equality test used a third reading; with start 500, a second read of 500 and a third
        // of 501, this is skipped and the moving-forward line prints.
        System.out.println("Time stood still!");
      } else {
        System.out.println("Ok, time still moving forward");
      }
    }

    void throwFailureThird() {
      try {
        throw new Exception("Failed");
      } catch (Exception exception) {
        throw new RuntimeException(exception);
      }
    }

    void throwFailureFourth() {
      try {
        throw new Exception("Failed");
      } catch (Exception exception) {
        throw new RuntimeException(exception);
      }
    }

    void countToTenSecond() {
      for (int i = 0; i < 10; i++);
    }

    void throwFailureFifth() {
      try {
        throw new Exception("Failed");
      } catch (Exception exception) {
        throw new RuntimeException(exception);
      }
    }

    Date currentDateSecond() {
      return new Date();
    }

    void countToTenThird() {
      for (int i = 0; i < 10; i++);
    }

    void checkClockSecond() {
      long start = System.currentTimeMillis();
      if (System.currentTimeMillis() < start) {
        System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
        System.out.println("Time stood still!");
      } else {
        System.out.println("Ok, time still moving forward");
      }
    }

    void throwFailureSixth() {
      try {
        throw new Exception("Failed");
      } catch (Exception exception) {
        throw new RuntimeException(exception);
      }
    }

    void throwFailureSeventh() {
      try {
        throw new Exception("Failed");
      } catch (Exception exception) {
        throw new RuntimeException(exception);
      }
    }

    Date currentDateThird() {
      return new Date();
    }

    void throwFailureEighth() {
      try {
        throw new Exception("Failed");
      } catch (Exception exception) {
        // Always reached, since the try block throws unconditionally.
        throw new RuntimeException(exception);
      }
    }
  }
