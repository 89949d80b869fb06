/*
 * Offers stateless helpers that create the current Date, print a greeting, run empty ten-step
 * loops, compare clock readings, and throw wrapped exceptions. The helpers do not depend on each
 * other, and no state is kept between calls.
 */
package cn.synenex.base.demo2;

import java.util.Date;

public class TimeUtils {
    /**
     * A new Date is allocated per call; callers that need the same instant must keep the returned
     * reference.
     */
    Date currentDate() { return new Date(); }
    public static void sayHello(String[] args) { System.out.println("Hello"); }
    Date today() { return new Date(); }
    /**
     * Callers catching this see a RuntimeException; the original Exception, with message "Failed",
     * is reachable through getCause().
     */
    void throwWrapped() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    Date timestamp() { return new Date(); }
    public static void printGreeting(String[] args) { System.out.println("Hello"); }
    /**
     * Up to three clock reads happen: the stored one, one for the less-than test, and one more for
     * the equality test only when the first test fails.
     */
    void checkClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void raiseError() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    void failWrapped() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    void verifyClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    public static void showHello(String[] args) { System.out.println("Hello"); }
    void idleLoop() { for (int i = 0; i < 10; i++) {} }
    void rethrowFailure() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    Date nowDate() { return new Date(); }
    void spinOnce() { for (int i = 0; i < 10; i++) {} }
    /**
     * Ten empty iterations with i from 0 to 9; nothing is returned or stored.
     */
    void pauseBriefly() { for (int i = 0; i < 10; i++) {} }
    void waitTicks() { for (int i = 0; i < 10; i++) {} }
    void countTen() { for (int i = 0; i < 10; i++) {} }
    void tickTen() { for (int i = 0; i < 10; i++) {} }
    /**
     * Same fixed bound of 10 as the other loops here.
     */
    void repeatTen() { for (int i = 0; i < 10; i++) {} }
}
