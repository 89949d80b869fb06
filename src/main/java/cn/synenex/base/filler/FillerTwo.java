/*
 * Supplies freestanding helpers with no fields between them, so no call depends on another:
 * rethrow wrappers that always end in an unchecked exception, loops that only count, static
 * greeting printers, factories for the current Date and comparisons of successive clock readings.
 */
package cn.synenex.base.filler;

import java.util.Date;

public class FillerTwo {
    	
    /**
     * The catch wraps the just-thrown Exception, so callers receive a RuntimeException whose cause
     * has the message "Failed"; control never falls out of the method.
     */
    void rethrowFailure1()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Counts from 0 while i is below 10, stopping after ten passes; the body is empty, so nothing
     * is affected.
     */
    void emptyLoop1() {
    	for(int i = 0; i < 10; i++) {
    	}
    }
    
    /**
     * Static; args is not read, so null or empty input is fine, and each call writes "Hello" plus
     * a line separator to standard output.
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
    
    public static void printHello3(String[] args) {
		System.out.println("Hello");
	}
    
    public static void printHello4(String[] args) {
		System.out.println("Hello");
	}
    
    public static void printHello5(String[] args) {
		System.out.println("Hello");
	}
    
    /**
     * A new Date per call, holding the current wall-clock milliseconds; callers never share an
     * instance.
     */
    Date currentDate1(){
        return new Date();
    }
    
    /**
     * Trace: time = 3000; a later read of 2999 means the wall clock was set back and prints the
     * first line; reads 3000 then 3000 print the second; reads 3000 then 3002 print the third,
     * since each condition samples the clock anew.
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
    
    void checkClockOrder3(){
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void checkClockOrder4(){
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void checkClockOrder5(){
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
    
    Date currentDate5() {
        return new Date();
    }
           
}
