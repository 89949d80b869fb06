/*
 * Fixed-output helpers with no fields: static print methods that each write one greeting line,
 * getters that each return a new Date of the current time, a clock check that prints one of three
 * messages, and empty ten-step loops.
 */
package cn.synenex.base.sample2;

public class DateSampler {

	public static void printHello(String[] args) {
		System.out.println("Hello");
	}

	void checkClockTick() {
        // The first test and the equality test each read the clock afresh. With p = 500, a second
        // read of 500 and a third of 501 end in the forward branch.
        long p = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < p) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == p) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
	}

	java.util.Date getSampleDate() {
		return new java.util.Date();
	}

	public static void printSample(String[] args) {
		System.out.println("Hello");
	}

	public static void printNotice(String[] args) {
		System.out.println("Hello");
	}

	java.util.Date getRecordDate() {
		return new java.util.Date();
	}

	public static void printAlert(String[] args) {
		System.out.println("Hello");
	}

	public static void printReport(String[] args) {
		System.out.println("Hello");
	}

	java.util.Date getStampDate() {
		return new java.util.Date();
	}

	java.util.Date getBaseDate() {
		return new java.util.Date();
	}

	java.util.Date getEpochDate() {
		return new java.util.Date();
	}

	java.util.Date getClockDate() {
		return new java.util.Date();
	}

	public static void printSummary(String[] args) {
		System.out.println("Hello");
	}

	public static void printDetails(String[] args) {
		System.out.println("Hello");
	}


	java.util.Date getRuntimeDate() {
		return new java.util.Date();
	}

	void spinSample() {
		// Runs ten empty iterations and returns with nothing changed.
		for(int i = 0; i < 10; i++)
		{
		}
	}

	void idleSample() {
		for(int i = 0; i < 10; i++)
		{
		}
	}

	void pauseSample() {
		for(int i = 0; i < 10; i++)
		{
		}
	}

	void waitSample() {
		for(int i = 0; i < 10; i++)
		{
		}
	}

	void busySample() {
		for(int i = 0; i < 10; i++)
		{
		}
	}

}
