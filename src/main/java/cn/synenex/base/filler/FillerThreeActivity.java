/*
 * Android screen that sets one layout when created and carries unrelated helpers that share no
 * fields: exception wrappers, greeting printers, clock comparisons, empty loops and many identical
 * factories for the current Date.
 */
package cn.synenex.base.filler;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class FillerThreeActivity extends Activity {

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        // Required first step: the superclass must see onCreate, or the framework refuses to start
        // the activity; savedInstanceState is null on a first launch.
        super.onCreate(savedInstanceState);
        // Sets the layout resource from the generated R class of com.synenex.english as the
        // content of this screen.
        setContentView(R.layout.junk_cn_synenex_base_m12_activity_b1);
        
    }
    
    /**
     * Each call returns its own new Date for the current instant, so results can be changed
     * independently.
     */
    Date currentDate1() {
        return new Date();
    }
    
    void emptyLoop1() {
    	for(int i = 0; i < 10; i++) {
    	}
    }
    
    public static void printHello1(String[] args) {
		System.out.println("Hello");
	}
    
    /**
     * Turns the checked Exception into an unchecked one by wrapping it, so the method needs no
     * throws clause and never completes normally.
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
    
    /**
     * Three clock reads: readings 700, 700, 700 print "Time stood still!", while 700, 700, 701
     * print the third message because each test reads the clock on its own.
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
    
    void checkClockOrder3() {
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
    
    void emptyLoop2() {
    	for(int i = 0; i < 10; i++) {
    	}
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
    
    Date currentDate8() {
        return new Date();
    }
    
    Date currentDate9() {
        return new Date();
    }
    
    Date currentDate10() {
        return new Date();
    }
    
    Date currentDate11() {
        return new Date();
    }
    
}
