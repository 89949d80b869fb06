/*
 * Opens CommonQuestionActivity in a landscape configuration and waits for the first question row
 * to be bound. It then taps that row's question text twice to check that the answer toggles
 * between shown and hidden.
 */
package com.synenex.english.ui.phone.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.StartHost;
import com.synenex.english.ui.phone.adapter.viewholder.CommonQuestionViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The common questions: a tap on a question shows its answer, a second hides it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class CommonQuestionActivityTest {

    @Test
    public void tapOnQuestionTogglesItsAnswer() {
        // Nothing in the app starts this screen: the test opens it.
        RecyclerView list = Robolectric.buildActivity(CommonQuestionActivity.class).setup().get()
                .findViewById(R.id.rv_commmon_question_content);
        // Rows are not bound right after setup, so the test idles until position 0 has a view
        // holder before casting it.
        StartHost.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        CommonQuestionViewHolder row = (CommonQuestionViewHolder) list.findViewHolderForAdapterPosition(0);
        assertFalse(row.mAnswerText.isShown());

        StartHost.tap(row.mQuestiontxt);
        assertTrue(row.mAnswerText.isShown());
        // Only the opening of the answer is checked, so wording after it can change without
        // breaking the test.
        assertTrue(row.mAnswerText.getText().toString().startsWith("此问题同问题三"));
        StartHost.tap(row.mQuestiontxt);
        assertFalse(row.mAnswerText.isShown());
    }
}
