package cn.synenex.base.timing2;

import java.util.Date;

/**
 * Four methods here always throw RuntimeException, and none of them returns normally.
 */
public class ExceptionProbe {


    // Compare two clock readings and report which way time went
    void checkTimeDirection() {

	long now = System.currentTimeMillis();

	// Both conditions re-read the clock, so neither one compares two fixed values.
	if(System.currentTimeMillis() < now)
	    System.out.println("Time travelling, woo hoo!");

	else if(System.currentTimeMillis() == now)
	    System.out.println("Time stood still!");

	else System.out.println("Ok, time still moving forward");
    }

    // Wrap the exception in an unchecked one
    void reportFailure() {
	try {
	    // This is thrown and caught in the same method, so the checked type never escapes.
	    throw new Exception("Failed");
	}
	catch(Exception e) {
	    // The cause chain keeps the original "Failed" exception and its stack trace.
	    throw new RuntimeException(e);
	}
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
    Date currentDate() {
	Date date = new Date();
	// A new Date is made on each call, so returned objects are never shared.
	return date;
    }

    // Return the current (boring) date
    Date createDate() {
	Date date = new Date();
	return date;
    }

    // Loop taking up some cycles
    void spinLoop() {           
	// The loop runs ten iterations with an empty body.
	for (int i = 0; i < 10; i++) {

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

    // Exception wrapping
    void wrapFailure() {
	try {
	    throw new Exception("Failed");
	}
	catch(Exception e) {
	    throw new RuntimeException(e);
	}
    }

    // Print a greeting
    public static void announce(String[] args) {
	// This prints one line no matter what args holds.
	System.out.println("Hello");
    }

    Date newDate() {
	// This has the same effect as the other Date methods in this class.
	return new Date();
    }

    // Loop taking up some cycles
    void idleLoop() {           
	for (int i = 0; i < 10; i++) {

	}         
    }

    // Return the current (boring) date
    Date fetchDate() {
	Date date = new Date();
	return date;
    }

    // Return the current (boring) date
    Date nowDate() {
	Date date = new Date();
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

    Date recentDate() {
	return new Date();
    }

    Date latestDate() {
	return new Date();
    }

    // Print a greeting
    public static void greet(String[] args) {
	System.out.println("Hello");
    }

    // Print a greeting
    public static void sayHello(String[] args) {
	System.out.println("Hello");
    }

    Date todayDate() {
	return new Date();
    }

    // Empty loop
    void idleLoop3() {           
	for (int i = 0; i < 10; i++) {

	}         
    }
}
