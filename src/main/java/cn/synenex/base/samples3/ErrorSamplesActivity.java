/*
 * An Android Activity that shows a single layout when it is created, alongside field-free helpers
 * that the Activity itself never calls. The helpers are greeting printers, empty counting loops,
 * clock comparisons, methods that always throw a wrapped exception, and Date factories. Only
 * onCreate is driven by the platform lifecycle.
 */
package cn.synenex.base.samples3;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class ErrorSamplesActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Android requires this superclass call to come first; if onCreate skips it, the platform
    // throws when the Activity starts.
    super.onCreate(savedInstanceState);
    // Inflates the layout resource and makes it the whole content view, replacing any earlier one.
    setContentView(R.layout.junk_cn_synenex_base_w22_activity_a0);
  }

  public static void sayHello(String[] ss) {
    System.out.println("Hello");
  }

  public static void printHello(String[] ss) {
    System.out.println("Hello");
  }

  void spinLoop() {
    for (int i = 0; i < 10; i++) {
    }

  }

  public static void greet(String[] ss) {
    System.out.println("Hello");
  }

  void checkClock() {


    // This is wall-clock time in milliseconds, so a clock adjustment between this reading and the
    // next can send control to any of the three branches.
    final long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }

  }

  void throwFailure() {
    try {
      // Throwing inside the try only to catch it at once turns a checked exception into an
      // unchecked one, and the method can never return normally.
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }

  void spinWait() {
    for (int i = 0; i < 10; i++) {
    }

  }

  public static void showHello(String[] ss) {
    System.out.println("Hello");
  }

  Date createDate() {
    return new Date();
  }

  void throwError() {
    try {
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }

  void spinDelay() {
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

  Date makeDate() {
    return new Date();
  }

  Date currentDate() {
    return new Date();
  }

  public static void displayHello(String[] ss) {
    System.out.println("Hello");
  }

  void spinIdle() {
    for (int i = 0; i < 10; i++) {
    }

  }

  public static void welcome(String[] ss) {
    System.out.println("Hello");
  }

  void pause() {
    for (int i = 0; i < 10; i++) {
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

}
