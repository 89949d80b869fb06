/*
 * Groups independent methods that touch no fields and do not call each other. Date factories
 * return new objects stamped with the current time, static printers write Hello, failure methods
 * always throw a RuntimeException wrapping a checked Exception, clock checks print one of three
 * verdicts, and empty loops count to ten.
 */
package cn.synenex.base.junk;

import java.util.Date;

public class JunkDecoyB {

    /**
     * Stores one clock reading, then compares it in turn with two fresh readings.
     */
    void checkClockProgress() {
        long t1 = System.currentTimeMillis();
        // The first fresh read can only be smaller if the system clock is set back, since
        // currentTimeMillis follows wall time.
        if(System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            // This equality uses a third read, not the one used in the test above. Both re-reads
            // must land in t1's millisecond to reach this line.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws a checked Exception and immediately catches it locally. The caller therefore only
     * ever receives the unchecked wrapper.
     */
    void raiseFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            // The wrapper's message becomes java.lang.Exception: Failed, taken from the cause's
            // toString, and getCause returns the caught exception.
            RuntimeException e3 = new RuntimeException(e2);
            throw e3;
        }
    }

    /**
     * Allocates and returns a Date for the current moment. There is no caching, so two calls give
     * distinct objects.
     */
    Date createDate() {
        Date l1 = new Date();
        return l1;
    }

    void throwWrappedFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            RuntimeException e3 = new RuntimeException(e2);
            throw e3;
        }
    }

    void throwNestedFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            RuntimeException e3 = new RuntimeException(e2);
            throw e3;
        }
    }

    /**
     * args may be null or empty without effect. The output is Hello plus a line separator on
     * standard output.
     */
    public static void printHello(String[] args) {
        String s1 = "Hello";
        System.out.println(s1);
    }

    /**
     * Increments i from 0 to 10 with an empty body, so the method returns after ten empty
     * iterations.
     */
    void spinTenTimes() {
        int i;
        for(i=0;i<10;i++) {
        }
    }

    public static void printGreeting(String[] args) {
        String s1 = "Hello";
        System.out.println(s1);
    }

    void reportClockStatus() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyClockMonotonic() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void signalFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            RuntimeException e3 = new RuntimeException(e2);
            throw e3;
        }
    }

    void pauseTenTimes() {
        int i;
        for(i=0;i<10;i++) {
        }
    }

    /**
     * Behaves the same as printHello; only the local variable name differs.
     */
    public static void sayHello(String[] args) {
        String s2 = "Hello";
        System.out.println(s2);
    }

    void logClockDrift() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void waitTenTimes() {
        int i;
        for(i=0;i<10;i++) {
        }
    }

    Date createTimestamp() {
        Date l1 = new Date();
        return l1;
    }

    /**
     * Each call yields its own Date. Two calls in the same millisecond return equal but distinct
     * objects.
     */
    Date createDateValue() {
        Date l2 = new Date();
        return l2;
    }

    void forceFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            RuntimeException e3 = new RuntimeException(e2);
            throw e3;
        }
    }

    /**
     * Prints Hello once per call, whatever args holds.
     */
    public static void echoHello(String[] args) {
        String s2 = "Hello";
        System.out.println(s2);
    }

    /**
     * Runs the same ten-step empty loop as spinTenTimes.
     */
    void idleTenTimes() {
        int i;
        for(i=0;i<10;i++) {
        }
    }

}
