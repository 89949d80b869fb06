/*
 * Gathers stateless instance helpers that return the current time as a new Date, print how fresh
 * clock readings compare with a start reading, count through empty loops, or throw a wrapped
 * RuntimeException, plus static single-line printers. The methods share no state and do not call
 * each other, so each behaves the same whatever ran before it. Values returned or printed vary
 * only with the moment of the call.
 */
package cn.synenex.base.samples2;

import java.util.Date;

public class DateSamples {
	Date currentDate() {
		// Each call returns a separate Date, so two results compare equal only if built in the
		// same millisecond.
		return new Date();
	}

	Date todayDate() {
		return new Date();
	}

	Date dateSnapshot() {
		return new Date();
	}

	Date dateCopy() {
		return new Date();
	}

	Date timestampNow() {
		// Same construction as the other Date methods here; the result reflects the time at this
		// call.
		return new Date();
	}

	Date dateStamp() {
		return new Date();
	}

	void checkClockOrder() {
		long start = System.currentTimeMillis();
		// The < test uses a new reading, not start, so a backward clock step between the two calls
		// lands here.
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockFlow() {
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
		// Counts i from 0 to 9 with nothing in the body and leaves no state behind.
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
			throw (new Exception("Failed"));
		} catch (Exception inner) {
			// Always thrown; its message is "java.lang.Exception: Failed" because the constructor
			// copies the cause's toString.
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
		// Writes "Hello" and a line separator to System.out regardless of arguments.
		System.out.println("Hello");
	}
}
