/*
 * An Android activity whose only lifecycle work is showing its layout in onCreate. The remaining
 * members stand alone and share no state. Several failure methods each end in a RuntimeException
 * wrapping a checked Exception, and two date methods return the current time. Greeting methods
 * print Hello, loop methods count to ten and do nothing, and three clock methods compare fresh
 * clock readings against a first one and print the outcome.
 */
package cn.synenex.base.demo8;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class DemoRunnerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The superclass must run first so the activity is fully set up before content is
		// attached. Without it, Android throws SuperNotCalledException.
		super.onCreate(savedInstanceState);
		// Sets the view hierarchy from the layout resource. A missing resource id breaks
		// compilation against R.
		setContentView(R.layout.junk_cn_synenex_base_n13_activity_b1);
	}

	void throwFailure() {
		try {
			// Because the throw is caught right away, control never leaves the try block normally.
			// Every call ends in the rethrown RuntimeException.
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void printGreeting(String[] args) {
		System.out.println("Hello");
	}

	void checkClock() {
		long t = System.currentTimeMillis();
		// Each test below takes its own reading. If t is 2000 and the readings are 2000 and then
		// 2001, the forward message prints even though the first comparison saw no change.
		if (System.currentTimeMillis() < t) {
			// This branch is reached only if the system clock was moved backwards after t was
			// read.
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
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

	void spinLoop() {
		// The loop bound is fixed at 10, so the cost is constant and nothing depends on the
		// counter after the loop ends.
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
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

	void rethrowFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void failWithCause() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void raiseFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date currentDate() {
		// Each call returns a separate object, so two results are never the same instance even
		// when they hold equal times.
		return new Date();
	}

	Date currentTime() {
		return new Date();
	}

	public static void printHello(String[] args) {
		// The args parameter is ignored. Passing null or an empty array prints the same greeting.
		System.out.println("Hello");
	}

	void countLoop() {
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
		}
	}

	public static void sayHello(String[] args) {
		System.out.println("Hello");
	}

	void idleLoop() {
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
		}
	}

	public static void sayHi(String[] args) {
		System.out.println("Hello");
	}

	void waitLoop() {
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
		}
	}

	/**
	 * Same pattern as throwFailure. The message Failed survives only as the cause's message, not
	 * as the RuntimeException's own.
	 */
	void throwError() {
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

	void signalFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
