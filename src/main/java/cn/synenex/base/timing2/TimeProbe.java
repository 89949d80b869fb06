package cn.synenex.base.timing2;

import java.util.Date;

/**
 * No fields are kept, so each method's outcome depends only on the clock or on nothing at all.
 */
public class TimeProbe {





    // Wrap the exception in an unchecked one
    void rethrowError()  {
        try {
            // This never completes normally. The checked Exception is caught at once below, so
            // callers only ever see the unchecked wrapper.
            throw new Exception("Failed");
        }
        catch(Exception e) {
            // Passing e as the cause keeps the "Failed" message and the original stack trace
            // reachable through getCause().
            throw new RuntimeException(e);
        }
    } 

    // Compare two clock readings and report which way time went
    void inspectClock() {

        // This is milliseconds since the epoch. The wall clock can be set back, so a later reading
        // may be smaller than this one.
        long now = System.currentTimeMillis();

        // Each branch reads the clock again, so the less-than test and the equality test compare
        // now against two separate readings.
        if(System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");

        else if(System.currentTimeMillis() == now)
            System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");
    }

    // Loop taking up some cycles
    void spinLoop() {      
        // This runs exactly ten iterations with an empty body and leaves no state behind.
        for (int i = 0; i < 10; i++) {

        }         
    }

    // Print a greeting
    public static void sendHello(String[] args) {
        // args is never read, so null or an empty array prints the same line.
        System.out.println("Hello");
    }

    // Return the current (boring) date
    Date nowDate() {
        // A fresh Date is made per call, so a caller changing it with setTime affects no other
        // caller.
        Date date = new Date();
        return date;
    }

    // Compare two clock readings and report which way time went
    void verifyTimeFlow() {

        long now = System.currentTimeMillis();

        if(System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");

        else if(System.currentTimeMillis() == now)
            System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");
    }

    // Print a greeting
    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    // Error Wrapping
    void failWithCause() {
        try {
            throw new Exception("Failed");
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    } 

    // Print a greeting
    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    // Compare two clock readings and report which way time went
    void compareClockReadings() {

        long now = System.currentTimeMillis();

        if(System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");

        else if(System.currentTimeMillis() == now)
            System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");
    }

    // Compare two clock readings and report which way time went
    void checkClockSkew() {

        long now = System.currentTimeMillis();

        if(System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");

        else if(System.currentTimeMillis() == now)
            System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");
    }

    // Print a greeting
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    // Exception wrapping
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }   

    // Return the current (boring) date
    Date createDate() {
        Date date = new Date();
        return date;
    }

    // Compare two clock readings and report which way time went
    void detectTimeChange() {

        long now = System.currentTimeMillis();

        if(System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");

        else if(System.currentTimeMillis() == now)
            System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");
    }

    // Print a greeting
    public static void displayMessage(String[] args) {
        System.out.println("Hello");
    }

    // Compare two clock readings and report which way time went
    void checkTimeDirection() {

        long now = System.currentTimeMillis();

        if(System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");

        else if(System.currentTimeMillis() == now)
            System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");
    }

    // Return the current (boring) date
    Date currentDate() {
        Date date = new Date();
        return date;
    }

    // Print a greeting
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    // Print a greeting
    public static void announce(String[] args) {
        System.out.println("Hello");
    }
}
