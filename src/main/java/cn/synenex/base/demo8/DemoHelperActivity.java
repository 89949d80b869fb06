/*
 * An Android activity that shows one layout when it is created. onCreate calls none of the other
 * members. Those members throw a wrapped RuntimeException, return a new Date for the current
 * instant, print a fixed greeting, run empty ten-step loops, or compare successive clock readings
 * and print one of three messages.
 */
package cn.synenex.base.demo8;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class DemoHelperActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The framework requires the superclass onCreate to run before the content is set. Leaving
		// it out makes Android throw SuperNotCalledException.
		super.onCreate(savedInstanceState);
		// Inflates the layout resource and makes it this activity's content view. The resource
		// must exist in the imported R class or the build fails.
		setContentView(R.layout.junk_cn_synenex_base_n13_activity_a0);
	}

	void throwFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			// Wrapping keeps the method free of a throws clause. Callers reach the original
			// Exception through getCause.
			throw new RuntimeException(e);
		}
	}

	void rethrowFailure() {
		try {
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
		long t = System.currentTimeMillis();
		// There are three separate clock reads. If the millisecond ticks between the second and
		// third, neither the less-than nor the equality test matches and the forward message
		// prints.
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date currentDate() {
		// Each call allocates a new Date, so one caller changing its result does not affect
		// another.
		return new Date();
	}

	public static void sayHello(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHi(String[] args) {
		System.out.println("Hello");
	}

	void failWithCause() {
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

	Date currentTime() {
		return new Date();
	}

	public static void greetUser(String[] args) {
		System.out.println("Hello");
	}

	Date todayDate() {
		return new Date();
	}

	public static void printWelcome(String[] args) {
		System.out.println("Hello");
	}

	Date nowDate() {
		return new Date();
	}

	public static void printHi(String[] args) {
		System.out.println("Hello");
	}

	void spinLoop() {
		// Counts i from 0 to 9 with an empty body. It leaves no state behind and returns after ten
		// checks.
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
		}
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

	void waitLoop() {
		for (int i = 0; i < 10; i++) {
			// Intentionally empty.
		}
	}
}
