/*
 * Android Activity that shows one fixed layout on creation and carries package-private helpers
 * that share no fields. Its Date getters each return a new Date for the call time. Its clock
 * checks compare readings of currentTimeMillis and print one of three outcomes. Its throw methods
 * always end in a RuntimeException wrapping a checked one, its loops run ten empty steps, and its
 * static print methods ignore their argument. None of these helpers is called from onCreate, so
 * creating the Activity only sets up its view.
 */
package cn.synenex.base.v21;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class ErrorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    // Required first step in onCreate; skipping the superclass call makes the framework raise
    // SuperNotCalledException.
    super.onCreate(savedInstanceState);
// The saved bundle is not used, so the same layout appears on every creation, recreation included.
setContentView(R.layout.junk_cn_synenex_base_v21_activity_b1);

    }

    /**
     * A new Date per call; two calls in the same millisecond give equal but distinct objects.
     */
    Date getCurrentDate() {
        return new Date();
    }

    Date getNowDate() {
        return new Date();
    }

    Date getTimestampDate() {
        return new Date();
    }

    void checkTimeDirection() {
        // Local baseline, so concurrent or repeated calls do not affect one another.
        long before = System.currentTimeMillis();
        // The first branch prints only if the clock moved backwards. Otherwise the else-if reads
        // the clock again, and a later tick there falls through to the forward-moving message.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeStillness() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeMotion() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Exception handling
    void throwWrappedError() {
        // Throwing and catching here turns a checked failure into an unchecked one, with the
        // original kept as the cause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwChainedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwNestedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwRethrownError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Loops
    void idleLoop() {
        // The loop variable stays local and the body is empty, so the call only spends time.
        for (int i = 0; i < 10; i++) {}
    }

    void spinLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void pauseLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void countLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void idleCount() {
        for (int i = 0; i < 10; i++) {}
    }

    void spinCount() {
        for (int i = 0; i < 10; i++) {}
    }

    // Static utilities
    public static void printHello(String[] args) {
        // Static, so it runs without an Activity instance; args is not read.
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }
}
