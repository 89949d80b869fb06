package cn.synenex.base.timing2;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

/**
 * onCreate here only sets the layout. The helper methods below are not reached from it.
 */
public class DateProbeActivity extends Activity {


    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	// Activity requires this call. Skipping it makes the framework throw SuperNotCalledException.
	super.onCreate(savedInstanceState);
	// This loads the layout resource named here as this screen's content.
	setContentView(R.layout.junk_cn_synenex_base_z25_activity_b1);

    }



    // Compare two clock readings and report which way time went
    void checkTimeDirection() {

	// This is wall-clock milliseconds. Changes to the system time can make a later reading
	// smaller.
	long now = System.currentTimeMillis();

	// Each comparison takes a fresh clock reading, so the else-if compares against a different
	// value than the if.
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
	    // This throw always lands in the catch block below.
	    throw new Exception("Failed");
	}
	catch(Exception e) {
	    // The checked exception is wrapped so no throws clause is needed, and the original is kept
	    // as the cause.
	    throw new RuntimeException(e);
	}
    }   

    // Loop taking up some cycles
    void spinLoop() {           
	// The loop runs a fixed ten iterations with nothing in the body.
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

    // Return the current (boring) date
    Date currentDate() {
	Date date = new Date();
	// A new Date is made per call, holding the time of that call.
	return date;
    }

    // Return the current (boring) date
    Date createDate() {
	Date date = new Date();
	return date;
    }

    // Print a greeting
    public static void greet(String[] args) {
	System.out.println("Hello");
    }

    // Empty loop
    void idleLoop() {           
	for (int i = 0; i < 10; i++) {

	}         
    }

    // Wrap the exception in an unchecked one
    void rethrowError() {
	try {
	    throw new Exception("Failed");
	}
	catch(Exception e) {
	    throw new RuntimeException(e);
	}
    } 

    // Loop taking up some cycles
    void waitLoop() {           
	for (int i = 0; i < 10; i++) {

	}         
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

    // Compare two clock readings and report which way time went
    void compareClockReadings() {

	long now = System.currentTimeMillis();

	if(System.currentTimeMillis() < now)
	    System.out.println("Time travelling, woo hoo!");

	else if(System.currentTimeMillis() == now)
	    System.out.println("Time stood still!");

	else System.out.println("Ok, time still moving forward");
    }

    // Empty loop
    void pauseLoop() {           
	for (int i = 0; i < 10; i++) {

	}         
    }

    // Print a greeting
    public static void announce(String[] args) {
	System.out.println("Hello");
    }

    Date newDate() {
	return new Date();
    }

    // Print a greeting
    public static void printGreeting(String[] args) {
	System.out.println("Hello");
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

    // Wrap the exception in an unchecked one
    void reportFailure() {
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
}
