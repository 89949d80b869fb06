/*
 * Collects self-contained sample methods that share no state and never call one another. Several
 * throw a checked Exception and immediately rethrow it wrapped in a RuntimeException, so each one
 * ends abruptly. The others create current-time Date objects, compare successive clock readings
 * and print the result, loop ten times with empty bodies, or print a greeting from static methods.
 */
package cn.synenex.base.samples;

import java.util.Date;

public class FailureRaiser {

   /**
    * A new Date each time, set to the current millisecond.
    */
   Date currentDate()
      { return new Date();
       }

   Date currentDateTwo()
      { return new Date();
       }

   /**
    * The first reading is the baseline, and the two later readings each feed a different
    * comparison.
    */
   void checkClockDrift() {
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
    * Callers see a RuntimeException whose getCause() returns the Exception with message Failed.
    * The checked type never escapes, so no throws clause is required.
    */
   void throwThird() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   /**
    * Static helper that ignores its array argument and writes one line.
    */
   public static void printHelloSecond(String[] ignore) {

     System.out.println("Hello");

   }

   /**
    * Counts 0 through 9 doing nothing, then returns.
    */
   void countToTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   void throwSecond() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   Date currentDateFour()
      { return new Date();
       }

   void throwSixth() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   public static void printHelloThird(String[] ignore) {

     System.out.println("Hello");

   }

   void checkClockSkew() {
     long first = System.currentTimeMillis();

     // Prints the backwards message only if the wall clock moved back between readings.
     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   /**
    * The try body only throws, so the catch runs and rethrows on every call.
    */
   void throwFifth() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   Date currentDateThree() {
      return new Date();
   }

   void throwFourth() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   public static void printHelloFourth(String[] ignore) {

     System.out.println("Hello");

   }

   void countUpToTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   void countLoopTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   /**
    * Never returns normally.
    */
   void throwFirst() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   void tallyToTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   /**
    * Output goes to System.out with a line separator.
    */
   public static void printHelloFirst(String[] ignore) {

     System.out.println("Hello");

   }

}
