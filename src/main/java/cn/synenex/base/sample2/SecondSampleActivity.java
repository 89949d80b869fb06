/*
 * Android activity that sets its own layout in onCreate; the lifecycle never invokes its other
 * instance and static helpers. Those helpers read the wall clock and print one of three messages,
 * return new Date objects, always throw wrapped exceptions, print a greeting or spin through empty
 * loops. They share no fields.
 */
package cn.synenex.base.sample2;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

public class SecondSampleActivity extends Activity {
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView and any other setup. Activity checks that the superclass
		// onCreate ran, and the superclass restores saved state from savedInstanceState.
		super.onCreate(savedInstanceState);
		// Uses a different layout resource from FirstSampleActivity; both come from the generated
		// R class of the imported package.
		this.setContentView(R.layout.junk_cn_synenex_base_o14_activity_b1);
	}

	void checkActivityClock() {
        // Baseline reading; the if and the else-if each read the clock again, so the equality test
        // sees a third value.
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
	 * The returned Date reflects the time of the call, not activity creation; every call makes a
	 * new object.
	 */
	java.util.Date getActivityDate() {
		return new java.util.Date();
	}


	public static void printActivityHello(String[] args) {
		System.out.println("Hello");
	}


	void checkPauseClock() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}


	void raiseActivityFault() {
		
		// Every call throws. Wrapping the checked Exception means the method needs no throws
		// clause, and getCause on the result returns the original.
		try{
			
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}


	public static void printActivityNote(String[] args) {
		System.out.println("Hello");
	}


	void raiseActivityIssue() {
		
		try{
			
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}


	void checkResumeClock() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}


	void raiseActivityTrap() {
		
		try{
			
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}


	void checkTickClock() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}


	java.util.Date getLaunchStamp() {
		return new java.util.Date();
	}


	void raiseActivityFailure() {
		
		try{
			
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}


	java.util.Date getCreateDate() {
		return new java.util.Date();
	}


	public static void printActivityBanner(String[] args) {
		System.out.println("Hello");
	}


	java.util.Date getDestroyDate() {
		return new java.util.Date();
	}


	public static void printActivityFarewell(String[] args) {
		System.out.println("Hello");
	}


	void spinActivityClock() {
		// Ten empty iterations, then return; nothing is changed or printed.
		for(int i = 0; i < 10; i++)
		{
		}
	}


	void idleActivityClock() {
		for(int i = 0; i < 10; i++)
		{
		}
	}


	void pauseActivityClock() {
		for(int i = 0; i < 10; i++)
		{
		}
	}


	void waitActivityClock() {
		for(int i = 0; i < 10; i++)
		{
		}
	}

}
