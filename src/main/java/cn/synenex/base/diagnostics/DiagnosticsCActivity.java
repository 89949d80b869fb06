/*
 * Defines an Android screen that, on creation, lets the base Activity restore any saved state and
 * then displays a fixed layout. The remaining methods use no instance state, and nothing here
 * calls them. They print a greeting, return the current Date, throw a wrapped exception, compare
 * successive clock reads or run empty loops.
 */
package cn.synenex.base.diagnostics;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class DiagnosticsCActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Android throws if a subclass omits this call. savedInstanceState is null on first launch and
    // carries saved state when the screen is recreated.
    super.onCreate(savedInstanceState);
    // Views of the inflated layout become reachable through findViewById only once this has run.
    setContentView(R.layout.junk_cn_synenex_base_b1_activity_b1);
  }



  /**
   * The method is static and independent of the Activity, so it can be called without a live
   * screen.
   */
  public static void sayHello(String[] args) 
  {
    System.out.println("Hello");
  }



  Date currentDate() 
  {
       return new Date();
  }


  public static void sayHelloTwo(String[] args) 
  {
    System.out.println("Hello");
  }


  /**
   * Since the try block always throws, the catch always runs and replaces the checked exception
   * with an unchecked one holding it as cause.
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
    // Up to three separate clock reads take place here: this one, one for the less-than test and,
    // if that fails, one for the equality test.
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime)
    {
        // This is possible when the wall clock is adjusted backward between the first two reads.
        System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == startTime)
    {
      // Needs the third read to land in the very millisecond of startTime.
      System.out.println("Time stood still!");
    }
    else
    {
      // Taken whenever the second read was not below startTime and the third differs from it, for
      // example startTime 2000, then reads of 2000 and 2001.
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


  Date currentDateTwo() 
  {
       return new Date();
  }

  public static void sayHelloThree(String[] args) 
  {
    System.out.println("Hello");
  }

  Date currentDateThree() 
  {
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


  public static void sayHelloFour(String[] args) 
  {
    System.out.println("Hello");
  }


  void idleLoop()
  {
    // The loop bound is fixed at ten, so the call takes the same number of passes every time.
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


  


}
