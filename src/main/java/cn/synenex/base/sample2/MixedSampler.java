/*
 * Unrelated helpers with no shared state: clock checks, getters that return a new Date, methods
 * that always throw a wrapped exception, static greeting printers and empty loops. Each clock
 * check compares successive currentTimeMillis values and prints one of three messages. No method
 * calls another, so the order of calls does not matter.
 */
package cn.synenex.base.sample2;

public class MixedSampler {
	
	void checkMixedClock() {
        // p is the baseline; the later comparisons each take their own reading rather than reusing
        // one value.
        long p = System.currentTimeMillis();
        
        // currentTimeMillis is wall-clock time, so only a backward adjustment of the system clock
        // can make a later read smaller than p.
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}

	void checkMixedOrder() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}


	/**
	 * Each call allocates its own mutable Date, so changing one result does not affect later
	 * calls.
	 */
	java.util.Date getMixedDate() {
		return new java.util.Date();
	}

	/**
	 * Static; args may be null or empty because it is never read.
	 */
	public static void printMixed(String[] args) {
		System.out.println("Hello");
	}

	void checkMixedFlow() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}


	public static void printMixedNote(String[] args) {
		System.out.println("Hello");
	}


	void raiseMixedError() {
		
		// Throwing and catching locally turns the checked Exception into an unchecked
		// RuntimeException. The original stays as the cause, so its Failed message appears in the
		// stack trace.
		try{
			
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}



	java.util.Date getMixedStamp() {
		return new java.util.Date();
	}


	void raiseMixedFault() {
		
		try{
			
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public static void printMixedAlert(String[] args) {
		System.out.println("Hello");
	}

	void checkMixedTick() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}

	void raiseMixedIssue() {
		
		try{
			
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	java.util.Date getMixedMarker() {
		return new java.util.Date();
	}


	void spinMixed() {
		// Loops ten times with an empty body and returns.
		for(int i = 0; i < 10; i++)
		{
		}
	}



	public static void printMixedBanner(String[] args) {
		System.out.println("Hello");
	}


	public static void printMixedGreeting(String[] args) {
		System.out.println("Hello");
	}


	void idleMixed() {
		for(int i = 0; i < 10; i++)
		{
		}
	}


	void checkMixedSkew() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}

	public static void printMixedFarewell(String[] args) {
		System.out.println("Hello");
	}


	void checkMixedSync() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}

}
