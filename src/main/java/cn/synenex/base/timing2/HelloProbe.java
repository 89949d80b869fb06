package cn.synenex.base.timing2;

import java.util.Date;

/**
 * All greeting methods print the same "Hello" line and ignore their argument.
 */
public class HelloProbe {


    // Print a greeting
    public static void sayHello(String[] args) {
	// This writes to standard out. args may be null, since it is never read.
	System.out.println("Hello");
    }

    // Exception wrapping
    void throwWrapped() {
	try {
	    // This is always caught below, so every call ends in the unchecked wrapper.
	    throw new Exception("Failed");
	}
	catch(Exception e) {
	    // The unchecked wrapper keeps the original as the cause and avoids a throws clause.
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

    // Return the current date
    Date currentDate() {
	Date date = new Date();
	// Each call returns a new mutable instance.
	return date;
    }

    // Print a greeting
    public static void greet(String[] args) {
	System.out.println("Hello");
    }

    // Compare two clock readings and report which way time went
    void checkTimeDirection() {

	// This is milliseconds since the epoch. Setting the system clock back can make the next
	// reading smaller.
	long now = System.currentTimeMillis();

	// The clock is read again for each test, so the if and the else-if compare now against
	// separate readings.
	if(System.currentTimeMillis() < now)
	    System.out.println("Time travelling, woo hoo!");

	else if(System.currentTimeMillis() == now)
	    System.out.println("Time stood still!");

	else System.out.println("Ok, time still moving forward");
    }

    // Print a greeting
    public static void announce(String[] args) {
	System.out.println("Hello");
    }

    // Return the current date
    Date createDate() {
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

    // Exception wrapping
    void rethrowError() {
	try {
	    throw new Exception("Failed");
	}
	catch(Exception e) {
	    throw new RuntimeException(e);
	}
    } 

    // Loop taking up some cycles
    void spinLoop() {  
	// The loop runs ten empty iterations, and nothing is returned or stored.
	for (int i = 0; i < 10; i++) {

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

    Date newDate() {
	return new Date();
    }

    // Empty loop
    void idleLoop() {
	for (int i = 0; i < 10; i++) {

	}        
    }

    // Empty loop
    void waitLoop() {          
	for (int i = 0; i < 10; i++) {

	}        
    }

    // Wrap the exception in an unchecked one
    void reportFailure() {
	try {
	    throw new Exception("Failed");
	}
	catch(Exception e) {
	    throw new RuntimeException(e);
	}
    } 

    Date fetchDate() {
	return new Date();
    }

    void wrapFailure() {
	try {
	    throw new Exception("Failed");
	}
	catch(Exception e) {
	    throw new RuntimeException(e);
	}
    }

    // Wrap the exception in an unchecked one
    void raiseError() {
	// This behaves the same as throwWrapped, failWithCause, reportFailure and wrapFailure.
	try {
	    throw new Exception("Failed");
	}
	catch(Exception e) {
	    throw new RuntimeException(e);
	}
    } 
}
