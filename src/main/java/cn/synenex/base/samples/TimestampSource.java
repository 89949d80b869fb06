/*
 * Provides many interchangeable factories, each returning a new Date of the current moment, plus
 * the same standalone helpers as the sibling classes. Those helpers print a greeting, rethrow a
 * checked Exception as a RuntimeException, loop ten times with an empty body, or compare clock
 * readings and print the result. The class has no fields, and no method calls another.
 */
package cn.synenex.base.samples;

import java.util.Date;

public class TimestampSource {

   public static void printHelloThird(String[] ignore) {

     System.out.println("Hello");

   }

   /**
    * A new Date on each call, holding the current millisecond, so results are never shared between
    * callers.
    */
   Date currentDate()
      { return new Date();
       }

   Date currentDateTwo()
      { return new Date();
       }

   /**
    * Always throws: the checked Exception is caught and rethrown as the cause of a
    * RuntimeException.
    */
   void throwFourth() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   /**
    * Ten empty iterations, then return.
    */
   void countToTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   void throwFirst() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   /**
    * Static, needs no instance, and ignores its argument.
    */
   public static void printHelloFirst(String[] ignore) {

     System.out.println("Hello");

   }

   Date currentDateThree()
      { return new Date();
       }

   void throwThird() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   Date currentDateFour()
      { return new Date();
       }

   void throwSecond() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   public static void printHelloSecond(String[] ignore) {

     System.out.println("Hello");

   }

   Date currentDateFive()
      { return new Date();
       }

   /**
    * Same construction as the other factories; each call reads the clock anew.
    */
   Date currentDateNine()
      { return new Date();
       }

   Date currentDateSix()
      { return new Date();
       }

   Date currentDateSeven() {
      return new Date();
   }

   Date currentDateEight()
      { return new Date();
       }

   /**
    * The baseline is read once, then compared against separate later readings.
    */
   void checkClockDrift() {
     long first = System.currentTimeMillis();

     // The backwards message needs the wall clock to move back between calls.
     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   public static void printHelloFifth(String[] ignore) {

     System.out.println("Hello");

   }

   /**
    * Prints one line to System.out.
    */
   public static void printHelloFourth(String[] ignore) {

     System.out.println("Hello");

   }

}
