/*
 * Defines an Android Activity whose only lifecycle work is showing a layout resource when it is
 * created. The remaining methods print greetings, return the current time, compare clock readings,
 * throw wrapped exceptions or loop without effect. onCreate calls none of them, so they run only
 * if invoked directly. The class declares no fields of its own, so those helpers share nothing
 * with the activity's screen.
 */
package cn.synenex.base.demo6;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class PlaceholderActivity extends Activity {
    /**
     * Calls super.onCreate first because Android throws if a subclass skips it. savedInstanceState
     * is passed through unchanged, which is null on a fresh start. setContentView then inflates
     * the layout and makes it the window content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_cn_synenex_base_i8_activity_c2);
    }

    /**
     * The standing-still branch is reachable because currentTimeMillis can return the same value
     * for consecutive reads within one millisecond.
     */
    void checkClock() {
        long sys1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < sys1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sys1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date now() {
        Date res = new Date();
        return (res);
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    Date nowTwo() {
        Date res = new Date();
        return (res);
    }

    Date nowThree() {
        Date res = new Date();
        return (res);
    }

    void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    /**
     * Static, so it can be called without any activity instance, and it never reads args.
     */
    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    void throwWrappedFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    Date nowFour() {
        Date res = new Date();
        return (res);
    }

    public static void greetTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void greetThree(String[] args) {
        System.out.println("Hello");
    }

    Date nowFive() {
        Date res = new Date();
        return (res);
    }

    void checkClockTwo() {
        long sys1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < sys1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sys1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    public static void greetFour(String[] args) {
        System.out.println("Hello");
    }

    void idle() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void idleTwo() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void idleThree() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    /**
     * Empty ten-step loop with no effect on the activity or its views.
     */
    void idleFour() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }
}
