/*
 * Collects stateless helpers with no fields. Greeters print Hello, and clock checks compare the
 * system clock against a stored first read. Date getters return the present instant, wrapped
 * throwers always fail with an unchecked exception, and idle loops count to ten. No method calls
 * another, so each runs in isolation.
 */
package cn.synenex.base.diagnostics;

import java.util.Date;

public class DiagnosticsB 
{

  void checkClock()
  {
    // currentTimeMillis follows the wall clock, which can be set back; with startTime 5000 and a
    // next read of 4990, the first test holds and the time travelling line prints.
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime)
    {
        System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == startTime)
    {
      // Reached when the first fresh read was not below startTime and a further read, the third
      // overall, still equals startTime.
      System.out.println("Time stood still!");
    }
    else
    {
      // This is the fallback branch; it also runs when the clock matched startTime on the second
      // read but moved on by the third.
      System.out.println("Ok, time still moving forward");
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


  /**
   * The method is static, so no instance is needed, and args is never read.
   */
  public static void sayHello(String[] args) 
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


  public static void sayHelloTwo(String[] args) 
  {
    System.out.println("Hello");
  }

  public static void sayHelloThree(String[] args) 
  {
    System.out.println("Hello");
  }

  /**
   * The Date reflects the moment of construction, not the moment a caller later reads it.
   */
  Date currentDate() 
  {
       return new Date();
  }


  /**
   * Throwing inside its own try guarantees the catch runs, and the catch rethrows, so the method
   * only ever completes by throwing.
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


  public static void sayHelloFour(String[] args) 
  {
    System.out.println("Hello");
  }

  public static void sayHelloFive(String[] args) 
  {
    System.out.println("Hello");
  }

  void checkClockFour()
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

  void checkClockFive()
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


  Date currentDateTwo() 
  {
       return new Date();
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


  Date currentDateThree() 
  {
       return new Date();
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
    // The loop ends after ten passes, when i reaches 10 and the condition fails.
    for (int i = 0; i < 10; i++)
    {
        // Do nothing
    }
  }


  
}
