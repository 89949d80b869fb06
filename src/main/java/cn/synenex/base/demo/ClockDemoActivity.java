/*
 * An Android screen whose only lifecycle work is inflating a layout when the activity is created,
 * plus helper methods that the lifecycle never reaches. The helpers wrap a checked exception in a
 * RuntimeException, compare wall-clock readings, create Dates or run empty loops. They keep no
 * state, so callers can invoke them in any order after construction.
 */
package cn.synenex.base.demo;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class ClockDemoActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework requires the superclass onCreate to run before the layout is attached;
        // skipping it makes the activity fail at creation.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource named here and makes it this activity's content view.
        setContentView(R.layout.junk_cn_synenex_base_ab26_activity_c2);
    }

    /**
     * Not called by onCreate. It prints one clock message chosen from two separate reads made
     * after the baseline.
     */
    void checkClockDirection() {
        final long baseline = System.currentTimeMillis();

        // The baseline is 2000 and this read returns 2000, so control goes on to the equality
        // test. If the next read returns 2000 again, it prints "Time stood still!".
        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Static and independent of the activity instance. It prints to standard output and ignores
     * args.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingAgain(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Captures the moment of the call in a new Date object.
     */
    Date makeDate() {
        return new Date();
    }

    public static void printHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Empty ten-iteration loop with no side effects.
     */
    void idleLoop() {
        for (int iteration = 0; iteration < 10; iteration++) {
            // do nothing
        }
    }

    void idleLoopAgain() {
        for (int iteration = 0; iteration < 10; iteration++) {
            // do nothing
        }
    }

    void checkClockOrder() {
        final long baseline = System.currentTimeMillis();

        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Converts the checked Exception into an unchecked one. Callers catching RuntimeException get
     * the "Failed" exception as its cause.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    Date makeDateValue() {
        return new Date();
    }

    void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    void checkClockStatus() {
        final long baseline = System.currentTimeMillis();

        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockFlow() {
        final long baseline = System.currentTimeMillis();

        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date makeDateStamp() {
        return new Date();
    }

    void checkClockTrend() {
        final long baseline = System.currentTimeMillis();

        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date makeTimestamp() {
        return new Date();
    }

    void idleLoopThird() {
        for (int iteration = 0; iteration < 10; iteration++) {
            // do nothing
        }
    }

    Date makeDateNow() {
        return new Date();
    }

    Date makeDateLater() {
        return new Date();
    }

    Date makeDateSoon() {
        return new Date();
    }
}
