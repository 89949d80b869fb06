/*
 * Groups self-contained helpers with no fields and no calls between them. Static greeters print a
 * fixed line, and clock checks compare fresh reads of the system clock. Date getters capture the
 * present instant, wrappers always throw an unchecked exception, and idle loops only count.
 */
package cn.synenex.base.diagnostics;

import java.util.Date;

public class DiagnosticsA 
{
  /**
   * The args array is never read, so an empty array or null behaves the same; the only effect is
   * Hello plus a line separator on System.out.
   */
  public static void sayHello(String[] args) 
  {
    System.out.println("Hello");
  }

  /**
   * This method cannot return normally: the checked Exception is caught at once and rethrown
   * unchecked, so no throws clause is needed, and getCause() yields the original with message
   * Failed.
   */
  void throwWrapped()
  {
      try 
      {
        throw new Exception("Failed");
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
  }


  void throwWrappedTwo()
  {
      try 
      {
        throw new Exception("Failed");
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
  }


  public static void sayHelloTwo(String[] args) 
  {
    System.out.println("Hello");
  }

  void checkClock()
  {
    // Only this first read is stored, and each test below reads the clock again; with startTime
    // 1000 and later reads of 1000 then 1001, neither test holds and the forward message prints.
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime)
    {
        System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == startTime)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }


  public static void sayHelloThree(String[] args) 
  {
    System.out.println("Hello");
  }

  /**
   * Each call makes a new mutable Date set to the milliseconds since the epoch at construction.
   */
  Date currentDate() 
  {
       return new Date();
  }


  public static void sayHelloFour(String[] args) 
  {
    System.out.println("Hello");
  }

  Date currentDateTwo() 
  {
       return new Date();
  }


  void throwWrappedThree()
  {
      try 
      {
        throw new Exception("Failed");
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
  }


  Date currentDateThree() 
  {
       return new Date();
  }


  public static void sayHelloFive(String[] args) 
  {
    System.out.println("Hello");
  }

  public static void sayHelloSix(String[] args) 
  {
    System.out.println("Hello");
  }

  public static void sayHelloSeven(String[] args) 
  {
    System.out.println("Hello");
  }

  void checkClockTwo()
  {
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime)
    {
        System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == startTime)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void sayHelloEight(String[] args) 
  {
    System.out.println("Hello");
  }

  void checkClockThree()
  {
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime)
    {
        System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == startTime)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  void idleLoop()
  {
    // Ten passes, i from 0 to 9, with an empty body, so the call changes no state.
    for (int i = 0; i < 10; i++)
    {
        // Do nothing
    }
  }


  void idleLoopTwo()
  {
    for (int i = 0; i < 10; i++)
    {
        // Do nothing
    }
  }


  void idleLoopThree()
  {
    for (int i = 0; i < 10; i++)
    {
        // Do nothing
    }
  }


  
}
