/*
 * Runs an Android screen that inflates a layout on creation, alongside member methods the
 * framework never calls on its own. The clock probes print a verdict from successive
 * System.currentTimeMillis readings. The raise methods always throw a wrapped exception. The Date
 * methods return fresh timestamps, and the static print methods write "Hello". The seven loop
 * methods each run ten empty iterations whatever their names.
 */
package cn.synenex.base.sample;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class MixedActivity extends Activity {
    /**
     * Invoked by the framework on creation; the super call must come before setContentView, or
     * Android raises SuperNotCalledException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_cn_synenex_base_f5_activity_b1);
    }

    /**
     * Static helper that ignores args and prints "Hello" to standard output.
     */
    public static void printStart(String[] args) {
        System.out.println("Hello");
    }

    public static void printFinish(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always throws a RuntimeException whose cause is the caught "Failed" Exception.
     */
    void raiseStartError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call returns a new Date; startDate and finishDate called back to back may hold equal or
     * different millisecond values.
     */
    Date startDate() {
        return new Date();
    }

    Date finishDate() {
        return new Date();
    }

    /**
     * The stored reading is compared with two separate later reads. Example: before = 9000, second
     * 8995 after a clock change, so the backward message prints without a third read being taken.
     */
    void checkStartClock() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkFinishClock() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    void checkBannerClock() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date bannerDate() {
        return new Date();
    }

    public static void printSummary(String[] args) {
        System.out.println("Hello");
    }

    void raiseSummaryError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printClosing(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Ten iterations, not one, because the bound is 10.
     */
    void loopOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTwice() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopThrice() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopFive() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopSix() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Also runs ten iterations; the name number does not change the count.
     */
    void loopSeven() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
