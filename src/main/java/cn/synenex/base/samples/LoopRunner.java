/*
 * Holds standalone sample methods with no fields and no calls among them, so their order doesn't
 * matter. Exception methods throw a checked Exception and rethrow it inside a RuntimeException.
 * Clock methods keep a baseline millisecond reading, compare it with fresh readings and print one
 * of three messages. Date methods return new current-time instances, the counting methods loop ten
 * times doing nothing, and static methods print a greeting.
 */
package cn.synenex.base.samples;

import java.util.Date;

public class LoopRunner {

   /**
    * Always exits by throwing. Wrapping the checked Exception avoids a throws clause, and the
    * original stays available as the cause.
    */
   void throwFirst() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   void checkClockSkew() {
     long first = System.currentTimeMillis();

     // Each condition makes its own clock call, so readings of first = 300, then 300, then 301
     // print the forward message rather than the stood-still one.
     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   /**
    * Each call allocates a new Date stamped with the current time.
    */
   Date currentDateFive()
      { return new Date();
       }

   void throwThird() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   Date currentDate()
      { return new Date();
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
    * Static and ignores its argument.
    */
   public static void printHelloFirst(String[] ignore) {

     System.out.println("Hello");

   }

   Date currentDateSix() {
      return new Date();
   }

   Date currentDateThree()
      { return new Date();
       }

   /**
    * Loops i from 0 to 9 with nothing in the body.
    */
   void countUpToTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   void checkClockLag() {
     long first = System.currentTimeMillis();

     // This is true only after a backwards adjustment of the system clock.
     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   Date currentDateFour() {
      return new Date();
   }

   void countToTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   /**
    * Ends every call with a RuntimeException whose cause is the checked Exception.
    */
   void throwFourth() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   public static void printHelloSecond(String[] ignore) {

     System.out.println("Hello");

   }

   public static void printHelloThird(String[] ignore) {

     System.out.println("Hello");

   }

   Date currentDateTwo()
      { return new Date();
       }

   void throwSecond() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   void checkClockPace() {
     long first = System.currentTimeMillis();

     // At most one message prints, chosen by the first condition that holds.
     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   /**
    * Writes one line to standard output.
    */
   public static void printHelloFourth(String[] ignore) {

     System.out.println("Hello");

   }

}
