/*
 * Provides clock probes, Date factories, throwing methods and empty loops, and keeps no state
 * across calls. Each check method takes a System.currentTimeMillis reading and compares later
 * reads with it to print a single verdict. Each Date method returns a new timestamp. Each raise
 * method always exits by throwing a RuntimeException that wraps a checked Exception. The spin
 * methods run ten empty iterations, and the two static print methods write "Hello".
 */
package cn.synenex.base.sample;

import java.util.Date;

public class IntervalHelper {
    /**
     * Each call returns a separate Date built from the current time, in milliseconds since the
     * epoch.
     */
    Date currentDateStamp() {
        return new Date();
    }

    /**
     * Ignores args and prints "Hello"; printNoticeOne and printNoticeTwo print the same text.
     */
    public static void printNoticeOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printNoticeTwo(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The try block cannot finish normally, so the catch always runs and rethrows. Callers see a
     * RuntimeException whose cause has the message "Failed".
     */
    void raiseInitError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseRunError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Stores one reading, then compares a second read with "<" and, only if that fails, a third
     * read with "==". Example: before = 3000, second read 3000, third read 3001, so neither test
     * holds and the forward message prints.
     */
    void checkRunClock() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date runDate() {
        return new Date();
    }

    void checkHeartbeat() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date heartbeatDate() {
        return new Date();
    }

    /**
     * Runs ten iterations, not one: i goes from 0 to 9 with an empty body.
     */
    void spinOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkDeadline() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkExpiry() {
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
     * Same decision sequence as checkRunClock. No timeout value is used; it only compares raw
     * clock reads.
     */
    void checkTimeout() {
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
     * Always throws the wrapped exception; no code after the try statement could be reached.
     */
    void raiseTimeout() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Also ten empty iterations, matching spinOnce and spinThrice.
     */
    void spinTwice() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkWindow() {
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
     * Like the other check methods, it returns nothing and reports only through standard output.
     */
    void checkInterval() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinThrice() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same wrap-and-rethrow as raiseInitError, with "Failed" kept as the cause's message.
     */
    void raiseIntervalError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a newly allocated Date for the moment of the call.
     */
    Date intervalDate() {
        return new Date();
    }
}
