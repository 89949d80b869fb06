/*
 * An Android Activity that shows a fixed layout when created and also carries stateless helpers.
 * The helpers compare clock readings and print a verdict, return the current time, count through
 * empty loops, throw a wrapped RuntimeException, or print a fixed line. Only onCreate is driven by
 * the Android lifecycle. The other methods touch no Activity state, so they behave the same before
 * or after creation and in any order.
 */
package cn.synenex.base.samples2;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class ClockSamplesActivity extends Activity {
	@Override
    protected void onCreate(Bundle icicle) {
        // The superclass call comes first; Android throws SuperNotCalledException when an
        // Activity's onCreate skips it.
        super.onCreate(icicle);
        // Inflates the layout into the window; views can be looked up with findViewById only after
        // this call.
        setContentView(R.layout.junk_cn_synenex_base_db29_activity_a0);
    }
	
	void spinLoop() {
	      // Ten empty passes, i from 0 to 9, then returns with nothing changed.
	      for (int i = 0; i < 10; i++) {}
	   }

	   Date todayDate() {
	      return (new Date());
	   }

	   Date currentDate() {
	      // Each call allocates a new Date at the current millisecond.
	      return (new Date());
	   }

	   void checkClockFlow() {
	      long start = System.currentTimeMillis();

	      // Each branch reads the clock afresh instead of reusing one value: start 500 with reads
	      // 500 then 501 skips "stood still" and prints the forward message.
	      if (System.currentTimeMillis() < start) {
	         System.out.println("Time travelling, woo hoo!");
	      }
	      else if (System.currentTimeMillis() == start) {
	         System.out.println("Time stood still!");
	      }
	      else {
	         System.out.println("Ok, time still moving forward");
	      }
	   }

	   public static void printGreeting(String[] arguments) {
	      System.out.println("Hello");
	   }

	   void raiseNested() {
	      try {
	         throw new Exception("Failed");
	      }
	      catch (Exception inner) {
	         // The checked Exception never leaves the method; it is rethrown as its cause, so
	         // callers see only a RuntimeException.
	         throw new RuntimeException(inner);
	      }
	   }

	   void raiseChained() {
	      try {
	         throw new Exception("Failed");
	      }
	      catch (Exception inner) {
	         throw new RuntimeException(inner);
	      }
	   }

	   void checkClockSkew() {
	      long start = System.currentTimeMillis();

	      if (System.currentTimeMillis() < start) {
	         System.out.println("Time travelling, woo hoo!");
	      }
	      else if (System.currentTimeMillis() == start) {
	         System.out.println("Time stood still!");
	      }
	      else {
	         System.out.println("Ok, time still moving forward");
	      }
	   }

	   void idleLoop() {
	      for (int i = 0; i < 10; i++) {}
	   }

	   /**
	    * Static and stateless; prints "Hello" whatever is passed, null included, since arguments
	    * is never read.
	    */
	   public static void printWelcome(String[] arguments) {
	      System.out.println("Hello");
	   }

	   void delayLoop() {
	      for (int i = 0; i < 10; i++) {}
	   }

	   void raiseAgain() {
	      try {
	         throw new Exception("Failed");
	      }
	      catch (Exception inner) {
	         throw new RuntimeException(inner);
	      }
	   }

	   public static void printHello(String[] arguments) {
	      System.out.println("Hello");
	   }

	   void raiseTwice() {
	      try {
	         throw new Exception("Failed");
	      }
	      catch (Exception inner) {
	         throw new RuntimeException(inner);
	      }
	   }

	   /**
	    * Prints "Hello" like the other static printers in this class.
	    */
	   public static void printSalute(String[] arguments) {
	      System.out.println("Hello");
	   }

	   void pauseLoop() {
	      for (int i = 0; i < 10; i++) {}
	   }

	   void raiseOnce() {
	      try {
	         throw new Exception("Failed");
	      }
	      catch (Exception inner) {
	         // Every call ends here; no path returns normally.
	         throw new RuntimeException(inner);
	      }
	   }

	   void checkClockOrder() {
	      long start = System.currentTimeMillis();

	      if (System.currentTimeMillis() < start) {
	         System.out.println("Time travelling, woo hoo!");
	      }
	      else if (System.currentTimeMillis() == start) {
	         System.out.println("Time stood still!");
	      }
	      else {
	         System.out.println("Ok, time still moving forward");
	      }
	   }

	   void raiseWrapped() {
	      try {
	         throw new Exception("Failed");
	      }
	      catch (Exception inner) {
	         throw new RuntimeException(inner);
	      }
	   }

	   void waitLoop() {
	      // Loop bound is the constant 10; nothing outside the loop variable changes.
	      for (int i = 0; i < 10; i++) {}
	   }
}
