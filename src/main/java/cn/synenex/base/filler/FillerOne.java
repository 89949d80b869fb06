/*
 * Gathers self-contained helpers that touch no fields, so callers need no setup and no call order:
 * methods that always end by throwing an unchecked wrapper of a checked exception, static printers
 * of a fixed line, loops that only count, a factory for the current Date, and checks comparing
 * wall-clock readings taken moments apart.
 */
package cn.synenex.base.filler;

import java.util.Date;

public class FillerOne {
            
    /**
     * The checked Exception is caught right where it is thrown and rethrown as its cause inside a
     * RuntimeException, so the signature needs no throws clause and no call returns.
     */
    void rethrowFailure1()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Loops ten times, i going 0 through 9, with nothing in the body; no result or side effect
     * comes out.
     */
    void emptyLoop1() {
    	for(int i = 0; i < 10; i++) {
    	}
    }
    
    /**
     * Prints "Hello" followed by a line separator to standard output; args may be null or empty
     * because it is never read.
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
    
    void rethrowFailure5()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void emptyLoop5() {
    	for(int i = 0; i < 10; i++) {
    	}
    }
    
    /**
     * Builds a new Date from the current wall-clock milliseconds on each call, so repeated calls
     * yield separate objects.
     */
    Date currentDate1(){
        return new Date();
    }
    
    void emptyLoop6() {
    	for(int i = 0; i < 10; i++) {
    	}
    }
    
    /**
     * The clock is sampled three times: once into time and once in each condition. Because
     * System.currentTimeMillis follows the wall clock, a clock set back makes the first test true;
     * otherwise equality needs the third sample to match the first.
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
    
    void emptyLoop7() {
    	for(int i = 0; i < 10; i++) {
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
           
}
