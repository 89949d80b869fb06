/*
 * Offers independent methods without fields or calls between them. Empty loops count to ten,
 * failure methods always throw a RuntimeException around an Exception with message Failed, clock
 * checks print one of three verdicts, static printers write Hello, and Date methods return the
 * current time.
 */
package cn.synenex.base.junk;

import java.util.Date;

public class JunkDecoyE {

    /**
     * Ten empty iterations, with i running from 0 to 9. There is no effect outside the method.
     */
    void spinTenTimes() {
        int i;
        for(i=0;i<10;i++) {
        }
    }

    /**
     * The only exit is the throw in the catch. The checked m1 never leaves the method unwrapped.
     */
    void raiseFailure() {
        try {
            Exception m1 = new Exception("Failed");
            throw m1;
        } catch(Exception m2) {
            // The wrapper takes m2 as its cause, so its message is java.lang.Exception: Failed.
            RuntimeException m3 = new RuntimeException(m2);
            throw m3;
        }
    }

    void throwWrappedFailure() {
        try {
            Exception m1 = new Exception("Failed");
            throw m1;
        } catch(Exception m2) {
            RuntimeException m3 = new RuntimeException(m2);
            throw m3;
        }
    }

    void throwNestedFailure() {
        try {
            Exception m1 = new Exception("Failed");
            throw m1;
        } catch(Exception m2) {
            RuntimeException m3 = new RuntimeException(m2);
            throw m3;
        }
    }

    /**
     * Records t1 from the clock, then reads the clock once more in each condition before choosing
     * the message.
     */
    void checkClockProgress() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            // Needs both later reads to equal t1. For example, t1 = 500 with reads 500 and 500
            // prints this line, while reads 500 and 501 print the forward message.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ignores args and prints Hello on its own line.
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
        String s1 = "Hello";
        System.out.println(s1);
    }

    /**
     * Returns a new Date for the current wall-clock time.
     */
    Date createDate() {
        Date m1 = new Date();
        return m1;
    }

    public static void echoHello(String[] args) {
        String s2 = "Hello";
        System.out.println(s2);
    }

    void signalFailure() {
        try {
            Exception m1 = new Exception("Failed");
            throw m1;
        } catch(Exception m2) {
            RuntimeException m3 = new RuntimeException(m2);
            throw m3;
        }
    }

    Date createTimestamp() {
        Date m2 = new Date();
        return m2;
    }

    void forceFailure() {
        try {
            Exception m1 = new Exception("Failed");
            throw m1;
        } catch(Exception m2) {
            RuntimeException m3 = new RuntimeException(m2);
            throw m3;
        }
    }

    Date createDateValue() {
        Date m1 = new Date();
        return m1;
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
     * Always ends in a RuntimeException whose cause is an Exception with message Failed.
     */
    void abortFailure() {
        try {
            Exception m1 = new Exception("Failed");
            throw m1;
        } catch(Exception m2) {
            RuntimeException m3 = new RuntimeException(m2);
            throw m3;
        }
    }

    public static void showHello(String[] args) {
        String s1 = "Hello";
        System.out.println(s1);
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
     * Runs the loop ten times with an empty body and returns with nothing changed outside.
     */
    void idleTenTimes() {
        int i;
        for(i=0;i<10;i++) {
        }
    }

}
