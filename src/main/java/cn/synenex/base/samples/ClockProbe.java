/*
 * Holds independent sample methods with no fields and no calls between them, so they can be called
 * in any order without affecting one another. Some build a Date for the current moment. Others
 * read System.currentTimeMillis more than once and print which way the clock moved, throw a
 * checked Exception and rethrow it wrapped in a RuntimeException, or count through an empty loop.
 * A static method prints a greeting to standard output.
 */
package cn.synenex.base.samples;

import java.util.Date;

public class ClockProbe {

   /**
    * Each call constructs a new Date holding the current time in milliseconds, so every caller
    * gets its own object and changing one leaves later results untouched.
    */
   Date currentDate()
      { return new Date();
       }

   Date currentDateStamp() {
      return new Date();
   }

   Date currentDateValue() {
      return new Date();
   }

   /**
    * Stores a baseline reading, then each condition below reads the clock again, so the two tests
    * compare first against two different later readings.
    */
   void checkClockStability() {
     long first = System.currentTimeMillis();

     // A lower reading happens only if the wall clock is set back between calls, because
     // currentTimeMillis follows system time rather than a monotonic counter.
     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   /**
    * Counts i from 0 to 9 with an empty body, so it returns with no effect a caller can see.
    */
   void countLoopTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   void checkClockMovement() {
     long first = System.currentTimeMillis();

     // Example trace: first is 100, the reading for this test is 100 (not less), and the reading
     // for the equality test is 101, so the forward message prints.
     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   /**
    * Always ends by throwing: the checked Exception is caught at once and rethrown as a
    * RuntimeException whose cause is that Exception, so no throws clause is needed and callers
    * reach the message Failed through getCause().
    */
   void raiseWrappedFailure() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   void checkClockPace() {
     long first = System.currentTimeMillis();

     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   void countToTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   void checkClockTicks() {
     long first = System.currentTimeMillis();

     // Prints exactly one of the three messages per call, and only to System.out.
     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   void countUpToTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   void checkClockAdvance() {
     long first = System.currentTimeMillis();

     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   /**
    * Same wrap-and-rethrow pattern, so a caller catching RuntimeException still sees the checked
    * Exception as the cause.
    */
   void raiseLoggedFailure() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   void raiseNestedFailure() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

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

   void tallyToTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   void checkClockSteps() {
     long first = System.currentTimeMillis();

     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   /**
    * Static, so it runs without an instance, and the array argument is never read.
    */
   public static void printHello(String[] ignore) {

     System.out.println("Hello");

   }

   void raiseCaughtFailure() {

     // The catch block is reached on every call because the try body does nothing but throw.
     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   void checkClockProgress() {
     long first = System.currentTimeMillis();

     // Equal readings are common because successive calls often land within the same millisecond.
     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

}
