/*
 * Android Activity that shows a layout from the app's resource class when it is created. It also
 * carries standalone methods that share no fields: Date factories, a static greeting printer,
 * methods that throw a wrapped exception, clock comparisons that print a verdict, and empty
 * ten-step loops. Only onCreate is invoked by the framework, and none of the other methods is
 * reached from it.
 */
package cn.synenex.base.junk;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class JunkDecoyAActivity extends Activity {

    /**
     * The framework calls this when the activity is created. savedInstanceState is null on a fresh
     * start and holds earlier state after a recreation; it is only passed through to the
     * superclass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first, because Activity checks that it ran and throws
        // SuperNotCalledException if it did not.
        super.onCreate(savedInstanceState);
        // The layout id comes from com.synenex.english.R, so the resource must exist in that
        // package or this line will not compile.
        setContentView(R.layout.junk_cn_synenex_base_l11_activity_a0);
    }

    /**
     * Returns a fresh Date holding the current wall-clock time. Every call allocates a new object.
     */
    Date createDate() {
        Date d1 = new Date();
        return d1;
    }

    /**
     * Always ends by throwing. A checked Exception with message Failed is caught in the same
     * method and wrapped as its cause in a RuntimeException.
     */
    void throwWrappedFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            RuntimeException e3 = new RuntimeException(e2);
            // Throwing the unchecked wrapper from the catch block is the only way out of the
            // method, so no path returns normally.
            throw e3;
        }
    }

    Date createTimestamp() {
        Date d2 = new Date();
        return d2;
    }

    Date createDateValue() {
        Date d1 = new Date();
        return d1;
    }

    /**
     * Compares one stored clock reading with later readings and prints whether time went back,
     * stood still or moved forward.
     */
    void checkClockProgress() {
        long t1 = System.currentTimeMillis();
        // Each test reads the clock anew. If both re-reads fall in the same millisecond as t1, the
        // method prints Time stood still!.
        if(System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void reportClockStatus() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs an empty loop body ten times, for i from 0 to 9. Nothing outside the method changes.
     */
    void spinTenTimes() {
        int i;
        for(i=0;i<10;i++) {
        }
    }

    void throwNestedFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            RuntimeException e3 = new RuntimeException(e2);
            throw e3;
        }
    }

    /**
     * Being static and independent of the activity, it can be called without an instance. It
     * ignores args and prints Hello on its own line.
     */
    public static void printHello(String[] args) {
        String s1 = "Hello";
        System.out.println(s1);
    }

    void verifyClockMonotonic() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void raiseFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            RuntimeException e3 = new RuntimeException(e2);
            throw e3;
        }
    }

    void pauseTenTimes() {
        int i;
        for(i=0;i<10;i++) {
        }
    }

    void signalFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            RuntimeException e3 = new RuntimeException(e2);
            throw e3;
        }
    }

    /**
     * Copies nothing: like createDate, it returns a new Date for the current time.
     */
    Date createDateCopy() {
        Date d1 = new Date();
        return d1;
    }

    void waitTenTimes() {
        int i;
        for(i=0;i<10;i++) {
        }
    }

    void idleTenTimes() {
        int i;
        for(i=0;i<10;i++) {
        }
    }

    void logClockDrift() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void forceFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            RuntimeException e3 = new RuntimeException(e2);
            throw e3;
        }
    }

    void inspectClockTime() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ends with a RuntimeException whose cause is an Exception with message Failed, just as
     * throwWrappedFailure does.
     */
    void abortFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            RuntimeException e3 = new RuntimeException(e2);
            throw e3;
        }
    }

}
