/*
 * Defines an Android Activity whose onCreate calls the base implementation and then shows one
 * layout, doing nothing more. The remaining methods are greeters, Date factories, throw-and-wrap
 * helpers, empty loops and clock checks. They are not called from onCreate and share no fields, so
 * they touch the screen only if other code invokes them.
 */
package cn.synenex.base.probe2;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class ErrorProbeActivity extends Activity {

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before the rest of onCreate: Android expects the superclass onCreate call, and
        // savedInstanceState is null on a first launch.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it the window content; views from it exist only
        // after this call.
        setContentView(R.layout.junk_cn_synenex_base_y24_activity_b1);
    }

    Date currentDate() { return new Date(); }

    /**
     * Prints Hello regardless of args, even when it is null.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call yields a new Date at the current time.
     */
    Date nowDate() { return new Date(); }

    public static void greetWorld(String[] args) {
        System.out.println("Hello");
    }

    Date freshDate() { return new Date(); }

    /**
     * Throws every time: the Exception with message Failed becomes the cause of the
     * RuntimeException that leaves the method.
     */
    void wrapFailure() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public static void greetAll(String[] args) {
        System.out.println("Hello");
    }

    void rethrowFailure() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Ten empty iterations, i from 0 to 9.
     */
    void spinLoop() {
        // Do-nothing counting loop
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void greetTeam(String[] args) {
        System.out.println("Hello");
    }

    public static void greetGuest(String[] args) {
        System.out.println("Hello");
    }

    Date latestDate() { return new Date(); }

    void rethrowError() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    void wrapError() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    void checkClock() {
        long start = System.currentTimeMillis();
        // Uses one fresh clock read for this test and another for the next, so the result reflects
        // two or three separate instants.
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void compareClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void verifyClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void tickClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Same three-way report as the other clock checks: backward if the clock was reset, still if
     * two reads share a millisecond, forward otherwise.
     */
    void syncClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
}
