/*
 * Groups stateless helpers that print "Hello", return the current Date, compare clock readings,
 * loop ten times doing nothing, or throw a RuntimeException wrapping a checked one. The methods
 * neither call each other nor share fields, so each can be used on its own.
 */
package cn.synenex.base.demo2;

import java.util.Date;

public class ExceptionHelper {
    void spinOnce() { for (int i = 0; i < 10; i++) {} }
    /**
     * The thrown RuntimeException and its cause are both created inside this method, so the top of
     * both stack traces points here.
     */
    void throwWrapped() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    public static void sayHello(String[] args) { System.out.println("Hello"); }
    void raiseError() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    /**
     * Worked case: the first reading is 1000, and the second read is also 1000, so the less-than
     * test fails. The else-if then reads a third time: 1000 prints "Time stood still!", while 1001
     * prints "Ok, time still moving forward".
     */
    void checkClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void failWrapped() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    Date currentDate() { return new Date(); }
    void rethrowFailure() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    /**
     * Each call allocates a new Date stamped with the moment of the call.
     */
    Date today() { return new Date(); }
    Date timestamp() { return new Date(); }
    public static void printGreeting(String[] args) { System.out.println("Hello"); }
    public static void showHello(String[] args) { System.out.println("Hello"); }
    void verifyClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void compareClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    public static void greetUser(String[] args) { System.out.println("Hello"); }
    void explodeError() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    void pauseBriefly() { for (int i = 0; i < 10; i++) {} }
    Date nowDate() { return new Date(); }
    /**
     * Prints the same fixed text whatever args holds, including when args is null or empty.
     */
    public static void printHello(String[] args) { System.out.println("Hello"); }
    Date dateNow() { return new Date(); }
}
