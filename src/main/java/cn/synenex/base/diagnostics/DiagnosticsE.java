/*
 * Gathers field-free helpers that do not call one another. Static greeters print Hello, and
 * throwers rethrow a checked exception as unchecked. Date getters capture now, clock checks
 * compare successive clock reads, and idle loops count to ten.
 */
package cn.synenex.base.diagnostics;

import java.util.Date;

public class DiagnosticsE 
{

  public static void sayHello(String[] args) 
  {
    // Writes one line to standard output; the args parameter has no influence.
    System.out.println("Hello");
  }

  /**
   * The wrapping is what lets a checked Exception leave a method without a throws clause; the
   * message Failed stays on the cause.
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


  Date currentDate() 
  {
       // The Date holds the current time at creation and is mutable, so callers sharing it would
       // see each other's changes.
       return new Date();
  }

  void idleLoop()
  {
    // i runs 0 through 9 and is discarded on return.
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


  void checkClock()
  {
    long startTime = System.currentTimeMillis();

    // With startTime 3000 and a read of 3000 here, this test fails and control moves to a fresh
    // equality read.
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
    for (int i = 0; i < 10; i++)
    {
        // Do nothing
    }
  }


  public static void sayHelloThree(String[] args) 
  {
    System.out.println("Hello");
  }

  Date currentDateTwo() 
  {
       return new Date();
  }

  Date currentDateThree() 
  {
       return new Date();
  }


  void throwWrappedFour()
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


  void throwWrappedFive()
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


  public static void sayHelloFour(String[] args) 
  {
    System.out.println("Hello");
  }

  void idleLoopSix()
  {
    // Ten passes with an empty body and no result.
    for (int i = 0; i < 10; i++)
    {
        // Do nothing
    }
  }


  
}
