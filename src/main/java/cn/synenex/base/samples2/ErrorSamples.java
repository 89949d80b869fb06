/*
 * Collects stateless instance methods that each either end in a RuntimeException wrapping a
 * freshly thrown checked Exception, compare fresh clock readings with a start reading and print
 * one verdict, or count through an empty loop, along with static printers and a current-time
 * getter. No fields exist and no method calls another, so calls can be made in any order. Each
 * raise method throws on every call, so a caller must catch RuntimeException to continue.
 */
package cn.synenex.base.samples2;

import java.util.Date;

public class ErrorSamples {
	void checkClockFlow() {
		// start is the baseline for the comparisons below, each of which reads the clock again.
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
			// Printed when the second read, not the first, equals start; start 3000 with reads
			// 3000 then 3000 gives this line.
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
		// Ten empty iterations with i from 0 to 9, then a normal return.
		for (int i = 0; i < 10; i++) {
		}
	}

	void idleLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void waitLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void raiseWrapped() {
		try {
			// Caught at once by the handler below; the checked type never escapes the method.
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

	void raiseLast() {
		try {
			throw (new Exception("Failed"));
		} catch (Exception inner) {
			// Chaining via the constructor keeps inner reachable through getCause() for callers
			// that need the original.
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

	static public void printHi(String arguments[]) {
		System.out.println("Hello");
	}

	static public void printHello(String arguments[]) {
		// Ignores arguments and prints the same fixed line as the other static printers.
		System.out.println("Hello");
	}

	static public void printGreeting(String arguments[]) {
		System.out.println("Hello");
	}

	static public void printWelcome(String arguments[]) {
		System.out.println("Hello");
	}

	Date currentDate() {
		// Returns a new Date holding the current millisecond on each call.
		return new Date();
	}
}
