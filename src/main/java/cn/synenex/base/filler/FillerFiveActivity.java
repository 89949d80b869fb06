/*
 * Android screen that shows one layout resource when it is created, and otherwise holds the same
 * kinds of standalone helpers as the other classes in this package: exception wrappers,
 * current-time factories, greeting printers, clock comparisons and empty loops. onCreate calls
 * none of the helpers and the class keeps no fields, so the helpers do not depend on the
 * activity's lifecycle state.
 */
package cn.synenex.base.filler;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class FillerFiveActivity extends Activity {

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        // The framework requires the superclass call inside onCreate, and the activity fails to
        // start without it. Passing savedInstanceState lets the base class restore saved view
        // state; the bundle is null on a fresh launch.
        super.onCreate(savedInstanceState);
        // Inflates this layout as the screen content. The id comes from the generated R class of
        // the com.synenex.english package.
        setContentView(R.layout.junk_cn_synenex_base_m12_activity_c2);
        
    }
    
    /**
     * Wrapping the Exception in RuntimeException lets this method throw without declaring a
     * checked exception. The original Exception stays reachable through getCause(), and the method
     * has no normal return path.
     */
    void rethrowFailure1()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
        
    /**
     * Returns a new Date on every call, so two calls in the same millisecond give equal but
     * distinct objects.
     */
    Date currentDate1()  {
        return new Date();
    }
    
    /**
     * Static, so it can be called without an activity instance; args is ignored, and the text goes
     * to standard output, not into the layout set by onCreate.
     */
    public static void printHello1(String[] args) {
		System.out.println("Hello");
	}
    
    public static void printHello2(String[] args) {
		System.out.println("Hello");
	}
    
    /**
     * Trace: time = 1000; the first re-read returns 1000, so the value is not less; the second
     * re-read returns 1001, so it is not equal, and the third message prints even though the first
     * two readings matched. "Time stood still!" needs both later reads to equal the first.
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
    
    void rethrowFailure2()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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
    
    public static void printHello3(String[] args) {
		System.out.println("Hello");
	}
    
    Date currentDate2()  {
        return new Date();
    }
    
    void rethrowFailure5()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void checkClockOrder4() {
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void checkClockOrder5() {
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void checkClockOrder6() {
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void checkClockOrder7() {
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Ten iterations of an empty body; i is local to the loop, so the method leaves no state
     * behind.
     */
    void emptyLoop1() {
    	for(int i = 0; i < 10; i++) {
    	}
    }
    
    void emptyLoop2() {
    	for(int i = 0; i < 10; i++) {
    	}
    }
    
    void emptyLoop3() {
    	for(int i = 0; i < 10; i++) {
    	}
    }
}
