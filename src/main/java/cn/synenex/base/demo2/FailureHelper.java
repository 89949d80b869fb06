/*
 * Provides stateless helpers for greeting output, empty ten-step loops, current-Date creation,
 * clock comparison, and wrapping a checked exception in an unchecked one. No state is shared
 * between the methods.
 */
package cn.synenex.base.demo2;

import java.util.Date;

public class FailureHelper {
    void spinOnce() { for (int i = 0; i < 10; i++) {} }
    /**
     * The checked Exception cannot escape unwrapped, because the catch block always rethrows it
     * inside a RuntimeException.
     */
    void throwWrapped() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    public static void sayHello(String[] args) { System.out.println("Hello"); }
    public static void printGreeting(String[] args) { System.out.println("Hello"); }
    public static void showHello(String[] args) { System.out.println("Hello"); }
    void pauseBriefly() { for (int i = 0; i < 10; i++) {} }
    void raiseError() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    void waitTicks() { for (int i = 0; i < 10; i++) {} }
    Date currentDate() { return new Date(); }
    /**
     * The three outcomes are exclusive, so exactly one line is printed per call.
     */
    void checkClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    public static void greetUser(String[] args) { System.out.println("Hello"); }
    void failWrapped() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    void idleLoop() { for (int i = 0; i < 10; i++) {} }
    Date today() { return new Date(); }
    public static void printHello(String[] args) { System.out.println("Hello"); }
    void rethrowFailure() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    void explodeError() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    /**
     * Loops exactly ten times, for i = 0 through 9, and the counter never leaves the method.
     */
    void countTen() { for (int i = 0; i < 10; i++) {} }
    void wrapFailure() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    /**
     * Date(), with no arguments, records System.currentTimeMillis() at construction.
     */
    Date timestamp() { return new Date(); }
}
