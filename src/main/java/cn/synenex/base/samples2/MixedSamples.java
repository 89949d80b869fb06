/*
 * Combines stateless instance helpers that compare fresh clock readings with a start reading and
 * print one verdict, count through empty loops, or throw a RuntimeException wrapping a checked
 * Exception, with static printers and methods that return the current time. Nothing is shared
 * between methods and none calls another, so any call order gives the same behaviour. The raise
 * methods never return normally, and the clock checks print exactly one line per call.
 */
package cn.synenex.base.samples2;

import java.util.Date;

public class MixedSamples {
	void checkClockFlow() {
		// Only start is stored; each condition below takes a new clock reading.
		long start = System.currentTimeMillis();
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
			// Reached when the first read is not below start and the second read equals it, e.g.
			// start 4000 with reads 4000 then 4000.
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void spinLoop() {
		// Runs i from 0 to 9 with an empty body, then returns.
		for (int i = 0; i < 10; i++) {
		}
	}

	void idleLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void raiseWrapped() {
		try {
			// The catch below handles this at once; callers see only the RuntimeException that
			// wraps it.
			throw (new Exception("Failed"));
		} catch (Exception inner) {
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

	void raiseNested() {
		try {
			throw (new Exception("Failed"));
		} catch (Exception inner) {
			throw (new RuntimeException(inner));
		}
	}

	void raiseAgain() {
		try {
			throw (new Exception("Failed"));
		} catch (Exception inner) {
			throw (new RuntimeException(inner));
		}
	}

	void raiseFinal() {
		try {
			throw (new Exception("Failed"));
		} catch (Exception inner) {
			throw (new RuntimeException(inner));
		}
	}

	void raiseOnce() {
		try {
			throw (new Exception("Failed"));
		} catch (Exception inner) {
			throw (new RuntimeException(inner));
		}
	}

	void raiseTwice() {
		try {
			throw (new Exception("Failed"));
		} catch (Exception inner) {
			throw (new RuntimeException(inner));
		}
	}

	void raiseLast() {
		try {
			throw (new Exception("Failed"));
		} catch (Exception inner) {
			// The message becomes "java.lang.Exception: Failed" from the cause's toString, and
			// getCause() returns inner.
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
		// Prints "Hello" and ignores arguments, so an empty or null array is accepted.
		System.out.println("Hello");
	}

	Date currentDate() {
		return new Date();
	}

	Date todayDate() {
		// Allocates a new Date at the current millisecond on every call.
		return new Date();
	}
}
