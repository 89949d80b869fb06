/*
 * An Activity whose onCreate shows one fixed layout, carrying field-free helpers that onCreate
 * does not call. The helpers are Date factories, greeting printers, empty loops, clock
 * comparisons, and methods that always throw a wrapped checked exception. No member reads or
 * writes shared state, so the helpers may run in any order.
 */
package cn.synenex.base.samples3;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class HelloSamplesActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Android requires the superclass call to come first; it also lets the base Activity apply
    // savedInstanceState, which is null on a fresh launch.
    super.onCreate(savedInstanceState);
    // After this call the layout's views exist and can be looked up; before it there is no content
    // view.
    setContentView(R.layout.junk_cn_synenex_base_w22_activity_c2);
  }

  void throwFailure() {
    try {
      // Because its own try catches the throw, the checked exception never escapes; a
      // RuntimeException with it as the cause leaves instead.
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns a distinct Date on each call, set to the current wall-clock time in milliseconds.
   */
  Date createDate() {
    return new Date();
  }

  void throwWrapped() {
    try {
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }

  void spinLoop() {
    for (int i = 0; i < 10; i++) {
    }

  }

  void spinWait() {
    for (int i = 0; i < 10; i++) {
    }

  }

  void checkClock() {


    // Only this first reading is kept, and each branch test reads the clock anew, so the
    // comparisons are between different instants.
    final long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }

  }

  public static void printHello(String[] ss) {
    System.out.println("Hello");
  }

  public static void greet(String[] ss) {
    System.out.println("Hello");
  }

  Date makeDate() {
    return new Date();
  }

  public static void sayHello(String[] ss) {
    System.out.println("Hello");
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

  void throwRuntime() {
    try {
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date currentDate() {
    return new Date();
  }

  void pause() {
    for (int i = 0; i < 10; i++) {
    }

  }

  Date nowDate() {
    return new Date();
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

  void throwError() {
    try {
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date todayDate() {
    return new Date();
  }
}
