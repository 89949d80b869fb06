/*
 * Contains instance helpers and static printers that neither hold nor share state. Five clock
 * methods read currentTimeMillis up to three times and print whether it went back, stayed or moved
 * on. Failure methods convert a checked Exception into a RuntimeException, and date methods return
 * a new Date. The loops run ten empty iterations, and the static methods print Hello regardless of
 * input.
 */
package cn.synenex.base.demo8;

import java.util.Date;

public class DemoUtils {

	void checkClock() {
		// Only t is stored. Each branch test calls the clock again, so the tests compare t with
		// two different later readings.
		long t = System.currentTimeMillis();
		// True only if the wall clock was set back after t was read, since currentTimeMillis
		// follows system time changes.
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void spinLoop() {
		// Counts i through 0 to 9 and exits. Nothing is computed or returned.
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
		}
	}

	void throwFailure() {
		// Caught immediately, the checked Exception cannot leave the method unwrapped. The
		// RuntimeException carries it as its cause.
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void countLoop() {
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
		}
	}

	Date currentDate() {
		// The result reflects the instant of construction, not the instant the caller later reads
		// it.
		return new Date();
	}

	void compareClock() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public static void printGreeting(String[] args) {
		// args may be null or empty. It is never read and the output is always Hello.
		System.out.println("Hello");
	}

	void verifyClock() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date currentTime() {
		return new Date();
	}

	public static void printHello(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello(String[] args) {
		System.out.println("Hello");
	}

	Date nowDate() {
		return new Date();
	}

	void rethrowFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date todayDate() {
		return new Date();
	}

	public static void sayHi(String[] args) {
		System.out.println("Hello");
	}

	void failWithCause() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void watchClock() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public static void printWelcome(String[] args) {
		System.out.println("Hello");
	}

	void monitorClock() {
		// With t at 7000, a second reading of 6999 prints the backwards message, 7000 then 7000
		// prints the still message, and anything else prints the forward one.
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public static void greetUser(String[] args) {
		System.out.println("Hello");
	}

}
