/*
 * Holds independent package-private and static helpers with no fields, so calls share no state and
 * need no order: wrappers that turn a checked exception into an unchecked one, factories for the
 * current time, printers of a fixed greeting, comparisons of two clock readings, and loops with
 * empty bodies.
 */
package cn.synenex.base.filler;

import java.util.Date;

public class FillerFive {
    	
    /**
     * Never returns normally: the caught Exception is wrapped, so callers get a RuntimeException
     * whose cause carries the message "Failed", and no throws clause is needed.
     */
    void rethrowFailure1()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
        
    /**
     * Each call allocates a fresh, mutable Date holding the wall-clock time at that instant, so no
     * two callers share one object.
     */
    Date currentDate1()  {
        return new Date();
    }
    
    public static void printHello1(String[] args) {
		System.out.println("Hello");
	}
    
    public static void printHello2(String[] args) {
		System.out.println("Hello");
	}
    
    /**
     * Each condition reads the clock again, so the two tests compare against different readings;
     * the first message appears only if the wall clock was set back between reads.
     */
    void checkClockOrder1() {
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    
    Date currentDate2()  {
        return new Date();
    }
    
    Date currentDate3()  {
        return new Date();
    }
    
    
    
    Date currentDate4()  {
        return new Date();
    }
    
    void checkClockOrder2() {
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void rethrowFailure2()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void rethrowFailure3()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void rethrowFailure4()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public static void printHello3(String[] args) {
		System.out.println("Hello");
	}
    
    public static void printHello4(String[] args) {
		System.out.println("Hello");
	}
    
    public static void printHello5(String[] args) {
		System.out.println("Hello");
	}
    
    Date currentDate5()  {
        return new Date();
    }
    
    /**
     * Runs i from 0 to 9 with no body, so nothing is changed or returned.
     */
    void emptyLoop1() {
    	for(int i = 0; i < 10; i++) {
    	}
    }
    
    void emptyLoop2() {
    	for(int i = 0; i < 10; i++) {
    	}
    }
    
    void emptyLoop3() {
    	for(int i = 0; i < 10; i++) {
    	}
    }
    
    void emptyLoop4() {
    	for(int i = 0; i < 10; i++) {
    	}
    }
}
