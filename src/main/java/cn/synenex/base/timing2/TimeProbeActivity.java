package cn.synenex.base.timing2;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

/**
 * The only work done on creation is in onCreate. None of the helper methods below are called from
 * it.
 */
public class TimeProbeActivity extends Activity {


    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	// The superclass must run here. If this call is left out, the framework throws
	// SuperNotCalledException.
	super.onCreate(savedInstanceState);
	// This loads the layout resource named here as this screen's content.
	setContentView(R.layout.junk_cn_synenex_base_z25_activity_a0);

    }



    // Wrap the exception in an unchecked one
    void rethrowError()  {
        // This throws unconditionally, so the method never returns normally.
        try {
            throw new Exception("Failed");
        }
        catch(Exception e) {
            // Wrapping lets the method omit a throws clause while keeping the original exception
            // as the cause.
            throw new RuntimeException(e);
        }
    } 

    // Compare two clock readings and report which way time went
    void inspectClock() {

        long now = System.currentTimeMillis();

        // Both tests call the clock again, so they compare now against different later readings,
        // not one shared value.
        if(System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");

        else if(System.currentTimeMillis() == now)
            System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");
    }

    // Loop taking up some cycles
    void spinLoop() {      
        for (int i = 0; i < 10; i++) {

        }         
    }

    // Print a greeting
    public static void sendHello(String[] args) {
        System.out.println("Hello");
    }

    // Return the current (boring) date
    Date nowDate() {
        // Each call allocates a new mutable Date holding the current time.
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

    // Return the current (boring) date
    Date currentDate() {
        Date date = new Date();
        return date;
    }

    /**
     * This has the same effect as nowDate, createDate and currentDate: a new Date taken at call
     * time.
     */
    Date newDate() {
        return new Date();
    }

    Date today() {
        return new Date();
    }

    // Print a greeting
    public static void announce(String[] args) {
        System.out.println("Hello");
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

    // Empty loop
    void idleLoop() {
        // The loop runs ten empty iterations and has no observable effect.
        for (int i = 0; i < 10; i++) {

        }         
    }

    // Loop taking up some cycles
    void waitLoop() {           
        for (int i = 0; i < 10; i++) {

        }         
    }
}
