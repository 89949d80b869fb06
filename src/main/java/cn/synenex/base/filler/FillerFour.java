/*
 * Provides standalone package-private and static helpers with no shared fields, so any one can be
 * called alone and in any order: exception wrappers that never return, factories for fresh Date
 * objects, static greeting printers, comparisons of successive clock readings and empty counting
 * loops.
 */
package cn.synenex.base.filler;

import java.util.Date;

public class FillerFour {
   
   /**
    * Counts i from 0 up to 9 and exits; with an empty body there is no side effect.
    */
   void emptyLoop1() {
    	for(int i = 0; i < 10; i++) {
    	}
    }
    
    /**
     * Throwing and catching in the same method converts the checked Exception into an unchecked
     * RuntimeException, keeping the original as its cause, so every call ends in that exception.
     */
    void rethrowFailure1()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * A new Date per call, set from the current wall clock; the caller owns it and may change it
     * freely.
     */
    Date currentDate1() {
        return new Date();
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
    
    Date currentDate2(){
        return new Date();
    }
    
    Date currentDate3(){
        return new Date();
    }
    
    /**
     * time holds the first reading, and each condition reads the clock again. With readings 5000
     * then 4999 the first message prints because the wall clock went back; with 5000, 5000, 5000
     * the second prints; with 5000, 5000, 5001 the third prints, since the equality test takes its
     * own reading.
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
    
    Date currentDate6() {
        return new Date();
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
    
    /**
     * Static and independent of instance state; the args array is never read, so null is accepted.
     */
    public static void printHello1(String[] args) {
		System.out.println("Hello");
	}
    
    Date currentDate7() {
        return new Date();
    }
    
    Date currentDate8() {
        return new Date();
    }
    
    public static void printHello2(String[] args) {
		System.out.println("Hello");
	}
    
    public static void printHello3(String[] args) {
		System.out.println("Hello");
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
    
}
