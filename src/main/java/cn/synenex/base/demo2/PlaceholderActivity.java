/*
 * Android Activity that shows a layout when it is created and also carries stateless helper
 * methods. These helpers are not lifecycle callbacks, so they run only when other code calls them.
 */
package cn.synenex.base.demo2;

import android.app.Activity;
import android.os.Bundle;

import com.synenex.english.R;

import java.util.Date;

public class PlaceholderActivity extends Activity {

    /**
     * The system calls this when it creates the Activity. savedInstanceState is null on a fresh
     * start and holds earlier saved state when the Activity is recreated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call here; if it is skipped, the framework throws
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // The layout ID comes from the R class imported from com.synenex.english, not from this
        // class's own package, so that resource has to exist there.
        setContentView(R.layout.junk_cn_synenex_base_bb27_activity_c2);

    }



    Date currentDate() { return new Date(); }
    /**
     * On Android, System.out output goes to logcat rather than to a console.
     */
    void checkClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void verifyClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void throwWrapped() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    void compareClock() { long currentTimeMillis = System.currentTimeMillis(); if (System.currentTimeMillis() < currentTimeMillis) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == currentTimeMillis) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void raiseError() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    public static void sayHello(String[] args) { System.out.println("Hello"); }
    void failWrapped() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    /**
     * Returns a new Date each time it is called, so no instance is shared between callers.
     */
    Date today() { return new Date(); }
    Date timestamp() { return new Date(); }
    Date nowDate() { return new Date(); }
    void rethrowFailure() { try { throw new Exception("Failed"); } catch (Exception exception) { throw new RuntimeException(exception); } }
    void spinOnce() { for (int i = 0; i < 10; i++) {} }
    void pauseBriefly() { for (int i = 0; i < 10; i++) {} }
    void waitTicks() { for (int i = 0; i < 10; i++) {} }
    void idleLoop() { for (int i = 0; i < 10; i++) {} }
    /**
     * The empty body runs ten times; only the local counter changes.
     */
    void countTen() { for (int i = 0; i < 10; i++) {} }
    void tickTen() { for (int i = 0; i < 10; i++) {} }
    void repeatTen() { for (int i = 0; i < 10; i++) {} }
    void delayTen() { for (int i = 0; i < 10; i++) {} }
}
