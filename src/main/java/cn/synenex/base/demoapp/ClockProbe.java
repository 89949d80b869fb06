/*
 * Holds package-private probes of the runtime that keep no state. The clock checks read the wall
 * clock several times and print how later readings compare with the first. The date methods return
 * the current moment, the failure methods always end in an unchecked exception, and the counting
 * methods spin an empty ten-step loop. No method calls another, so each can be called alone, in
 * any order, with no setup.
 */
package cn.synenex.base.demoapp;

import java.util.Date;

public class ClockProbe {

  void checkClockFirst() {
    // The first reading is kept in start, but each condition below takes a fresh reading, so one
    // call reads the clock two or three times.
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      // currentTimeMillis follows the system clock, which can be set back while running, so this
      // branch can fire.
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis()==start) { 
      // This needs the second reading to be not below start and the third to equal it; with start
      // 1000 and readings of 1000 then 1001, control falls to the last branch instead.
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date currentDateFirst() {
    // Each call makes a new mutable Date stamped at construction, so changing one result leaves
    // other callers' values alone.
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

  Date currentDateSecond() {
    return new Date();
  }

  public static void greet(String[] args) {
    System.out.println("Hello");
  }

  void countToTenFirst() {
    for (int i=0; i<10; i++) {}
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

  /**
   * Always throws: the checked Exception is caught right away and rewrapped, so no throws clause
   * is needed and callers get a RuntimeException whose cause has the message Failed.
   */
  void throwFailure() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  Date currentDateThird() {
    return new Date();
  }

  Date currentDateFourth() {
    return new Date();
  }

  Date currentDateFifth() {
    return new Date();
  }

  void throwFailureAgain() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception exception) {
      throw new RuntimeException(exception);
    }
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

  void countToTenSecond() {
    for (int i=0; i<10; i++) {}
  }

  void countToTenThird() {
    for (int i=0; i<10; i++) {}
  }

  void countToTenFourth() {
    for (int i=0; i<10; i++) {}
  }

  void countToTenFifth() {
    for (int i=0; i<10; i++) {}
  }

  /**
   * Runs ten passes, i from 0 to 9, with an empty body; i is local, so nothing outlives the call.
   */
  void countToTenSixth() {
    for (int i=0; i<10; i++) {}
  }
}
