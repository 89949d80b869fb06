/*
 * Mostly provides methods that always fail by throwing a RuntimeException chained to a checked
 * Exception, alongside greeting printers, current-time getters, a clock comparison and empty
 * loops. The class has no fields, so a thrower leaves nothing half-changed behind. Each thrower
 * aborts its caller unless caught, so none of them can sit in a path that must complete.
 */
package cn.synenex.base.demo6;

import java.util.Date;

public class ErrorThrower {

    /**
     * Runs ten empty iterations and returns; no value is produced or stored.
     */
    void idle() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void idleTwo() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    void idleThree() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void idleFour() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    /**
     * Throws a checked Exception and catches it at once only to rethrow it as unchecked. Callers
     * therefore catch RuntimeException and call getCause to see the Failed message.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    Date now() {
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

    void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    public static void greetTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void greetThree(String[] args) {
        System.out.println("Hello");
    }

    public static void greetFour(String[] args) {
        System.out.println("Hello");
    }

    Date nowTwo() {
        Date res = new Date();
        return (res);
    }

    /**
     * With sys1 = 2000 and both re-reads also 2000, the first test fails and the equality holds,
     * printing the standing-still message.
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

    Date nowThree() {
        Date res = new Date();
        return (res);
    }

    void idleFive() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void idleSix() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void throwWrappedFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    void throwWrappedFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }

    /**
     * Behaves like every other thrower here: no normal return and a cause whose message is Failed.
     */
    void throwWrappedSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex); // wrap exception chained
        }
    }
}
