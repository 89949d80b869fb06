/*
 * Builds a full-screen dialog with a title, an optional tip, a question line, an input line and
 * ten digit buttons, all bound by ButterKnife. Each digit tap appends to the input. Once the input
 * is as long as the answer it is checked, which either dismisses the dialog and calls the listener
 * or replaces the question. Closing from the outside area or the close button dismisses without
 * calling the listener.
 */
package com.synenex.english.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synenex.english.R;

import java.util.Random;

/**
 * Parental gate. It asks a multiplication that a small child cannot answer; the answer is typed
 * on the digit keys 0-9. Only the right answer closes the dialog and runs the listener; a wrong
 * one clears the input and asks a new question.
 */
public class UnlockDialog extends Dialog {

    /**
     * Package-private fields assigned by ButterKnife.bind in the constructor; they are null before
     * that.
     */
    View tip;
    TextView tipText;
    TextView question;
    TextView input;
    View root;
    TextView title;
    /**
     * Index i holds the label and the tappable background for digit i, so btn_bgs must be at least
     * as long as btns.
     */
    TextView[] btns;
    RelativeLayout[] btn_bgs;

    private final View.OnClickListener mOnPassed;
    private final Random mRandom = new Random();
    private String mAnswer;

    public UnlockDialog(Context context, String titleText, String tipTextOrNull, View.OnClickListener onPassed) {
        super(context, R.style.ZZDialogDimEnabled);
        mOnPassed = onPassed;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_unlock);
        // The full window size lets the root view receive taps beside the panel.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);

        title.setText(titleText);
        if (TextUtils.isEmpty(tipTextOrNull)) {
            tip.setVisibility(View.GONE);
        } else {
            tip.setVisibility(View.VISIBLE);
            tipText.setText(tipTextOrNull);
        }
        for (int i = 0; i < btns.length; i++) {
            // Captured per iteration so that each listener sends its own digit.
            final int digit = i;
            btns[i].setText(String.valueOf(digit));
            btn_bgs[i].setOnClickListener(v -> onDigit(digit, v));
        }
        newQuestion();
    }

    private void newQuestion() {
        // Factors run from 2 to 9, so answers run from 4 to 81 and have one or two digits.
        int a = 2 + mRandom.nextInt(8);
        int b = 2 + mRandom.nextInt(8);
        mAnswer = String.valueOf(a * b);
        question.setText(a + " × " + b + " = ?");
        input.setText("");
    }

    private void onDigit(int digit, View v) {
        String typed = input.getText().toString() + digit;
        // For example, with 7 × 8 the answer is 56. Typing 5 only shows it, and typing 6 makes two
        // digits, which are then checked.
        if (typed.length() < mAnswer.length()) {
            input.setText(typed);
            return;
        }
        if (typed.equals(mAnswer)) {
            // The dialog is dismissed before the listener runs, so the listener can open another
            // screen without the gate on top.
            dismiss();
            if (mOnPassed != null) {
                mOnPassed.onClick(v);
            }
        } else {
            // For 56, typing 5 then 7 gives 57, which brings a new question with empty input.
            // Tries are not counted.
            newQuestion();
        }
    }

    /**
     * A tap beside the panel closes the gate.
     */
    void rootClick() {
        dismiss();
    }

    /**
     * Taps on the panel itself stay there.
     */
    void containerClick() {
    }

    /**
     * Dismisses without running the listener, like a tap beside the panel.
     */
    void closeClick() {
        dismiss();
    }
}
