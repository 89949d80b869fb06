/*
 * Holds unrelated sample methods with no fields and no calls between them. Static methods print a
 * greeting to standard output and ignore their array argument. Instance methods return new
 * current-time Dates, print which way the wall clock moved between readings, count through empty
 * loops, or throw a RuntimeException that wraps a checked Exception.
 */
package cn.synenex.base.samples;

import java.util.Date;

public class HelloPrinter {

   /**
    * Needs no instance, and the parameter is never read.
    */
   public static void printHelloFourth(String[] ignore) {

     System.out.println("Hello");

   }

   /**
    * Each call reads the clock up to three times: once for the baseline and once per comparison
    * reached.
    */
   void checkClockSkew() {
     long first = System.currentTimeMillis();

     // With first at 500 and this reading at 499, the time-travel message prints; that needs the
     // system clock to have been set back.
     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   /**
    * Returns a newly built Date for the current millisecond.
    */
   Date currentDate()
      { return new Date();
       }

   /**
    * Always throws. The checked Exception becomes the cause of the RuntimeException, so stack
    * traces show both.
    */
   void throwEighthFailure() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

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
    * Ten iterations with an empty body, so there is no observable effect.
    */
   void countToTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   public static void printHelloSecond(String[] ignore) {

     System.out.println("Hello");

   }

   public static void printHelloFirst(String[] ignore) {

     System.out.println("Hello");

   }

   void checkClockLag() {
     long first = System.currentTimeMillis();

     // The equality branch runs only when this second comparison's fresh reading still matches
     // first.
     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   /**
    * The wrapped exception keeps its message Failed, reachable via getCause().
    */
   void throwSixthFailure() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   Date currentDateTwo()
      { return new Date();
       }

   void throwThirdFailure() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   /**
    * Every call yields a distinct Date object, even within one millisecond.
    */
   Date currentDateThree() {
      return new Date();
   }

   void throwFirstFailure() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   void throwSecondFailure() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   void throwFifthFailure() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   void throwFourthFailure() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   /**
    * Rethrown as unchecked, so callers compile without catching anything.
    */
   void throwSeventhFailure() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   public static void printHelloThird(String[] ignore) {

     System.out.println("Hello");

   }

   public static void printHelloFifth(String[] ignore) {

     // Prints a single line to System.out.
     System.out.println("Hello");

   }

}
