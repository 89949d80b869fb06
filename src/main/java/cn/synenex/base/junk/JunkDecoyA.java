/*
 * Provides standalone helper methods that share no fields and never call one another, so any of
 * them can be called in any order. Some build a Date from the current clock, two static methods
 * print a greeting, several throw a wrapped exception, several compare clock readings and print a
 * verdict, and a few run an empty counting loop. None reads input apart from the args arrays,
 * which are ignored, and none keeps state between calls.
 */
package cn.synenex.base.junk;

import java.util.Date;

public class JunkDecoyA {

    /**
     * Returns a new Date set to the wall-clock time at the moment of the call, in milliseconds
     * since the epoch. Each call allocates a separate mutable object, so a caller that changes one
     * result does not affect another.
     */
    Date createDate() {
        Date d1 = new Date();
        return d1;
    }

    Date createTimestamp() {
        Date d2 = new Date();
        return d2;
    }

    Date createDateValue() {
        Date d1 = new Date();
        return d1;
    }

    /**
     * The args array is never read, so null or empty input is accepted. The method prints Hello
     * followed by the platform line separator to standard output.
     */
    public static void printHello(String[] args) {
        String s1 = "Hello";
        System.out.println(s1);
    }

    public static void printGreeting(String[] args) {
        String s1 = "Hello";
        System.out.println(s1);
    }

    /**
     * Never returns normally. The checked Exception thrown in the try is caught by its own catch
     * and rethrown as an unchecked RuntimeException, which is why the signature needs no throws
     * clause.
     */
    void throwWrappedFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            // The cause-only constructor sets the message to the cause's toString, so the caller
            // sees java.lang.Exception: Failed and can reach the original through getCause.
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
     * Takes one wall-clock reading into t1, then prints exactly one of three lines depending on
     * how later readings compare with it.
     */
    void checkClockProgress() {
        long t1 = System.currentTimeMillis();
        // Each condition calls currentTimeMillis again, so the two tests compare t1 with two
        // different later readings. For example, if t1 is 1000 and the first re-read is also 1000,
        // this test fails; the second re-read may already be 1001, which skips the equality branch
        // and prints the forward message.
        if(System.currentTimeMillis() < t1) {
            // This branch can be reached because the system can set the wall clock back between
            // two reads.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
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

    void raiseFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            RuntimeException e3 = new RuntimeException(e2);
            throw e3;
        }
    }

    /**
     * Counts i from 0 up to 10 with an empty body. The loop has no side effects, and i ends at 10.
     */
    void spinTenTimes() {
        int i;
        for(i=0;i<10;i++) {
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

    void forceFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            RuntimeException e3 = new RuntimeException(e2);
            throw e3;
        }
    }

    void inspectClockTime() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void probeClockTime() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void pauseTenTimes() {
        int i;
        for(i=0;i<10;i++) {
        }
    }

    void waitTenTimes() {
        int i;
        for(i=0;i<10;i++) {
        }
    }

    /**
     * Performs the same three-way comparison as checkClockProgress, with the same fresh clock read
     * in each condition.
     */
    void compareClockTime() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

}
