/*
 * Shows a second Android screen: onCreate lets Activity set up first and then installs a fixed
 * layout as the content view. The remaining helpers, which onCreate does not call, build Date
 * snapshots, print greetings, compare clock readings, wrap checked exceptions in unchecked ones
 * and run empty ten-pass loops. The class has no fields, so nothing is shared between the screen
 * and the helpers.
 */
package cn.synenex.base.demo7;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class SecondProbeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework requires this call through to Activity first and throws
        // SuperNotCalledException without it; savedInstanceState is null when the screen starts
        // fresh.
        super.onCreate(savedInstanceState);
        // Inflates this screen's layout and sets it as the content view, so view lookups are only
        // valid after it. The layout is resolved through R from com.synenex.english.
        setContentView(R.layout.junk_cn_synenex_base_q16_activity_b1);
    }

    /**
     * Always throws: the checked Exception is wrapped as the cause of a RuntimeException, which,
     * if uncaught on the main thread, ends the app.
     */
    void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Static and callable without the activity; its output goes to standard output, which Android
     * sends to the system log.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date set to the moment of the call.
     */
    Date currentDateOne() {
        return new Date();
    }

    void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockOne() {
        long since = System.currentTimeMillis();
        // The clock is read separately for this test and the next, so with since = 700, readings
        // of 700 and then 702 lead to the forward message.
        if (System.currentTimeMillis() < since) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == since) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockTwo() {
        long since = System.currentTimeMillis();
        if (System.currentTimeMillis() < since) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == since) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    Date currentDateTwo() {
        return new Date();
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    Date currentDateThree() {
        return new Date();
    }

    Date currentDateFour() {
        return new Date();
    }

    void checkClockThree() {
        long since = System.currentTimeMillis();
        if (System.currentTimeMillis() < since) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == since) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockFour() {
        long since = System.currentTimeMillis();
        if (System.currentTimeMillis() < since) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == since) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinLoopOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Like the other spin loops, ten passes with i from 0 to 9 and an empty body; no value is
     * produced.
     */
    void spinLoopFive() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
