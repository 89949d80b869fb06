/*
 * Collects instance helpers and static greeting printers. No method reads or writes a field, so
 * calls can come in any order and on any instance. Failure helpers turn a checked Exception into
 * an unchecked RuntimeException, date helpers return the current instant as a new Date, and loop
 * helpers do nothing observable. The five clock helpers print one of three messages, depending on
 * how later readings of currentTimeMillis compare with the first.
 */
package cn.synenex.base.demo8;

import java.util.Date;

public class DemoRunner {

	void throwFailure() {
		try {
			// The checked Exception is thrown and caught in the same method, so it never escapes
			// as it is. The RuntimeException that is rethrown holds it as its cause.
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void printGreeting(String[] args) {
		System.out.println("Hello");
	}

	public static void printHello(String[] args) {
		System.out.println("Hello");
	}

	void checkClock() {
		// t fixes the reference instant. Each comparison below takes a new reading against it
		// instead of reusing one value.
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			// This branch runs only when the third reading still equals t, for example when t and
			// both rereads are 5000.
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date currentDate() {
		return new Date();
	}

	void spinLoop() {
		// Runs ten iterations, i from 0 to 9, with nothing in the body and no result.
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
		}
	}

	public static void sayHello(String[] args) {
		// Ignores args entirely and prints one line to standard output.
		System.out.println("Hello");
	}

	void rethrowFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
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

	Date currentTime() {
		// The Date holds the milliseconds since the epoch taken when it is constructed, so two
		// calls a millisecond apart give values that differ by one.
		return new Date();
	}

	void countLoop() {
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
		}
	}

	void idleLoop() {
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
		}
	}

	public static void sayHi(String[] args) {
		System.out.println("Hello");
	}

	Date todayDate() {
		return new Date();
	}

	public static void printWelcome(String[] args) {
		System.out.println("Hello");
	}

	void monitorClock() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date nowDate() {
		return new Date();
	}

}
