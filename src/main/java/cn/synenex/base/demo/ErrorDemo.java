/*
 * Small helpers with no shared state: some throw a RuntimeException wrapping a checked Exception,
 * some build a Date for the present moment, some print "Hello" and ignore their arguments, and
 * others compare clock readings or run empty loops. No method depends on another.
 */
package cn.synenex.base.demo;

import java.util.Date;

public class ErrorDemo {
    /**
     * New Date set to the current time at the moment of the call.
     */
    Date makeDate() {
        return new Date();
    }

    /**
     * Every call ends by throwing: the try always raises the checked Exception, and the catch
     * rethrows it wrapped. Code after a call to this method on the same path never runs.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    /**
     * Iterates ten times, from 0 to 9, doing nothing.
     */
    void idleLoop() {
        for (int iteration = 0; iteration < 10; iteration++) {
            // do nothing
        }
    }

    /**
     * Static printer with a main-like signature. It runs only when invoked by name, and args is
     * unused.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    Date makeDateStamp() {
        return new Date();
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints a message chosen by comparing the first reading against later ones.
     */
    void checkClockOrder() {
        final long baseline = System.currentTimeMillis();

        // Because this read and the equality read are separate calls, the outcome depends on
        // whether the millisecond changes between them.
        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    Date makeDateValue() {
        return new Date();
    }

    void idleLoopAgain() {
        for (int iteration = 0; iteration < 10; iteration++) {
            // do nothing
        }
    }

    public static void printGreetingAgain(String[] args) {
        System.out.println("Hello");
    }

    void checkClockStatus() {
        final long baseline = System.currentTimeMillis();

        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleLoopThird() {
        for (int iteration = 0; iteration < 10; iteration++) {
            // do nothing
        }
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    void checkClockFlow() {
        final long baseline = System.currentTimeMillis();

        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    Date makeTimestamp() {
        return new Date();
    }

    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFourth(String[] args) {
        System.out.println("Hello");
    }
}
