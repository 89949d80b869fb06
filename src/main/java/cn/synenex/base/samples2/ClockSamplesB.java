/*
 * Offers stateless instance helpers that report how two clock readings compare, return the current
 * time, count through empty loops, or end in a wrapped unchecked exception, with static methods
 * that print one fixed line. Nothing is stored between calls and no method calls another, so order
 * of use does not matter. Each clock check prints exactly one line, chosen by separate readings
 * taken after start.
 */
package cn.synenex.base.samples2;

import java.util.Date;

public class ClockSamplesB {
	Date currentDate() {
		// A newly allocated Date per call, holding the millisecond at which it was built.
		return new Date();
	}

	Date todayDate() {
		return new Date();
	}

	void checkClockFlow() {
		long start = System.currentTimeMillis();
		// A reading below start means the wall clock was set back between the two calls.
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockOrder() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockSkew() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockDrift() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			// A second read equal to start, e.g. 2000 and 2000, means both reads fell in the same
			// millisecond.
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockJitter() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void spinLoop() {
		// Iterates i from 0 to 9 with an empty body; returns once i reaches 10.
		for (int i = 0; i < 10; i++) {
		}
	}

	void idleLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void pauseLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void delayLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void waitLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void raiseWrapped() {
		try {
			throw (new Exception("Failed"));
		} catch (Exception inner) {
			// Wrapping keeps the original Exception as getCause(), so its "Failed" message and
			// stack trace stay reachable.
			throw (new RuntimeException(inner));
		}
	}

	void raiseChained() {
		try {
			throw (new Exception("Failed"));
		} catch (Exception inner) {
			throw (new RuntimeException(inner));
		}
	}

	static public void printHi(String arguments[]) {
		System.out.println("Hello");
	}

	static public void printHello(String arguments[]) {
		System.out.println("Hello");
	}

	static public void printGreeting(String arguments[]) {
		System.out.println("Hello");
	}

	static public void printWelcome(String arguments[]) {
		System.out.println("Hello");
	}

	static public void printSalute(String arguments[]) {
		System.out.println("Hello");
	}

	static public void printBye(String arguments[]) {
		// Prints "Hello", the same line as every other static printer here; arguments is never
		// read.
		System.out.println("Hello");
	}

}
