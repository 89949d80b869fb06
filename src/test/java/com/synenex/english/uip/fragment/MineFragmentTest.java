/*
 * Seeds one finished download, a three-byte file plus a database record with id 7, then shows it
 * in MineFragment. It deletes the download through the action, select-all and delete buttons,
 * which must open UnlockDialog. answer reads the two numbers in the dialog's question and
 * multiplies them, and type presses the dialog's digit buttons. A wrong answer must leave the
 * file, the record and the dialog in place; the right one removes the file, the record and the
 * list row.
 */
package com.synenex.english.uip.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.data.LocalDatabaseHelper;
import com.synenex.english.data.video.VideoDownloadInfo;
import com.synenex.english.data.video.VideoModel;
import com.synenex.english.util.JSONUtil;
import com.synenex.english.view.UnlockDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Downloaded videos are deleted only after the parental gate. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Indexed by digit value: DIGITS[3] is the button for 3.
     */
    private static final int[] DIGITS = {R.id.btn_bg_0, R.id.btn_bg_1, R.id.btn_bg_2, R.id.btn_bg_3,
            R.id.btn_bg_4, R.id.btn_bg_5, R.id.btn_bg_6, R.id.btn_bg_7, R.id.btn_bg_8, R.id.btn_bg_9};

    private static void type(Dialog gate, int number) {
        for (char c : String.valueOf(number).toCharArray()) {
            // c - '0' turns each character into its index, so 42 presses 4, then 2.
            gate.findViewById(DIGITS[c - '0']).performClick();
        }
    }

    private static int answer(Dialog gate) {
        // Splits on runs of non-digits and uses the first two pieces. The question must therefore
        // begin with a digit; a leading non-digit would make q[0] empty and parseInt would throw.
        // For example, numbers 6 and 7 give 42.
        String[] q = ((TextView) gate.findViewById(R.id.unlock_question)).getText().toString().split("[^0-9]+");
        return Integer.parseInt(q[0]) * Integer.parseInt(q[1]);
    }

    @Test
    public void deleteNeedsTheParent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "download1.mp4");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // The JSON gives the model id 7, which becomes the record id that queryForId(7) finds
        // below.
        VideoDownloadInfo info = VideoDownloadInfo.createVideoDownloadInfoByVideoModel(
                JSONUtil.toObject("{\"id\":7,\"name\":\"ABC\"}", VideoModel.class));
        info.setIs_finished(true);
        info.setSource(1);
        info.setVideo_local_path(file.getPath());
        LocalDatabaseHelper.getHelper().getDownloadVideosDAO().create(info);

        // Nothing in the app hosts this fragment: the test's activity does.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        MineFragment fragment = MineFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.list);
        // The seeded record is the only row.
        assertEquals(1, list.getAdapter().getItemCount());

        fragment.getView().findViewById(R.id.btn_action).performClick();
        fragment.getView().findViewById(R.id.btn_select_all).performClick();
        fragment.getView().findViewById(R.id.btn_delete).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof UnlockDialog);

        int right = answer(gate);
        // Adds 1, or subtracts 1 when the last digit is 9, so there is no carry and only the last
        // digit differs: 42 becomes 43, and 49 becomes 48.
        type(gate, right % 10 == 9 ? right - 1 : right + 1);
        assertTrue(gate.isShowing());
        assertTrue(file.exists());
        assertNotNull(LocalDatabaseHelper.getHelper().getDownloadVideosDAO().queryForId(7));

        type(gate, answer(gate));
        assertFalse(gate.isShowing());
        assertFalse(file.exists());
        assertNull(LocalDatabaseHelper.getHelper().getDownloadVideosDAO().queryForId(7));
        // The list drops the row without being rebuilt.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
