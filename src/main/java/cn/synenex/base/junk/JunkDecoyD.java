/*
 * Holds unrelated methods with no fields and no calls between them. Several static methods print
 * Hello, clock methods print a verdict from successive currentTimeMillis reads, failure methods
 * throw an unchecked wrapper around a checked Exception, Date methods return the current time, and
 * loop methods count to ten with empty bodies.
 */
package cn.synenex.base.junk;

import java.util.Date;

public class JunkDecoyD {

    /**
     * Never returns. The Exception created in the try is caught in the same method and rethrown as
     * the cause of a RuntimeException.
     */
    void throwWrappedFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            // Because the cause-only constructor is used, the message reads java.lang.Exception:
            // Failed and getCause returns the caught exception.
            RuntimeException e3 = new RuntimeException(e2);
            throw e3;
        }
    }

    /**
     * Writes Hello and a line separator to standard output, regardless of args.
     */
    public static void printHello(String[] args) {
        String s1 = "Hello";
        System.out.println(s1);
    }

    public static void printGreeting(String[] args) {
        String s1 = "Hello";
        System.out.println(s1);
    }

    public static void sayHello(String[] args) {
        String s2 = "Hello";
        System.out.println(s2);
    }

    /**
     * Compares a stored reading t1 with fresh clock reads and prints a single line.
     */
    void checkClockProgress() {
        long t1 = System.currentTimeMillis();
        // A smaller fresh reading happens only if the wall clock is adjusted backward between
        // reads.
        if(System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void echoHello(String[] args) {
        String s1 = "Hello";
        System.out.println(s1);
    }

    public static void showHello(String[] args) {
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

    /**
     * Counts from 0 to 10 with nothing in the body.
     */
    void spinTenTimes() {
        int i;
        for(i=0;i<10;i++) {
        }
    }

    void pauseTenTimes() {
        int i;
        for(i=0;i<10;i++) {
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

    /**
     * Static printer that ignores its argument and writes Hello once.
     */
    public static void displayHello(String[] args) {
        String s2 = "Hello";
        System.out.println(s2);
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
     * Creates and returns a Date stamped with the current time.
     */
    Date createDate() {
        Date d1 = new Date();
        return d1;
    }

    void waitTenTimes() {
        int i;
        for(i=0;i<10;i++) {
        }
    }

    Date createTimestamp() {
        Date d2 = new Date();
        return d2;
    }

    /**
     * Prints Hello once per call, with args unused.
     */
    public static void announceHello(String[] args) {
        String s1 = "Hello";
        System.out.println(s1);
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
     * The catch receives the Exception thrown just above and converts it into an unchecked
     * exception, so every call ends in a RuntimeException.
     */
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
     * Returns a distinct Date for the moment of the call.
     */
    Date createDateValue() {
        Date d1 = new Date();
        return d1;
    }

}
