package com.synenex.english.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.synenex.english.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The parental gate lets through the right answer only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnlockDialogTest {
    private int passed;
    private UnlockDialog dialog;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new UnlockDialog(activity, "请确认您是家长", "非 WiFi 播放将产生流量费用！", v -> passed++);
        dialog.show();
    }

    /** Reads the question as a parent does, e.g. "7 × 8 = ?" gives "56". */
    private String answer() {
        String[] q = text(R.id.unlock_question).split(" ");
        return String.valueOf(Integer.parseInt(q[0]) * Integer.parseInt(q[2]));
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void type(String digits) {
        for (char c : digits.toCharArray()) {
            dialog.findViewById(keyId(c - '0')).performClick();
        }
    }

    private static int keyId(int digit) {
        int[] ids = {R.id.btn_bg_0, R.id.btn_bg_1, R.id.btn_bg_2, R.id.btn_bg_3, R.id.btn_bg_4,
                R.id.btn_bg_5, R.id.btn_bg_6, R.id.btn_bg_7, R.id.btn_bg_8, R.id.btn_bg_9};
        return ids[digit];
    }

    @Test
    public void rightAnswerPasses() {
        assertEquals("请确认您是家长", text(R.id.title));
        type(answer());
        assertEquals(1, passed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wrongAnswerDoesNotPass() {
        String right = answer();
        char first = (char) ('0' + (right.charAt(0) - '0' + 1) % 10);
        type(first + right.substring(1));
        assertEquals(0, passed);
        assertTrue(dialog.isShowing());
        assertEquals("", text(R.id.unlock_input));
    }
}
