/*
 * Starts an Android screen by inflating one layout resource when the activity is created. The rest
 * of the class holds the same standalone helpers found in the sibling sample classes: current-Date
 * factories, clock-direction checks that print to standard output, methods that wrap a checked
 * Exception in a RuntimeException, empty counting loops, and static greeting printers. None of
 * these helpers is called from onCreate or from each other, and the class keeps no fields.
 */
package cn.synenex.base.samples;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class ClockProbeActivity extends Activity {

  /** Called when the activity is first created. */
  @Override
  protected void onCreate(final Bundle icicle) {
    // Android requires the superclass onCreate to run before setup, otherwise the framework
    // rejects the activity; passing icicle lets it restore saved state.
    super.onCreate(icicle);
    // Inflates the layout through its generated R id and makes it the window's content. It must
    // come after super.onCreate.
    this.setContentView(R.layout.junk_cn_synenex_base_a0_activity_c2);
  }

   /**
    * Returns a new Date on each call, stamped with the current millisecond.
    */
   Date currentDate()
      { return new Date();
       }

  /**
   * Ten empty iterations; nothing is computed or returned.
   */
  void countToTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   /**
    * Always throws a RuntimeException, carrying the checked Exception as its cause, so callers
    * need not declare or catch a checked type.
    */
   void throwThirdFailure() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   void countUpToTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   /**
    * The baseline is taken once. Each branch test makes its own clock call, so one call of this
    * method reads the clock up to three times.
    */
   void checkClockStability() {
     long first = System.currentTimeMillis();

     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   void countMoreTwo() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   void checkClockDirection() {
     long first = System.currentTimeMillis();

     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   Date currentDateThree() {
      return new Date();
   }

   void throwFifthFailure() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   void throwSixthFailure() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   /**
    * Takes an array it never reads and prints one line to System.out.
    */
   public static void printHelloSecond(String[] ignore) {

     System.out.println("Hello");

   }

   void checkClockDrift() {
     long first = System.currentTimeMillis();

     // Prints the backwards message only when the wall clock has been moved back since first was
     // read.
     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   void countMore() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   void throwFourthFailure() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   void tallyToTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   void throwSecondFailure() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   public static void printHelloFirst(String[] ignore) {

     System.out.println("Hello");

   }

   void countLoopTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   Date currentDateTwo()
      { return new Date();
       }

   /**
    * Every path through this method ends in the thrown RuntimeException.
    */
   void throwFirstFailure() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

}
