/*
 * An Android activity that shows its layout when the framework creates it. The rest are
 * package-private helpers that print how successive wall-clock readings compare, return the
 * current Date, always throw an unchecked exception, loop ten times doing nothing, or print a
 * greeting. Only onCreate is driven by the framework, and the class keeps no fields of its own, so
 * the helpers share no state and need no calling order.
 */
package cn.synenex.base.demoapp;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class ClockProbeActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Activity.onCreate must run first, and the framework throws if a subclass skips it;
    // savedInstanceState is null on a fresh start and is passed on as is.
    super.onCreate(savedInstanceState);
    // Inflates the layout resource and makes it the window's content, so its views exist only
    // after this line.
    setContentView(R.layout.junk_cn_synenex_base_k10_activity_b1);
  }
  
  void checkClockFirst() {
    // start is read once, and the tests below read the clock again each time they run.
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

  Date currentDateSecond() {
    return new Date();
  }

  void throwFailureFirst() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception exception) {
      // Wrapping the caught Exception keeps it as the cause while letting the method declare no
      // checked exceptions.
      throw new RuntimeException(exception);
    }
  }

  public static void greet(String[] args) {
    System.out.println("Hello");
  }

  Date currentDateThird() {
    return new Date();
  }

  /**
   * Static, so it needs no activity instance; args is ignored and Hello is printed on each call.
   */
  public static void greetAgain(String[] args) {
    System.out.println("Hello");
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

  Date currentDateFourth() {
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

  Date currentDateFifth() {
    return new Date();
  }

  void throwFailureFourth() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception exception) {
      throw new RuntimeException(exception);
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

  void countToTenFirst() {
    for (int i=0; i<10; i++) {}
  }

  void countToTenSecond() {
    for (int i=0; i<10; i++) {}
  }

  void countToTenThird() {
    for (int i=0; i<10; i++) {}
  }

  void countToTenFourth() {
    // Empty body with a local counter: ten passes that change nothing outside the method.
    for (int i=0; i<10; i++) {}
  }
}
