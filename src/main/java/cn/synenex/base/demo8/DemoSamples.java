/*
 * Bundles instance helpers with no fields and three static printers. Failure methods each raise a
 * RuntimeException that wraps a checked Exception, and date methods each return a new Date. Loop
 * methods iterate ten times without effect, and checkClock prints how two later clock readings
 * relate to a first one.
 */
package cn.synenex.base.demo8;

import java.util.Date;

public class DemoSamples {
	void throwFailure() {
		// The checked Exception is wrapped so the method needs no throws clause. Callers see only
		// the unchecked RuntimeException.
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date currentDate() {
		// Allocates a new Date for the current millisecond on each call.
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
		// Ten passes, i from 0 to 9, with an empty body. The method returns nothing and changes
		// nothing.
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
		// The second and third readings are separate calls. A tick between them makes the equality
		// test fail even when the first comparison found no change, so the forward message prints.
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
		// Prints Hello whatever args holds, including null.
		System.out.println("Hello");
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

	public static void printHello(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello(String[] args) {
		System.out.println("Hello");
	}

	void stallLoop() {
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
		}
	}

	void throwError() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void signalFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
