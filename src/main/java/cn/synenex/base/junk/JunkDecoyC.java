/*
 * Supplies self-contained methods with no fields and no calls between them. Static methods print
 * Hello, Date methods return the current time as new objects, failure methods always throw a
 * RuntimeException wrapping an Exception with message Failed, and clock methods print a verdict
 * from successive currentTimeMillis readings.
 */
package cn.synenex.base.junk;

import java.util.Date;

public class JunkDecoyC {

    /**
     * Static, so it can be called without an instance. It ignores args and writes Hello to
     * standard output.
     */
    public static void printHello(String[] args) {
        String s2 = "Hello";
        System.out.println(s2);
    }

    /**
     * Cannot complete normally. The throw in the try is always caught by the catch below, which
     * throws again.
     */
    void raiseFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            // Wraps the caught exception as the cause. The resulting message is
            // java.lang.Exception: Failed, and the stack trace shows both exceptions.
            RuntimeException e3 = new RuntimeException(e2);
            throw e3;
        }
    }

    /**
     * Returns a new Date set to the current wall-clock time, with millisecond precision.
     */
    Date createDate() {
        Date l1 = new Date();
        return l1;
    }

    /**
     * Prints exactly one verdict after comparing one stored reading with later reads of the clock.
     */
    void checkClockProgress() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            // Reached only when the second and third clock reads both equal t1. With
            // one-millisecond resolution this is common on a fast call.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createTimestamp() {
        Date l2 = new Date();
        return l2;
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

    public static void printGreeting(String[] args) {
        String s1 = "Hello";
        System.out.println(s1);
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
     * Loops ten times, for i from 0 through 9, with an empty body and no effect outside the
     * method.
     */
    void spinTenTimes() {
        int i;
        for(i=0;i<10;i++) {
        }
    }

    Date createDateValue() {
        Date l1 = new Date();
        return l1;
    }

    void pauseTenTimes() {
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

    void forceFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            RuntimeException e3 = new RuntimeException(e2);
            throw e3;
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

    /**
     * Returns a freshly made Date for the present time. It does not copy any existing value.
     */
    Date createDateCopy() {
        Date l1 = new Date();
        return l1;
    }

    void abortFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            RuntimeException e3 = new RuntimeException(e2);
            throw e3;
        }
    }

    /**
     * Prints Hello on its own line. The args parameter is not read.
     */
    public static void sayHello(String[] args) {
        String s2 = "Hello";
        System.out.println(s2);
    }

    /**
     * Like the other failure methods, it always ends in a RuntimeException whose getCause is an
     * Exception with message Failed.
     */
    void throwFinalFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            RuntimeException e3 = new RuntimeException(e2);
            throw e3;
        }
    }

}
