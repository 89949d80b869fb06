/*
 * Holds independent static greeting printers and instance helpers for Date creation, clock
 * comparison, empty loops, and wrapped exceptions. There are no fields, so instances carry no
 * state and any method can be called at any time.
 */
package cn.synenex.base.demo2;

import java.util.Date;

public class SampleHelper {
    /**
     * An unchecked wrapper lets this method declare no throws clause even though a checked
     * Exception is raised inside it.
     */
    void throwWrapped() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    /**
     * The args parameter is never read; output is always the single line "Hello".
     */
    public static void sayHello(String[] args) { System.out.println("Hello"); }
    void raiseError() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    void spinOnce() { for (int i = 0; i < 10; i++) {} }
    public static void printGreeting(String[] args) { System.out.println("Hello"); }
    Date currentDate() { return new Date(); }
    public static void showHello(String[] args) { System.out.println("Hello"); }
    /**
     * A reading taken later can be smaller than the stored one only if the wall clock is set back,
     * since currentTimeMillis follows system time, not a monotonic source.
     */
    void checkClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void pauseBriefly() { for (int i = 0; i < 10; i++) {} }
    public static void greetUser(String[] args) { System.out.println("Hello"); }
    public static void printHello(String[] args) { System.out.println("Hello"); }
    void failWrapped() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    void verifyClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    /**
     * The returned Date reflects the time at the call, with millisecond precision.
     */
    Date today() { return new Date(); }
    void compareClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    public static void greetGuest(String[] args) { System.out.println("Hello"); }
    /**
     * Behaves like the other greeting printers here: one "Hello" line, with args ignored.
     */
    public static void greetAll(String[] args) { System.out.println("Hello"); }
    /**
     * The loop has a fixed bound of 10 and no body, so its work does not depend on any input.
     */
    void waitTicks() { for (int i = 0; i < 10; i++) {} }
    Date timestamp() { return new Date(); }
    /**
     * Static, so it can be called without creating a SampleHelper.
     */
    public static void greetVisitor(String[] args) { System.out.println("Hello"); }
}
