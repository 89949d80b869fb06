/*
 * Android screen whose creation step shows a single layout; its remaining members are standalone
 * helpers that onCreate does not call and that share no fields: exception wrappers, greeting
 * printers, clock comparisons and factories for the current Date.
 */
package cn.synenex.base.filler;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class FillerOneActivity extends Activity {

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        // The base class must run its onCreate before the layout is set; if the call is left out,
        // the framework rejects the activity at start-up.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource named in the generated R class of com.synenex.english and
        // makes it the activity's whole content view.
        setContentView(R.layout.junk_cn_synenex_base_m12_activity_a0);
        
    }
    
    void emptyLoop1() {
    	for(int i = 0; i < 10; i++) {
    	}
    }
    
    public static void printHello1(String[] args) {
		System.out.println("Hello");
	}
    
    /**
     * Every call ends in a RuntimeException that wraps an Exception with message "Failed";
     * converting it this way avoids declaring a checked exception.
     */
    void rethrowFailure1()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void rethrowFailure2()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public static void printHello2(String[] args) {
		System.out.println("Hello");
	}
    
    void rethrowFailure3()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void rethrowFailure4()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void rethrowFailure5()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void rethrowFailure6()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public static void printHello3(String[] args) {
		System.out.println("Hello");
	}
    
    public static void printHello4(String[] args) {
		System.out.println("Hello");
	}
    
    /**
     * Returns a freshly allocated Date for the present instant, so a caller may modify it without
     * affecting other calls.
     */
    Date currentDate1() {
        return new Date();
    }
    
    /**
     * Example: readings 2000, 2000, 2001 print the third message, because the equality test makes
     * its own read rather than reusing the one tested for "less than".
     */
    void checkClockOrder1() {
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void checkClockOrder2() {
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    
    Date currentDate2() {
        return new Date();
    }
    
    Date currentDate3() {
        return new Date();
    }
    
    Date currentDate4() {
        return new Date();
    }
    
    Date currentDate5() {
        return new Date();
    }
    
    Date currentDate6() {
        return new Date();
    }
    
    Date currentDate7() {
        return new Date();
    }
    
}
