/*
 * Defines an Android screen whose lifecycle work is all in onCreate, which hands state restoration
 * to the base Activity and then shows a fixed layout. The other methods touch no Activity state,
 * and onCreate calls none of them. They return new Date objects, throw a wrapped exception, print
 * a greeting, compare clock reads or run empty loops.
 */
package cn.synenex.base.diagnostics;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class DiagnosticsAActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The superclass call is mandatory, since Android throws if onCreate skips it.
    // savedInstanceState is null on a first launch and holds prior state when the system recreates
    // the screen.
    super.onCreate(savedInstanceState);
    // Inflates the referenced layout and makes it the window content; view lookups by id work only
    // after this point.
    setContentView(R.layout.junk_cn_synenex_base_b1_activity_a0);
  }




  /**
   * A new Date per call means a caller may change the returned object without affecting any other
   * caller.
   */
  Date currentDate() 
  {
       return new Date();
  }

  Date currentDateTwo() 
  {
       return new Date();
  }

  Date currentDateThree() 
  {
       return new Date();
  }

  Date currentDateFour() 
  {
       return new Date();
  }

  Date currentDateFive() 
  {
       return new Date();
  }

  /**
   * The catch always runs because its own try throws, so every call ends with a RuntimeException
   * whose cause is the Exception carrying Failed.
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


  void throwWrappedSix()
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


  void throwWrappedSeven()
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


  public static void sayHello(String[] args) 
  {
    System.out.println("Hello");
  }

  void checkClock()
  {
    // The three branches do not split one measurement: startTime is compared against two different
    // later reads, one per test.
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

  void idleLoop()
  {
    // The counter is local and the body empty, so ten passes leave nothing behind.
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
    for (int i = 0; i < 10; i++)
    {
        // Do nothing
    }
  }


  


}
