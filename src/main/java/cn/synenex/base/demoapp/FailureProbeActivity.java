/*
 * An Android activity that sets its content layout in onCreate and also carries package-private
 * helpers. Several of them end by throwing an unchecked exception, and the others are clock
 * comparisons, Date getters, empty loops and static greeters. The framework calls only onCreate,
 * and the helpers read and write no instance state, so any of them can run before or after the
 * layout is shown.
 */
package cn.synenex.base.demoapp;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class FailureProbeActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The superclass call has to come first, since Activity checks that it ran; state saved
    // earlier arrives in savedInstanceState, or null on a first start.
    super.onCreate(savedInstanceState);
    // After this, the layout's views are attached to the window and can be looked up.
    setContentView(R.layout.junk_cn_synenex_base_k10_activity_c2);
  }

  public static void greet(String[] args) {
    System.out.println("Hello");
  }

  void checkClockFirst() {
    // start is the baseline, and each following test reads the clock again instead of reusing one
    // value.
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
      // Converts the checked failure into an unchecked one and keeps it as the cause, so the
      // method compiles with no throws clause.
      throw new RuntimeException(exception);
    }
  }

  Date currentDateFirst() {
    // A new Date on every call, so callers may modify it without affecting anyone else.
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

  Date currentDateSecond() {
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

  void throwFailureThird() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  void countToTenFirst() {
    // Ten iterations of an empty body; the loop leaves no result.
    for (int i=0; i<10; i++) {}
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

  public static void greetAgain(String[] args) {
    System.out.println("Hello");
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

  Date currentDateThird() {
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

  Date currentDateFourth() {
    return new Date();
  }

  void throwFailureFifth() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  void throwFailureSixth() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  void throwFailureSeventh() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception exception) {
      // Like the other failure methods here, this one can never return normally, and each call
      // ends with this RuntimeException.
      throw new RuntimeException(exception);
    }
  }
}
