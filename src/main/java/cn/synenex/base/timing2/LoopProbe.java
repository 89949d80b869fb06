package cn.synenex.base.timing2;

import java.util.Date;

/**
 * The seven loop methods are identical: ten iterations, empty bodies, and no fields touched.
 */
public class LoopProbe {





    // Exception wrapping
    void throwWrapped() {
        try {
            // This is always thrown and always caught, so control reaches the catch block on every
            // call.
            throw new Exception("Failed");
        }
        catch(Exception e) {
            // The wrapper is unchecked, so callers of throwWrapped need no try block or throws
            // clause.
            throw new RuntimeException(e);
        }
    }   

    // Print a greeting
    public static void sayHello(String[] args) {
        // args is ignored, so the output is the same for any array, including null.
        System.out.println("Hello");
    }

    // Print a greeting
    public static void announce(String[] args) {
        System.out.println("Hello");
    }

    // Compare two clock readings and report which way time went
    void checkTimeDirection() {

        // currentTimeMillis can move backwards if the system clock is set back, and the first
        // branch reports that case.
        long now = System.currentTimeMillis();

        // The clock is read again here and once more in the else-if, so which message prints
        // depends on the timing between calls.
        if(System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");

        else if(System.currentTimeMillis() == now)
            System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");
    }

    // Print a greeting
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    // Print a greeting
    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    // Print a greeting
    public static void displayMessage(String[] args) {
        System.out.println("Hello");
    }

    // Return the current (boring) date
    Date currentDate() {
        Date date = new Date();
        // A new instance is returned on each call, so callers may modify it freely.
        return date;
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
    public static void greet(String[] args) {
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
    void verifyTimeFlow() {

        long now = System.currentTimeMillis();

        if(System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");

        else if(System.currentTimeMillis() == now)
            System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");
    }

    // Print a greeting
    public static void sendHello(String[] args) {
        System.out.println("Hello");
    }

    // Loop taking up some cycles
    void spinLoop() {      
        // The loop count is fixed at ten. i is local and discarded afterwards.
        for (int i = 0; i < 10; i++) {

        }         
    }

    // Empty loop
    void idleLoop() {           
        for (int i = 0; i < 10; i++) {

        }         
    }

    // Loop taking up some cycles
    void waitLoop() {      
        for (int i = 0; i < 10; i++) {

        }         
    }

    // Empty loop
    void pauseLoop() {           
        for (int i = 0; i < 10; i++) {

        }         
    }

    // Loop taking up some cycles
    void runLoop() {           
        for (int i = 0; i < 10; i++) {

        }         
    }

    // Empty loop
    void countLoop() {      
        for (int i = 0; i < 10; i++) {

        }         
    }

    // Loop taking up some cycles
    void tickLoop() {           
        for (int i = 0; i < 10; i++) {

        }         
    }
}
