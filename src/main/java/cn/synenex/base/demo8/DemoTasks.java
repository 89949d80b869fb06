/*
 * Holds stateless instance helpers and static greeting printers that can be called in any order.
 * Failure methods wrap a thrown checked Exception in a RuntimeException. Date methods return the
 * current time as a new object, and loop methods count to ten without effect. Three clock methods
 * compare fresh readings of currentTimeMillis with a saved one and print the result.
 */
package cn.synenex.base.demo8;

import java.util.Date;

public class DemoTasks {
	void spinLoop() {
		// Iterates ten times, i from 0 to 9. The empty body means the only work is the counter
		// test and increment.
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
		}
	}

	public static void printGreeting(String[] args) {
		// Does not touch args. It prints one fixed line on every call.
		System.out.println("Hello");
	}

	void throwFailure() {
		// Every call raises a RuntimeException whose cause is the checked Exception with message
		// Failed. The method never returns normally.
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

	void rethrowFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void idleLoop() {
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
		}
	}

	void waitLoop() {
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
		}
	}

	Date currentDate() {
		// Returns a new Date each time, so callers own their result and may change it.
		return new Date();
	}

	void checkClock() {
		// t is taken once and then compared with two further readings. Readings of t equal to
		// 3000, then 3000, then 3001 produce the forward message.
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public static void printHello(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHi(String[] args) {
		System.out.println("Hello");
	}

	Date currentTime() {
		return new Date();
	}

	public static void printWelcome(String[] args) {
		System.out.println("Hello");
	}

	void failWithCause() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void pauseLoop() {
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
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

	public static void greetUser(String[] args) {
		System.out.println("Hello");
	}

	Date todayDate() {
		return new Date();
	}

}
