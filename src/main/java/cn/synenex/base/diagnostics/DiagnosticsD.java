/*
 * Holds helpers without fields, each working alone. Clock checks test fresh system clock reads
 * against a stored first read, and date getters return the present instant. Throwers end with a
 * wrapped unchecked exception, greeters print Hello, and idle loops count. Calls may come in any
 * order, since nothing is shared.
 */
package cn.synenex.base.diagnostics;

import java.util.Date;

public class DiagnosticsD {
  

  Date currentDate() 
  {
       // A new Date each time, so the value is the construction instant in milliseconds since the
       // epoch.
       return new Date();
  }


  /**
   * This method always ends by throwing. Wrapping the checked Exception means the signature needs
   * no throws clause, and callers catching RuntimeException can reach the original via getCause().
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

  void checkClock()
  {
    // Stored once; the tests below read the clock anew rather than reuse a second stored value.
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime)
    {
        // Runs when the second read is below startTime, for example startTime 8000 and a read of
        // 7995 after the system clock is set back.
        System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == startTime)
    {
      // Reached only if the second read was at least startTime and the third read equals it
      // exactly.
      System.out.println("Time stood still!");
    }
    else
    {
      // This is the default branch; whichever branch runs, exactly one line is printed per call.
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

  void idleLoopTwo()
  {
    // Bounded at ten passes with an empty body, so it always terminates.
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

  /**
   * args may be empty or null, since the body never touches it.
   */
  public static void sayHello(String[] args) 
  {
    System.out.println("Hello");
  }

  void idleLoopFive()
  {
    for (int i = 0; i < 10; i++)
    {
        // Do nothing
    }
  }

  Date currentDateTwo() 
  {
       // Successive calls may return Dates equal in value when they fall in the same millisecond,
       // though the objects differ.
       return new Date();
  }

  void checkClockSix()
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

  void checkClockSeven()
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

  void checkClockEight()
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
    // Counts 0 to 9 and returns without side effects.
    for (int i = 0; i < 10; i++)
    {
        // Do nothing
    }
  }


  
}
