/*
 * Bundles field-free helpers that run independently. Static greeters print Hello, and clock checks
 * read the system clock up to three times per call. Date getters capture now, throwers end in a
 * wrapped exception, and idle loops only count.
 */
package cn.synenex.base.diagnostics;

import java.util.Date;

public class DiagnosticsC 
{
  /**
   * Prints one line per call regardless of args.
   */
  public static void sayHello(String[] args) 
  {
    System.out.println("Hello");
  }

  void checkClock()
  {
    // Exactly one of the three messages prints per call, since the if, else-if and else chain
    // picks a single branch.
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


  /**
   * The returned Date is independent of earlier results, as each call constructs a new one.
   */
  Date currentDate() 
  {
       return new Date();
  }


  /**
   * A RuntimeException built from a cause takes that cause's toString as its message. Here the
   * message reads java.lang.Exception: Failed, and a stack trace shows both exceptions.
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


  public static void sayHelloTwo(String[] args) 
  {
    System.out.println("Hello");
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


  Date currentDateTwo() 
  {
       return new Date();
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

  public static void sayHelloThree(String[] args) 
  {
    System.out.println("Hello");
  }

  void checkClockThree()
  {
    // Each call takes its own startTime, so separate calls never see each other's readings.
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


  Date currentDateThree() 
  {
       return new Date();
  }


  Date currentDateFour() 
  {
       return new Date();
  }


  public static void sayHelloFour(String[] args) 
  {
    System.out.println("Hello");
  }

  public static void sayHelloFive(String[] args) 
  {
    System.out.println("Hello");
  }

  void idleLoop()
  {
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


  void idleLoopFour()
  {
    for (int i = 0; i < 10; i++)
    {
        // Do nothing
    }
  }


  void idleLoopFive()
  {
    // Ten empty iterations; with nothing in the body, the method returns with no effect beyond the
    // time spent.
    for (int i = 0; i < 10; i++)
    {
        // Do nothing
    }
  }


  
}
