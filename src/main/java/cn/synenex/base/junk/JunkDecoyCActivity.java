/*
 * Android Activity whose onCreate sets a layout from the app's R class. It also holds standalone
 * methods with no shared fields: static Hello printers, clock comparisons, wrapped-exception
 * throwers, Date factories and empty ten-step loops. The framework calls only onCreate, and none
 * of the others is reached from it.
 */
package cn.synenex.base.junk;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class JunkDecoyCActivity extends Activity {

    /**
     * Invoked by the framework on creation. The bundle is null on first launch and is handed
     * unchanged to the superclass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must run before the rest of onCreate, or Activity throws
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // The layout id is resolved from com.synenex.english.R and must exist there for the build
        // to succeed.
        setContentView(R.layout.junk_cn_synenex_base_l11_activity_b1);
    }

    /**
     * Prints Hello to standard output and ignores args, so null is accepted.
     */
    public static void printHello(String[] args) {
        String s2 = "Hello";
        System.out.println(s2);
    }

    /**
     * Reads the clock into t1, then prints one of three messages based on later reads.
     */
    void checkClockProgress() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            // Printed only when neither fresh read moved past t1. Since the two conditions read
            // the clock separately, a tick between them sends control to the else branch instead.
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

    public static void printGreeting(String[] args) {
        String s1 = "Hello";
        System.out.println(s1);
    }

    public static void sayHello(String[] args) {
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

    public static void echoHello(String[] args) {
        String s1 = "Hello";
        System.out.println(s1);
    }

    /**
     * Always throws. A checked Exception is raised and caught locally, then rethrown wrapped as an
     * unchecked RuntimeException.
     */
    void throwWrappedFailure() {
        try {
            Exception e1 = new Exception("Failed");
            throw e1;
        } catch(Exception e2) {
            RuntimeException e3 = new RuntimeException(e2);
            throw e3;
        }
    }

    /**
     * Returns a new Date for the current time, and each call creates a separate object.
     */
    Date createDate() {
        Date d2 = new Date();
        return d2;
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

    /**
     * Static and independent of the activity instance. It writes Hello on its own line.
     */
    public static void showHello(String[] args) {
        String s1 = "Hello";
        System.out.println(s1);
    }

    Date createTimestamp() {
        Date d1 = new Date();
        return d1;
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

    /**
     * Prints a verdict from three clock reads: t1 and two later reads, one in each condition.
     */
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

    void probeClockTime() {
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
     * Iterates ten times with an empty body, leaving i at 10 when the loop exits.
     */
    void spinTenTimes() {
        int i;
        for(i=0;i<10;i++) {
        }
    }

    void pauseTenTimes() {
        int i;
        for(i=0;i<10;i++) {
        }
    }

    void waitTenTimes() {
        int i;
        for(i=0;i<10;i++) {
        }
    }

    Date createDateValue() {
        Date d2 = new Date();
        return d2;
    }

    /**
     * Returns a new Date for now. Nothing is copied from an earlier value.
     */
    Date createDateCopy() {
        Date d1 = new Date();
        return d1;
    }

}
