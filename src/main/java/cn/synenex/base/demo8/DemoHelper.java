/*
 * Groups small instance helpers and three static printers that share no fields, so they can be
 * called in any order. Each failure method throws a checked Exception and rethrows it wrapped in a
 * RuntimeException. Each date method returns a new Date, and each loop method counts to ten with
 * no effect. The two clock methods read the system clock several times and print which way it
 * moved.
 */
package cn.synenex.base.demo8;

import java.util.Date;

public class DemoHelper {

	void throwFailure() {
		// The checked Exception is caught at once and wrapped, so no throws clause is needed and
		// every call ends with a RuntimeException whose cause carries the message Failed.
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date currentDate() {
		return new Date();
	}

	void rethrowFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date currentTime() {
		return new Date();
	}

	void failWithCause() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void spinLoop() {
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
		}
	}

	void countLoop() {
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
		}
	}

	Date todayDate() {
		return new Date();
	}

	Date nowDate() {
		return new Date();
	}

	void idleLoop() {
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
		}
	}

	void checkClock() {
		// The clock is read again for each comparison. With t at 1000, a first reread of 1000 and
		// a second of 1001 fail both tests, so the forward message prints.
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void raiseFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void waitLoop() {
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
		}
	}

	void pauseLoop() {
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
		}
	}

	Date systemDate() {
		return new Date();
	}

	void checkTime() {
		long t = System.currentTimeMillis();
		// A reading below t only happens if the wall clock was set back between calls, because
		// currentTimeMillis follows the system clock and is not monotonic.
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date dateNow() {
		return new Date();
	}

	/**
	 * args is never read, so any array or null gives the same single line of output.
	 */
	public static void printGreeting(String[] args) {
		System.out.println("Hello");
	}

	public static void printHello(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello(String[] args) {
		System.out.println("Hello");
	}

}
