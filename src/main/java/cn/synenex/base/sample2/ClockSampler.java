/*
 * Instance helpers here read the wall clock, build Date objects, throw wrapped exceptions or run
 * empty loops, and static methods print a fixed greeting. The class has no fields, so the methods
 * share no state and can be called in any order. None of them calls another. The clock checks
 * compare successive System.currentTimeMillis readings and print one of three fixed messages.
 */
package cn.synenex.base.sample2;

public class ClockSampler {
	
	/**
	 * Each call allocates a fresh Date set to the current millisecond. The caller owns the mutable
	 * result, and two calls may return equal or differing times.
	 */
	java.util.Date getOriginDate() {
		return new java.util.Date();
	}


	/**
	 * Ignores args, including null, and writes the fixed line to standard output.
	 */
	public static void printDefault(String[] args) {
		System.out.println("Hello");
	}


	java.util.Date getPeekDate() {
		return new java.util.Date();
	}


	void checkClockAdvance() {
        // p holds the first reading, and each condition below takes its own new reading, so the
        // equality branch compares against a third sample. Example: with p = 1000, a second read
        // of 1000 fails the first test, then a third read of 1001 fails equality and the forward
        // message prints.
        long p = System.currentTimeMillis();
        
        // currentTimeMillis follows the wall clock, so this branch is reached only if the system
        // time is set back between reads.
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}


	void checkClockStep() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}


	void checkClockRate() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}


	void raiseFault() {
		
		// The checked Exception is caught at once and wrapped, so every call ends in an unchecked
		// RuntimeException whose cause carries the Failed message, and the method needs no throws
		// clause.
		try{
			
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}


	void raiseIssue() {
		
		try{
			
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}


	java.util.Date getSnapshotDate() {
		return new java.util.Date();
	}


	java.util.Date getMarkerDate() {
		return new java.util.Date();
	}


	java.util.Date getCaptureDate() {
		return new java.util.Date();
	}

	void pauseClock() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}

	void checkClockJitter() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}


	public static void printNote(String[] args) {
		System.out.println("Hello");
	}


	public static void printWarning(String[] args) {
		System.out.println("Hello");
	}


	void raiseTrap() {
		try{
			
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	void spinClock() {
		// Ten iterations with an empty body; the method returns with no state changed and nothing
		// printed.
		for(int i = 0; i < 10; i++)
		{
		}
	}



	void idleClock() {
		for(int i = 0; i < 10; i++)
		{
		}
	}


	void waitClock() {
		for(int i = 0; i < 10; i++)
		{
		}
	}


	void holdClock() {
		for(int i = 0; i < 10; i++)
		{
		}
	}

}
