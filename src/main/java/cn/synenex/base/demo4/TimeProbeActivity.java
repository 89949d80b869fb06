/*
 * Implements an Android screen that, when the framework creates it, inflates its layout. It also
 * carries static greeting printers, Date creators, one exception-wrapping method, clock
 * comparisons and counting loops with empty bodies. The class has no fields, so none of these
 * helpers depends on whether onCreate has run.
 */
package cn.synenex.base.demo4;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class TimeProbeActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must handle creation first; the Android framework fails the activity if
        // an override does not call it.
        super.onCreate(savedInstanceState);
        // Sets the screen's content from a layout resource id in the generated R class. The
        // resource must exist for the project to compile.
        setContentView(R.layout.junk_cn_synenex_base_cb28_activity_a0);

    }

    Date getCurrentDate() {
        return new Date();
    }

    /**
     * Uses three separate readings. With start 6000, a second read of 6000 and a third of 6001,
     * neither test holds and the forward message prints.
     */
    void checkClockDrift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Static and instance-free. It ignores args and writes one greeting line to standard output.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    Date getStartDate() {
        return new Date();
    }

    public static void announce(String[] args) {
        System.out.println("Hello");
    }

    public static void welcome(String[] args) {
        System.out.println("Hello");
    }

    public static void salute(String[] args) {
        System.out.println("Hello");
    }

    Date getLaunchDate() {
        return new Date();
    }

    public static void hail(String[] args) {
        System.out.println("Hello");
    }

    Date getCreatedDate() {
        return new Date();
    }

    /**
     * Never returns normally: the checked Exception is caught and rethrown inside a
     * RuntimeException that keeps it as the cause.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleTenTimes() { for (int i = 0; i < 10; i++) {}
    }

    void spinTenTimes() { for (int i = 0; i < 10; i++) {}
    }

    void pauseTenTimes() { for (int i = 0; i < 10; i++) {}
    }

    void waitTenTimes() { for (int i = 0; i < 10; i++) {}
    }

    void sleepTenTimes() { for (int i = 0; i < 10; i++) {}
    }

    void tickTenTimes() { for (int i = 0; i < 10; i++) {}
    }

    /**
     * Ten empty iterations over a local counter; the method leaves no state behind.
     */
    void countToTen() { for (int i = 0; i < 10; i++) {}
    }
}
