/*
 * Holds stateless helpers that print a greeting, compare successive clock readings, build the
 * current Date, run an empty counting loop, or end by throwing an unchecked exception. There are
 * no fields, so the methods share no state and can be called in any order on any instance.
 */
package cn.synenex.base.demo2;

import java.util.Date;

public class ClockHelper {
    /**
     * Ignores args and prints "Hello" plus the platform line separator to standard output. The
     * method is not named main, so the JVM will not launch it as an entry point despite the
     * main-like signature.
     */
    public static void sayHello(String[] args) { System.out.println("Hello"); }
    public static void printGreeting(String[] args) { System.out.println("Hello"); }
    public static void showHello(String[] args) { System.out.println("Hello"); }
    void spinOnce() { for (int i = 0; i < 10; i++) {} }
    /**
     * Throws a checked Exception and catches it at once, then rethrows it as the cause of a
     * RuntimeException. The method therefore never returns normally, and callers need no throws
     * clause.
     */
    void throwWrapped() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    /**
     * The first reading is kept, but each comparison takes a fresh reading instead of reusing one.
     */
    void checkClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void pauseBriefly() { for (int i = 0; i < 10; i++) {} }
    void verifyClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void raiseError() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    void compareClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void failWrapped() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    Date currentDate() { return new Date(); }
    void rethrowFailure() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    void probeClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    public static void greetUser(String[] args) { System.out.println("Hello"); }
    public static void printHello(String[] args) { System.out.println("Hello"); }
    void waitTicks() { for (int i = 0; i < 10; i++) {} }
    void idleLoop() { for (int i = 0; i < 10; i++) {} }
    public static void greetGuest(String[] args) { System.out.println("Hello"); }
    /**
     * Builds a new Date on every call, holding the time at construction, so two calls never return
     * the same object.
     */
    Date today() { return new Date(); }
}
