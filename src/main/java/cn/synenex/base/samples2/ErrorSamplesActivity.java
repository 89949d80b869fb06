/*
 * An Android Activity that shows a fixed layout when created and also carries stateless helpers.
 * The helpers print how fresh clock readings compare with a start reading, count through empty
 * loops, throw a wrapped RuntimeException, print a fixed line from static methods, or return the
 * current time. Only onCreate is tied to the Android lifecycle. The helpers read no Activity
 * state, so they give the same results before or after creation.
 */
package cn.synenex.base.samples2;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class ErrorSamplesActivity extends Activity {
    @Override
    protected void onCreate(Bundle icicle) {
        // Must run before any other work here, or Android raises SuperNotCalledException for the
        // Activity.
        super.onCreate(icicle);
        // Sets R.layout.junk_cn_synenex_base_db29_activity_b1 as this Activity's whole content
        // view.
        setContentView(R.layout.junk_cn_synenex_base_db29_activity_b1);
    }
	
	void checkClockFlow() {
		// Later branches read the clock again instead of reusing one value, so the printed line
		// reflects up to three readings.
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

	void spinLoop() {
		// Loops i from 0 to 9 with an empty body; returns with nothing changed.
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

	void pauseLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void raiseWrapped() {
		try {
			throw (new Exception("Failed"));
		} catch (Exception inner) {
			// Wraps the caught Exception as its cause, so every call ends with an unchecked
			// RuntimeException.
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
		System.out.println("Hello");
	}

	static public void printFarewell(String arguments[]) {
		// Prints "Hello" whatever the name suggests; arguments is never read, so null is accepted.
		System.out.println("Hello");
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
		// A reading below start means the wall clock moved backward between reads;
		// System.currentTimeMillis gives no ordering guarantee.
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date currentDate() {
		return new Date();
	}

	Date todayDate() {
		// Each call builds a separate Date, so callers may change it without affecting others.
		return new Date();
	}
}
