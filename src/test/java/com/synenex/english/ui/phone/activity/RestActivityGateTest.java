package com.synenex.english.ui.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.synenex.english.R;
import com.synenex.english.view.UnlockDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The rest screen closes only through the parental gate, and only on the right answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestActivityGateTest {
    private static final int[] KEYS = {R.id.btn_bg_0, R.id.btn_bg_1, R.id.btn_bg_2, R.id.btn_bg_3,
            R.id.btn_bg_4, R.id.btn_bg_5, R.id.btn_bg_6, R.id.btn_bg_7, R.id.btn_bg_8, R.id.btn_bg_9};

    private RestActivity activity;
    private Dialog gate;

    @Before
    public void openGate() {
        Intent intent = new Intent().putExtra("mode", 1);
        activity = Robolectric.buildActivity(RestActivity.class, intent).setup().get();
        activity.findViewById(R.id.button).performClick();
        // ButterKnife re-enables clicks through a post to the main looper.
        ShadowLooper.idleMainLooper();
        gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof UnlockDialog);
        assertEquals("请确认您是家长", text(R.id.title));
    }

    private String text(int id) {
        return ((TextView) gate.findViewById(id)).getText().toString();
    }

    /** Works the question out as a parent does, e.g. "7 × 8 = ?" gives "56". */
    private String answer() {
        String[] q = text(R.id.unlock_question).split(" ");
        return String.valueOf(Integer.parseInt(q[0]) * Integer.parseInt(q[2]));
    }

    private void type(String digits) {
        for (char c : digits.toCharArray()) {
            gate.findViewById(KEYS[c - '0']).performClick();
        }
    }

    @Test
    public void rightAnswerLeavesTheRestScreen() {
        type(answer());
        assertFalse(gate.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongAnswerKeepsTheRestScreen() {
        String right = answer();
        type((right.charAt(0) - '0' + 1) % 10 + right.substring(1));
        assertTrue(gate.isShowing());
        assertEquals("", text(R.id.unlock_input));
        assertFalse(activity.isFinishing());
    }
}
