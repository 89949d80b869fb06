/*
 * Offers independent helpers with no instance state, so each can be invoked by itself and in any
 * order: unchecked rethrows of a checked failure, static greeting printers, empty counting loops,
 * factories for the current Date and comparisons of repeated clock readings.
 */
package cn.synenex.base.filler;

import java.util.Date;

public class FillerThree {
    	
    /**
     * Throwing a checked Exception inside try and wrapping it in the catch means callers see only
     * a RuntimeException, with the original available from getCause().
     */
    void rethrowFailure1()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void emptyLoop1() {
    	for(int i = 0; i < 10; i++) {
    	}
    }
    
    /**
     * Static and stateless; args is ignored, so any array, including null, gives the same "Hello"
     * line.
     */
    public static void printHello1(String[] args) {
		System.out.println("Hello");
	}
    
    void rethrowFailure2()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void emptyLoop2() {
    	for(int i = 0; i < 10; i++) {
    	}
    }
    
    public static void printHello2(String[] args) {
		System.out.println("Hello");
	}
    
    void rethrowFailure3()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void emptyLoop3() {
    	for(int i = 0; i < 10; i++) {
    	}
    }
    
    public static void printHello3(String[] args) {
		System.out.println("Hello");
	}
    
    void rethrowFailure4()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void emptyLoop4() {
    	for(int i = 0; i < 10; i++) {
    	}
    }
    
    public static void printHello4(String[] args) {
		System.out.println("Hello");
	}
    
    void emptyLoop5() {
    	for(int i = 0; i < 10; i++) {
    	}
    }
    
    public static void printHello5(String[] args) {
		System.out.println("Hello");
	}
    
    /**
     * Creates a new Date from the current system time on each call; nothing is cached.
     */
    Date currentDate1(){
        return new Date();
    }
    
    
    /**
     * A wall-clock step backwards between the first and second readings prints the first message;
     * equality needs the third reading to match the first.
     */
    void checkClockOrder1(){
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    
    
    void checkClockOrder2(){
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    
    Date currentDate2() {
        return new Date();
    }
    
    Date currentDate3() {
        return new Date();
    }
    
    Date currentDate4() {
        return new Date();
    }
    
}
