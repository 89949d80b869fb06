package cn.synenex.base.timing2;

import java.util.Date;

/**
 * Every Date-returning method here builds a new Date at call time, and none caches one.
 */
public class DateProbe {


    // Compare two clock readings and report which way time went
    void checkTimeDirection() {

	// This is the baseline reading, in milliseconds since the epoch.
	long now = System.currentTimeMillis();

	// The clock is read again instead of using a second stored value, so each test sees its own
	// reading.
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

    // Compare two clock readings and report which way time went
    void checkClockSkew() {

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
	// Each call returns a separate object, so changing it does not alter later results.
	return date;
    }

    // Return the current (boring) date
    Date createDate() {
	Date date = new Date();
	return date;
    }

    // Exception wrapping
    void throwWrapped() {
	try {
	    // This is caught on the next lines every time, so execution always ends in the
	    // RuntimeException.
	    throw new Exception("Failed");
	}
	catch(Exception e) {
	    // The cause is kept, so the "Failed" message is still reachable through getCause().
	    throw new RuntimeException(e);
	}
    }   

    // Wrap the exception in an unchecked one
    void failWithCause() {
	try {
	    throw new Exception("Failed");
	}
	catch(Exception e) {
	    throw new RuntimeException(e);
	}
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
    public static void greet(String[] args) {
	System.out.println("Hello");
    }

    // Loop taking up some cycles
    void spinLoop() {           
	// The loop runs ten iterations with an empty body and no side effects.
	for (int i = 0; i < 10; i++) {

	}         
    }

    void idleLoop2() {           
	for (int i = 0; i < 10; i++) {

	}         
    }

    Date newDate() {
	// This behaves the same as currentDate and createDate.
	return new Date();
    }

    // Print a greeting
    public static void announce(String[] args) {
	// args is unused, so the output is always one "Hello" line on standard out.
	System.out.println("Hello");
    }

    // Print a greeting
    public static void printGreeting(String[] args) {
	System.out.println("Hello");
    }

    // Empty loop
    void pauseLoop() {           
	for (int i = 0; i < 10; i++) {

	}         
    }

    void detectTimeChange() {
	long now = System.currentTimeMillis();

	if(System.currentTimeMillis() < now)
	    System.out.println("Time travelling, woo hoo!");

	else if(System.currentTimeMillis() == now)
	    System.out.println("Time stood still!");

	else System.out.println("Ok, time still moving forward");
    }

    // Return the current (boring) date
    Date fetchDate() {
	Date date = new Date();
	return date;
    }

    // Empty loop
    void idleLoop3() {      
	for (int i = 0; i < 10; i++) {

	}         
    }

    // Loop taking up some cycles
    void countLoop() {           
	for (int i = 0; i < 10; i++) {

	}         
    }
}
