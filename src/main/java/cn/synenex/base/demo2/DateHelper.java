/*
 * Collects stateless helpers: greeting printers, Date factories, empty loops, clock comparisons,
 * and methods that end by throwing an unchecked exception. With no fields to share, the order of
 * calls has no effect on results.
 */
package cn.synenex.base.demo2;

import java.util.Date;

public class DateHelper {
    public static void sayHello(String[] args) { System.out.println("Hello"); }
    /**
     * Counts i from 0 to 9 with an empty body. Nothing outside the method changes, and it returns
     * after ten iterations.
     */
    void spinOnce() { for (int i = 0; i < 10; i++) {} }
    /**
     * Date is mutable, so returning a fresh instance per call lets a caller change its result
     * without affecting later calls.
     */
    Date currentDate() { return new Date(); }
    Date today() { return new Date(); }
    void pauseBriefly() { for (int i = 0; i < 10; i++) {} }
    void waitTicks() { for (int i = 0; i < 10; i++) {} }
    /**
     * A RuntimeException built from a cause takes cause.toString() as its message. A caller that
     * catches it sees "java.lang.Exception: Failed" and reaches the original exception through
     * getCause().
     */
    void throwWrapped() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    /**
     * System.currentTimeMillis() reads wall-clock time, which can move backward if the system
     * clock is adjusted between reads. Only then does the first branch print; ordinary runs end in
     * one of the last two branches.
     */
    void checkClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    Date timestamp() { return new Date(); }
    void verifyClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void raiseError() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    void idleLoop() { for (int i = 0; i < 10; i++) {} }
    public static void printGreeting(String[] args) { System.out.println("Hello"); }
    void failWrapped() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    void compareClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void rethrowFailure() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    void explodeError() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    public static void showHello(String[] args) { System.out.println("Hello"); }
    void probeClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    Date nowDate() { return new Date(); }
}
