/*
 * Clock probes here each compare up to three System.currentTimeMillis readings and print a
 * verdict. The class also has getters that return a fresh Date of the current time, methods that
 * always throw a wrapped exception, static greeting printers and ten-step empty loops. With no
 * fields, calls are independent and may come in any order.
 */
package cn.synenex.base.sample2;

public class TimeProbe {
	
    /**
     * Returns a new Date per call, set to the millisecond of construction; callers own it and may
     * mutate it.
     */
    java.util.Date getCurrentDate() {
		return new java.util.Date();
	}

	void raiseFailure() {
		
		try{
			
			// Thrown and caught here so that it leaves as an unchecked RuntimeException with the
			// Failed Exception as its cause.
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public static void printHello(String[] args) {
		System.out.println("Hello");
	}


	java.util.Date getStartDate() {
		return new java.util.Date();
	}


	void checkTimeDirection() {
		
        // Each outcome prints exactly one line. Which line appears depends on readings taken at
        // different moments, so results can differ between runs.
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}


	void raiseError() {
		
		try{
			
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public static void printGreeting(String[] args) {
		System.out.println("Hello");
	}


	void compareClockTicks() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}


	void failWithException() {
		
		try{
			
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}


	java.util.Date getTimestamp() {
		return new java.util.Date();
	}

	public static void printBanner(String[] args) {
		System.out.println("Hello");
	}


	java.util.Date getSystemDate() {
		return new java.util.Date();
	}

	void verifyTimeMonotonic() {
        // Compares one baseline with up to two later reads in a single pass; results are not
        // repeated or recorded.
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}


	void checkClockSkew() {
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}

	java.util.Date getNowDate() {
		return new java.util.Date();
	}


	void triggerFailure() {
		try{
			
			throw new Exception("Failed");
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}


	void spinWait() {
		// Ten iterations with an empty body; returns with nothing changed.
		for(int i = 0; i < 10; i++)
		{
		}
	}


	void idleCycle() {
		for(int i = 0; i < 10; i++)
		{
		}
	}


	void pauseCycle() {
		for(int i = 0; i < 10; i++)
		{
		}
	}


	void busyWait() {
		for(int i = 0; i < 10; i++)
		{
		}
	}

}
