/*
 * An Android Activity that displays one layout when created, with field-free helpers beside it
 * that onCreate never calls. The helpers are several empty ten-pass loops, greeting printers,
 * clock comparisons, throwing methods and Date factories. Each helper stands alone and shares no
 * state, so none depends on another having run.
 */
package cn.synenex.base.samples3;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class LoopSamplesActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Android requires the super call; leaving it out makes the platform throw when the Activity
    // is created.
    super.onCreate(savedInstanceState);
    // The layout resource is inflated here, so its views are only reachable after this line.
    setContentView(R.layout.junk_cn_synenex_base_w22_activity_b1);
  }

  void checkClock() {


    // With time 2000, a second reading of 2000 skips the first branch. If the third reading is
    // 2001, the equality test fails too and the forward message prints.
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

  void spinLoop() {
    for (int i = 0; i < 10; i++) {
    }

  }

  public static void greet(String[] ss) {
    System.out.println("Hello");
  }

  void spinWait() {
    for (int i = 0; i < 10; i++) {
    }

  }

  Date createDate() {
    return new Date();
  }

  void spinDelay() {
    for (int i = 0; i < 10; i++) {
    }

  }

  void spinIdle() {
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

  public static void showHello(String[] ss) {
    System.out.println("Hello");
  }

  void pause() {
    for (int i = 0; i < 10; i++) {
    }

  }

  /**
   * The loop makes ten passes with an empty body and a local counter, so calls have no effect on
   * the Activity.
   */
  void idleLoop() {
    for (int i = 0; i < 10; i++) {
    }

  }

  void throwFailure() {
    try {
      // The checked exception is caught at once and rethrown as the cause of a RuntimeException,
      // so the method always throws.
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwWrapped() {
    try {
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
    }
  }

  void waitLoop() {
    for (int i = 0; i < 10; i++) {
    }

  }

  public static void displayHello(String[] ss) {
    System.out.println("Hello");
  }

  Date makeDate() {
    return new Date();
  }

  void throwError() {
    try {
      throw new Exception("Failed");
    } catch ( final Exception e) {
      throw new RuntimeException(e);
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
