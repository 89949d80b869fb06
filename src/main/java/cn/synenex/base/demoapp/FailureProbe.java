/*
 * Bundles package-private helpers with no fields. Several end in an unchecked exception, while the
 * rest print clock comparisons, hand back a new Date, print Hello, or run an empty loop. None of
 * them call each other, so results never depend on call order.
 */
package cn.synenex.base.demoapp;

import java.util.Date;

public class FailureProbe {

  void countToTenFirst() {
    for (int i=0; i<10; i++) {}
  }

  void countToTenSecond() {
    for (int i=0; i<10; i++) {}
  }

  void checkClockFirst() {
    // Each condition calls the clock anew, so which line prints depends on two separate readings
    // taken after start.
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

  Date currentDateFirst() {
    // Returns a fresh Date per call, holding the milliseconds since the epoch at the moment it was
    // built.
    return new Date();
  }

  Date currentDateSecond() {
    return new Date();
  }

  public static void greet(String[] args) {
    System.out.println("Hello");
  }

  void throwFailureFirst() {
    try {
      // Thrown only to be caught by the block below, so control never leaves the try normally.
      throw new Exception("Failed");
    }
    catch(Exception exception) {
      // The rethrow is unchecked, so callers need no try or throws, and the original Exception
      // stays reachable through getCause.
      throw new RuntimeException(exception);
    }
  }

  void countToTenThird() {
    for (int i=0; i<10; i++) {}
  }

  /**
   * Prints Hello whatever args holds, including null, since args is never read.
   */
  public static void greetAgain(String[] args) {
    System.out.println("Hello");
  }

  Date currentDateThird() {
    return new Date();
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

  void countToTenFourth() {
    for (int i=0; i<10; i++) {}
  }

  void throwFailureSecond() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  Date currentDateFourth() {
    return new Date();
  }

  Date currentDateFifth() {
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

  void throwFailureThird() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  void throwFailureFourth() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  void countToTenFifth() {
    // i runs 0 through 9 and is then dropped; the method returns nothing and touches no state.
    for (int i=0; i<10; i++) {}
  }
}
