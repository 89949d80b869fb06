/*
 * Groups standalone helpers with no fields and no calls between them. The Date factories each
 * return a new instance of the current time. The clock checks take a baseline millisecond reading
 * and compare it against fresh readings to print one of three messages. The failure method
 * converts a checked Exception into an unchecked one, the counting methods loop ten times with
 * empty bodies, and the static methods print a greeting.
 */
package cn.synenex.base.samples;

import java.util.Date;

public class DateSupplier {

   /**
    * Builds a new Date per call from the current system time, so two calls made in the same
    * millisecond return equal but distinct objects.
    */
   Date currentDate()
      { return new Date();
       }

   Date currentDateTwo()
      { return new Date();
       }

   /**
    * The first reading is kept in a local only, so nothing carries over between calls.
    */
   void checkClockPace() {
     long first = System.currentTimeMillis();

     // This test and the equality test each call currentTimeMillis separately. For example, with
     // first at 200, readings of 201 then 201 skip both branches and print the forward message.
     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   /**
    * The loop exits after i reaches 10. Its body is empty, so the method has no side effects.
    */
   void countToTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   void countMoreToTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   /**
    * Throws unconditionally: the local catch turns the checked Exception into a RuntimeException
    * with the original as its cause.
    */
   void throwFirst() {

     try { throw new Exception("Failed"); }
     catch ( Exception problem) { throw new RuntimeException(problem); }

   }

   /**
    * Static and independent of any instance state, and the array parameter is ignored.
    */
   public static void printHelloFirst(String[] ignore) {

     System.out.println("Hello");

   }

   void checkClockLag() {
     long first = System.currentTimeMillis();

     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   void checkClockStill() {
     long first = System.currentTimeMillis();

     // If the clock is adjusted backwards between readings, this branch prints the time-travel
     // message instead of the other two.
     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   Date currentDateFour()
      { return new Date();
       }

   void countLoopTen() {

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

   void checkClockDrift() {
     long first = System.currentTimeMillis();

     // Equality is tested against a later reading than the one used in the less-than test.
     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   void checkClockSteady() {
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
    * Runs ten empty iterations with no result.
    */
   void countUpToTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   void tallyToTen() {

      for (int i = 0; i < 10; i++)
      {
       }
   }

   void checkClockSkew() {
     long first = System.currentTimeMillis();

     // Exactly one println runs for each call.
     if ( System.currentTimeMillis() < first )
        System.out.println("Time travelling, woo hoo!");
     else
     if ( System.currentTimeMillis() == first )
        System.out.println("Time stood still!");
     else
        System.out.println("Ok, time still moving forward");

   }

   public static void printHelloSecond(String[] ignore) {

     System.out.println("Hello");

   }

   public static void printHelloThird(String[] ignore) {

     System.out.println("Hello");

   }

   /**
    * Each call returns its own new Date of the current moment.
    */
   Date currentDateThree() {
      return new Date();
   }

}
