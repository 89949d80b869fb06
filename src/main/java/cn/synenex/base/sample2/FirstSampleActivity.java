/*
 * Android activity that shows one layout when created; no lifecycle callback calls the other
 * methods. The framework drives onCreate, which chains to the superclass before setting content.
 * The remaining methods read the wall clock, make Date objects, throw wrapped exceptions, print a
 * greeting or run empty loops, and they share no fields.
 */
package cn.synenex.base.sample2;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

public class FirstSampleActivity extends Activity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		// The Activity base class requires this call during onCreate; skipping it makes the
		// framework throw when the callback returns. Passing savedInstanceState lets it restore
		// saved view state.
		super.onCreate(savedInstanceState);
		// Inflates the layout resource from the generated R class and makes it the window content,
		// replacing any earlier content view.
		this.setContentView(R.layout.junk_cn_synenex_base_o14_activity_a0);
	}

	void checkClockStart() {
        // The method takes three separate clock reads: p, one for the less-than test and a fresh
        // one for the equality test. A tick between reads sends control to the last branch.
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}

	/**
	 * Static and independent of any activity instance; args is never read.
	 */
	public static void printWelcome(String[] args) {
		System.out.println("Hello");
	}
	
	/**
	 * Returns a new Date for the moment of this call; the class keeps no stored launch time.
	 */
	java.util.Date getLaunchDate() {
		return new java.util.Date();
	}

	java.util.Date getResumeDate() {
		return new java.util.Date();
	}


	void checkClockDirection() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}


	java.util.Date getElapsedDate() {
		return new java.util.Date();
	}


	void checkClockSync() {
		long p = System.currentTimeMillis();
		
		    if (System.currentTimeMillis() < p) {
		        System.out.println("Time travelling, woo hoo!");
		    } else if (System.currentTimeMillis() == p) {
		        System.out.println("Time stood still!");
		    } else {
		        System.out.println("Ok, time still moving forward");
		    }
	}

	void checkClockOrder() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}

	java.util.Date getPauseDate() {
		return new java.util.Date();
	}

	public static void printHello(String[] args) {
		System.out.println("Hello");
	}

	void checkClockDrift() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}

	/**
	 * Always ends by throwing a RuntimeException with the Failed Exception as its cause, so a
	 * caller must catch it to continue.
	 */
	void raiseActivityError() {
		
		try{
			
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}



	void checkTimeFlow() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}


	void checkClockStability() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}

	public static void printStartupMessage(String[] args) {
		System.out.println("Hello");
	}


	void raiseStartupError() {
		
		try{
			
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}


	public static void printFarewell(String[] args) {
		System.out.println("Hello");
	}

	void spinActivity() {
		// Ten empty iterations, with no state change and no output.
		for(int i = 0; i < 10; i++)
		{
		}
	}


	void idleActivity() {
		for(int i = 0; i < 10; i++)
		{
		}
	}

	void pauseActivity() {
		for(int i = 0; i < 10; i++)
		{
		}
	}

}
