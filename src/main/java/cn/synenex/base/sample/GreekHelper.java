/*
 * Mixes clock probes, failure methods, greeting printers, a Date factory and empty counting loops,
 * none of which read or write shared fields. Each clock probe stores one System.currentTimeMillis
 * reading and compares later reads against it to choose one of three messages. Each raise method
 * always throws a RuntimeException wrapping a checked Exception. The static print methods write
 * "Hello" to standard output regardless of their arguments.
 */
package cn.synenex.base.sample;

import java.util.Date;

public class GreekHelper {
    /**
     * The "<" test and the "==" test use two separate reads taken after the stored one. Example:
     * before = 7000, second read 7001 (not less), third read 7001 (not equal to 7000), so the
     * forward message prints. Backward only appears if the wall clock is adjusted between reads.
     */
    void checkStartup() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ignores args entirely; passing null or an empty array makes no difference.
     */
    public static void printAlpha(String[] args) {
        System.out.println("Hello");
    }

    void checkBeta() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printBeta(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Throws on every call. The checked Exception is caught and passed as the cause of an
     * unchecked one, so callers need no throws clause.
     */
    void raiseGamma() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkGamma() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printDelta(String[] args) {
        System.out.println("Hello");
    }

    public static void printEpsilon(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Iterates i from 0 to 9, ten passes, with nothing in the body.
     */
    void countAlpha() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void countBeta() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void raiseZeta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-read comparison as checkStartup, printing exactly one of the three messages.
     */
    void checkEta() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void raiseTheta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkIota() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkKappa() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a fresh mutable Date for the current time; callers may change it without affecting
     * later calls.
     */
    Date currentInstant() {
        return new Date();
    }

    /**
     * Ten empty iterations; the result is only the time spent looping.
     */
    void countGamma() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Like raiseGamma, it completes only by throwing RuntimeException with the "Failed" Exception
     * as its cause.
     */
    void raiseLambda() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints "stood still" only when the second read is not below before and the third read equals
     * before exactly, at millisecond precision.
     */
    void checkMu() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Prints "Hello" and a line separator; like the other print methods, it is static and needs no
     * instance.
     */
    public static void printNu(String[] args) {
        System.out.println("Hello");
    }
}
