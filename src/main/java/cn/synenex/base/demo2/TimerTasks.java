/*
 * Contains stateless instance and static helpers that print text, compare clock readings, create
 * Dates, spin through empty loops, or throw RuntimeExceptions wrapping a checked Exception. No
 * fields exist, so nothing ties one call to another and no calling order is needed.
 */
package cn.synenex.base.demo2;

import java.util.Date;

public class TimerTasks {
    /**
     * Writes "Hello" to System.out; args may be null or empty, because it is never used.
     */
    public static void sayHello(String[] args) { System.out.println("Hello"); }
    /**
     * Example: if the stored reading is 5000 and the next read returns 4999 after the clock is set
     * back, the first branch prints "Time travelling, woo hoo!", and no further read takes place.
     */
    void checkClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    /**
     * Every call ends by throwing, so code placed after a call to this method in the same block is
     * never reached.
     */
    void throwWrapped() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    void verifyClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    public static void printGreeting(String[] args) { System.out.println("Hello"); }
    public static void showHello(String[] args) { System.out.println("Hello"); }
    void raiseError() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    void failWrapped() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    /**
     * The counter starts at 0 and stops when it reaches 10, giving ten passes through an empty
     * body.
     */
    void spinOnce() { for (int i = 0; i < 10; i++) {} }
    void pauseBriefly() { for (int i = 0; i < 10; i++) {} }
    /**
     * Date holds milliseconds since the epoch taken when the constructor runs.
     */
    Date currentDate() { return new Date(); }
    void rethrowFailure() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    void compareClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void waitTicks() { for (int i = 0; i < 10; i++) {} }
    /**
     * The cause chain is one level deep: RuntimeException, then Exception("Failed").
     */
    void explodeError() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    /**
     * Prints exactly one of three fixed messages, chosen by comparing fresh readings against the
     * stored one.
     */
    void probeClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    Date today() { return new Date(); }
    void idleLoop() { for (int i = 0; i < 10; i++) {} }
    void wrapFailure() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    /**
     * Each call returns a distinct Date object created at the moment of the call.
     */
    Date timestamp() { return new Date(); }
}
