/*
 * Offers package-private helpers that run an empty ten-step loop, alongside clock comparisons that
 * print a message, Date getters, methods that always throw an unchecked exception, and static
 * greeters. Nothing is stored between calls and no method depends on another.
 */
package cn.synenex.base.demoapp;

import java.util.Date;

public class LoopProbe {

  void checkClockFirst() {
    // One reading is held in start, and the conditions that follow each take another reading.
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
   * Counts i from 0 while i is below 10, for ten passes, and returns with nothing changed.
   */
  void countToTenFirst() {
    for (int i=0; i<10; i++) {}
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

  /**
   * Static and independent of any instance; the args array is ignored.
   */
  public static void greet(String[] args) {
    System.out.println("Hello");
  }

  void throwFailureFirst() {
    // The try exists only to throw, and the catch below turns the checked Exception into an
    // unchecked one.
    try {
      throw new Exception("Failed");
    }
    catch(Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  void throwFailureSecond() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception exception) {
      throw new RuntimeException(exception);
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

  Date currentDateFirst() {
    // Each result is a separate Date object, so callers may change it freely.
    return new Date();
  }

  public static void greetAgain(String[] args) {
    System.out.println("Hello");
  }

  void countToTenSecond() {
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

  void countToTenThird() {
    for (int i=0; i<10; i++) {}
  }

  void throwFailureFourth() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  void countToTenFourth() {
    for (int i=0; i<10; i++) {}
  }

  void checkClockFourth() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis()==start) { 
      // Reached when the later readings were not behind start and the last one equalled it.
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void greetThird(String[] args) {
    System.out.println("Hello");
  }

  void countToTenFifth() {
    for (int i=0; i<10; i++) {}
  }

  Date currentDateSecond() {
    return new Date();
  }

  /**
   * The same ten empty passes: i takes 0 to 9 and the method ends without output.
   */
  void countToTenSixth() {
    for (int i=0; i<10; i++) {}
  }

  Date currentDateThird() {
    // Returns the moment of the call as a new Date.
    return new Date();
  }
}
