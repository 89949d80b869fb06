/*
 * Reaches RestActivity the way the app does at night. Sleep control is switched on with a sleep
 * time of 0, SplashActivity is started, and the activity it launches is built from its intent. The
 * close button opens the parental gate, and the test solves its multiplication by pressing the
 * digit keys of the product. It then checks that the gate and the rest screen close and that the
 * sleep check is no longer needed.
 */
package com.synenex.english.ui.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.uip.activity.SplashActivity;
import com.synenex.english.util.Utility;
import com.synenex.english.view.UnlockDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The rest screen closes through the parental gate (a wrong answer: MineFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class RestActivityGateTest {
    /**
     * The array is indexed by digit, so KEYS[d] is the key that enters d.
     */
    private static final int[] KEYS = {R.id.btn_bg_0, R.id.btn_bg_1, R.id.btn_bg_2, R.id.btn_bg_3,
            R.id.btn_bg_4, R.id.btn_bg_5, R.id.btn_bg_6, R.id.btn_bg_7, R.id.btn_bg_8, R.id.btn_bg_9};

    @Test
    public void rightAnswerLeavesTheSleepScreen() {
        // Started in the night, the app opens the sleep screen first.
        Application app = RuntimeEnvironment.getApplication();
        Preferences prefs = Preferences.getPreferences(app);
        prefs.setSleepControl(true);
        prefs.setSleepTime(0);  // asleep from midnight: any time of day is inside
        Robolectric.buildActivity(SplashActivity.class).setup();
        RestActivity activity = Robolectric.buildActivity(RestActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.button).performClick();
        // ButterKnife re-enables clicks through a post to the main looper.
        ShadowLooper.idleMainLooper();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof UnlockDialog);
        assertEquals("请确认您是家长", ((TextView) gate.findViewById(R.id.title)).getText().toString());

        // Worked out as a parent does, e.g. "7 × 8 = ?" gives "56".
        String[] q = ((TextView) gate.findViewById(R.id.unlock_question)).getText().toString().split(" ");
        // Splitting on spaces puts the operands at q[0] and q[2], with the operator at q[1]. The
        // product's digits are pressed in order, so 42 presses key 4 then key 2.
        for (char c : String.valueOf(Integer.parseInt(q[0]) * Integer.parseInt(q[2])).toCharArray()) {
            // c - '0' turns the digit character into its index in KEYS.
            gate.findViewById(KEYS[c - '0']).performClick();
        }
        assertFalse(gate.isShowing());
        assertTrue(activity.isFinishing());
        assertFalse(Utility.isSleepModeCheckNeeded(app));
    }
}
