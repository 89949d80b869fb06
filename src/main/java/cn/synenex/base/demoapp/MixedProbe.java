/*
 * Mixes several kinds of self-contained helpers with no shared fields. Clock checks print one of
 * three lines depending on later readings of the wall clock against a first one. Date methods
 * return the current moment, failure methods always throw, counting methods spin ten empty passes,
 * and a static greeter prints Hello. Callers may invoke any of them alone, in any order.
 */
package cn.synenex.base.demoapp;

import java.util.Date;

public class MixedProbe {

  void checkClockFirst() {
    // start fixes the baseline, and the tests below call currentTimeMillis again each time instead
    // of reusing it.
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis()==start) { 
      // The equality test reads the clock once more; within the same millisecond it matches start
      // and this line prints.
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Each call allocates a new Date, so two calls in the same millisecond still give distinct
   * objects that compare equal.
   */
  Date currentDateFirst() {
    return new Date();
  }

  void checkClockSecond() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis()==start) { 
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void throwFailureFirst() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception exception) {
      // Rewraps so no throws clause is needed; callers catching RuntimeException find the Failed
      // message on the cause.
      throw new RuntimeException(exception);
    }
  }

  Date currentDateSecond() {
    return new Date();
  }

  void countToTenFirst() {
    // The counter i is local and the body is empty, so ten passes leave nothing behind.
    for (int i=0; i<10; i++) {}
  }

  void checkClockThird() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis()==start) { 
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void countToTenSecond() {
    for (int i=0; i<10; i++) {}
  }

  void countToTenThird() {
    for (int i=0; i<10; i++) {}
  }

  Date currentDateThird() {
    return new Date();
  }

  void checkClockFourth() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis()==start) { 
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void checkClockFifth() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis()==start) { 
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date currentDateFourth() {
    return new Date();
  }

  void throwFailureSecond() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  Date currentDateSixth() {
    return new Date();
  }

  void checkClockSixth() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis()==start) { 
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void throwFailureThird() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  /**
   * Prints Hello on every call, whatever args holds.
   */
  public static void greet(String[] args) {
    System.out.println("Hello");
  }

  Date currentDateFifth() {
    return new Date();
  }

  void checkClockSeventh() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis()==start) { 
      System.out.println("Time stood still!");
    }
    else {
      // Printed when neither earlier test matched, for example start 2000 with later readings of
      // 2000 and 2001, since the last test saw 2001.
      System.out.println("Ok, time still moving forward");
    }
  }
}
