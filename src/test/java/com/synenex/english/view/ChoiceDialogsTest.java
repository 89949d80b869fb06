package com.synenex.english.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.widget.ListView;
import android.widget.TextView;

import com.synenex.english.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The settings' list chooser and the shared OK/Cancel dialog open with their layouts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChoiceDialogsTest {
    private Activity activity;
    private final StringBuilder got = new StringBuilder();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void listDialogHandsBackTheValueOfTheTappedRow() {
        ZZListDialog dialog = new ZZListDialog(activity, "选择休息频率", Arrays.asList("不休息", "15分钟"),
                Arrays.asList("0", "900000"), (position, value) -> got.append(position).append(':').append(value));
        dialog.show();
        ListView list = (ListView) dialog.findViewById(R.id.dialog_list);
        ShadowLooper.idleMainLooper();
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("1:900000", got.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void okCancelDialogFillsDialogContent() {
        ZZOkCancelDialog dialog = new ZZOkCancelDialog.Build().setTitle("提醒").setMessage("确定使用")
                .setLayoutId(R.layout.dialog_content).setOkListener(v -> got.append("ok")).build(activity);
        dialog.show();
        assertEquals("确定使用", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        dialog.findViewById(R.id.button_ok).performClick();
        assertEquals("ok", got.toString());
        assertFalse(dialog.isShowing());
    }
}
