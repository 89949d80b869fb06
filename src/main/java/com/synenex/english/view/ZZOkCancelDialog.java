/*
 * A dialog built on ProgressDialog that, when given a layout id, swaps in that layout and fills
 * its title, message and ok and cancel buttons from the stored fields. Callers either pass
 * everything to a constructor or collect options in Build and call build(context). The fields are
 * read only inside show, so they must be set before it runs. Each button click first dismisses the
 * dialog and then calls the caller's listener, if there is one. Without a layout id the dialog
 * keeps the plain progress look.
 */
package com.synenex.english.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.synenex.english.R;

import java.util.HashMap;
import java.util.Map;

public class ZZOkCancelDialog extends ProgressDialog {

    /**
     * -1 means no custom layout, and show then stops right after showing the progress dialog.
     */
    private int mResId = -1;
    private String mTitle = null;
    private String mMessage = null;
    private View.OnClickListener mOkListener = null;
    private View.OnClickListener mCancelListener = null;
    private String mOkMessage;
    private String mCancelMesaage;
    /**
     * requestWindowFeature must come before any content is set, so this flag makes only the first
     * show ask for a window without a title.
     */
    private boolean mNoTitleRequested = false;

    public ZZOkCancelDialog(Context context) {
        super(context, R.style.ZZDialogDimEnabled);
    }

    public ZZOkCancelDialog(Context context, String title, String message, int layoutId,
                            View.OnClickListener okListener, View.OnClickListener cancelListener) {
        super(context, R.style.ZZDialogDimEnabled);
        this.mTitle = title;
        this.mMessage = message;
        this.mResId = layoutId;
        this.mOkListener = okListener;
        this.mCancelListener = cancelListener;
    }

    public ZZOkCancelDialog(Context context, String title, String message, String okMessage, String cancelMessage, int layoutId,
                            View.OnClickListener okListener, View.OnClickListener cancelListener) {
        super(context, R.style.ZZDialogDimEnabled);
        this.mTitle = title;
        this.mMessage = message;
        this.mResId = layoutId;
        this.mOkListener = okListener;
        this.mCancelListener = cancelListener;
        this.mOkMessage = okMessage;
        this.mCancelMesaage = cancelMessage;
    }

    @Override
    public void show() {
        if (!mNoTitleRequested) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            mNoTitleRequested = true;
        }
        // Dialog.show runs onCreate the first time, and there ProgressDialog installs its own
        // content. Calling setContentView afterwards replaces that content with the custom layout,
        // and this happens again on each show.
        super.show();

        // content view
        if (mResId != -1)
            setContentView(mResId);

        // cancel outside
        setCanceledOnTouchOutside(true);

        // Without a layout of its own the dialog keeps the progress layout, which has no title,
        // message or buttons to fill.
        if (mResId == -1)
            return;

        // The layout must contain dialog_title, dialog_message, button_ok and button_cancel, since
        // the views found here are used without null checks.
        final TextView titleTxt = (TextView) findViewById(R.id.dialog_title);
        final TextView message = (TextView) findViewById(R.id.dialog_message);

        // Null fields leave the layout's own text in place, so a layout can carry default wording.
        if (mTitle != null)
            titleTxt.setText(mTitle);
        if (mMessage != null)
            message.setText(mMessage);

        Button cancelBtn = (Button) findViewById(R.id.button_cancel);
        Button okBtn = (Button) findViewById(R.id.button_ok);

        if (mOkMessage != null) {
            okBtn.setText(mOkMessage);
        }

        if (mCancelMesaage != null) {
            cancelBtn.setText(mCancelMesaage);
        }

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the caller's listener runs with the dialog already
                // closed.
                dismiss();

                if (mCancelListener != null) {
                    mCancelListener.onClick(v);
                }
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (mOkListener != null) {
                    mOkListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // The guard makes the button handlers and any later dismiss call do nothing when the
        // dialog is not showing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * Build Dialog
     */
    public static class Build {
        private static final String MESSAGE = "MESSAGE";
        private static final String OK_MESSAGE = "OKMESSAGE";
        private static final String CANCLE_MESSAGE = "CANCLEMESSAGE";
        private static final String TITLE = "TITLE";
        private static final String OK_LISTENER = "OK_LISTENER";
        private static final String CANCLE_LISTENER = "CANCLE_LISTENER";
        private static final String LAYOUT_ID = "LAYOUT_ID";
        private static final String TOUCH_CANCLE_OUTSIDE = "TOUCH_CANCLE_OUTSIDE";
        /**
         * Every setter stores its value in this map under its own key and returns the builder, so
         * calls chain and a repeated setter replaces the earlier value. build reads the values
         * back by the same keys.
         */
        public Map<String, Object> mParams = new HashMap<>();

        public Build() {
            mParams.clear();
        }

        public Build setMessage(String message) {
            mParams.put(Build.MESSAGE, message);
            return this;
        }

        public Build setTitle(String title) {
            mParams.put(Build.TITLE, title);
            return this;
        }

        public Build setOkMessage(String message) {
            mParams.put(Build.OK_MESSAGE, message);
            return this;
        }

        public Build setCancleMessage(String message) {
            mParams.put(Build.CANCLE_MESSAGE, message);
            return this;
        }

        public Build setLayoutId(int id) {
            mParams.put(Build.LAYOUT_ID, id);
            return this;
        }

        public Build setOkListener(View.OnClickListener onOkListener) {
            mParams.put(Build.OK_LISTENER, onOkListener);
            return this;
        }

        public Build setCanleListener(View.OnClickListener onCanleListener) {
            mParams.put(Build.CANCLE_LISTENER, onCanleListener);
            return this;
        }

        public Build setTouchCancleOutside(Boolean touchCancleOutside) {
            mParams.put(Build.TOUCH_CANCLE_OUTSIDE, touchCancleOutside);
            return this;
        }

        public ZZOkCancelDialog build(Context context) {
            String message = (String) mParams.get(Build.MESSAGE);
            String okMessage = (String) mParams.get(Build.OK_MESSAGE);
            String cancleMessage = (String) mParams.get(Build.CANCLE_MESSAGE);
            String title = (String) mParams.get(Build.TITLE);
            View.OnClickListener okListener = (View.OnClickListener) mParams.get(Build.OK_LISTENER);
            View.OnClickListener cancleListener = (View.OnClickListener) mParams.get(Build.CANCLE_LISTENER);
            // The stored layout id is unboxed into an int, so setLayoutId must be called before
            // build; pass -1 to keep the progress look.
            int layoutId = (Integer) mParams.get(Build.LAYOUT_ID);
            Boolean touchCancleOutside = (Boolean) mParams.get(Build.TOUCH_CANCLE_OUTSIDE);
            ZZOkCancelDialog zzOkCancelDialog = new ZZOkCancelDialog(context, title, message, okMessage, cancleMessage, layoutId, okListener, cancleListener);
            // A missing setting counts as false, so build turns on touch-outside cancelling only
            // after an explicit setTouchCancleOutside(true).
            if (touchCancleOutside != null && touchCancleOutside) {
                zzOkCancelDialog.setCanceledOnTouchOutside(true);
            } else {
                zzOkCancelDialog.setCanceledOnTouchOutside(false);
            }
            return zzOkCancelDialog;
        }
    }

}
