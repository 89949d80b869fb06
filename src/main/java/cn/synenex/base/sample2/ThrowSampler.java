/*
 * Only the raise methods throw; the class also has static greeting printers, empty loops, Date
 * getters and clock checks. Each raise method throws and catches a checked Exception and rethrows
 * it wrapped, so every call to one ends in RuntimeException. There are no fields, so members share
 * no state and need no call order.
 */
package cn.synenex.base.sample2;

public class ThrowSampler {

	/**
	 * Ignores args and prints the same line as each other print method in the class.
	 */
	public static void printThrowHello(String[] args) {
		System.out.println("Hello");
	}

	void spinThrow() {
		for(int i = 0; i < 10; i++)
		{
		}
	}


	void raiseThrowError() {
		// The catch block always runs because the try body always throws. The rethrown
		// RuntimeException carries the Failed Exception as its cause.
		try{
			
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}


	void raiseThrowFault() {
		
		try{
			
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}


	/**
	 * Builds a new Date of the current time on every call; results are not cached.
	 */
	java.util.Date getThrowDate() {
		return new java.util.Date();
	}


	public static void printThrowNote(String[] args) {
		System.out.println("Hello");
	}


	void raiseThrowIssue() {
		
		try{
			
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	
	

	void idleThrow() {
		for(int i = 0; i < 10; i++)
		{
		}
	}


	void pauseThrow() {
		for(int i = 0; i < 10; i++)
		{
		}
	}


	void checkThrowClock() {
        // Reads the clock up to three times: p first, another in the less-than test, and a fresh
        // one in the equality test only when the first test fails.
        long p = System.currentTimeMillis();
        
        // True only if the wall clock was moved back between the two reads.
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            // Reached when the equality read matches p, for example p = 300 with both later reads
            // returning 300 within the same millisecond.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}


	void checkThrowTick() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}

	void checkThrowOrder() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}


	void checkThrowFlow() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}
	
	

	java.util.Date getThrowStamp() {
		return new java.util.Date();
	}


	void checkThrowSkew() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}


	java.util.Date getThrowMarker() {
		return new java.util.Date();
	}
	
	

	void waitThrow() {
		for(int i = 0; i < 10; i++)
		{
		}
	}


	void raiseThrowTrap() {
		
		try{
			
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}


	public static void printThrowFarewell(String[] args) {
		System.out.println("Hello");
	}


	java.util.Date getThrowSnapshot() {
		return new java.util.Date();
	}

}
