/*
 * A title-less dialog showing an upgrade message with cancel and OK buttons. Cancel only
 * dismisses; OK dismisses and then runs an optional caller listener. setMessage relies on the
 * message view that ButterKnife.bind fills in the constructor.
 */
package com.synenex.english.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synenex.english.R;
import com.synenex.english.util.Utility;

public class UpgradeDialog extends Dialog {

    @BindView(R.id.dialog_message)
    TextView message;

    /**
     * Optional; when it is null, OK only dismisses.
     */
    private View.OnClickListener mOkClickListener;

    public UpgradeDialog(Context context) {
        super(context);
        // Window features must be requested before content is added, so this call has to precede
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_upgrade);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        ButterKnife.bind(this);
    }

    public View.OnClickListener getmOkClickListener() {
        return mOkClickListener;
    }

    public void setOkClickListener(View.OnClickListener mOkClickListener) {
        this.mOkClickListener = mOkClickListener;
    }

    public void setMessage(String message) {
        this.message.setText(message);
    }

    @OnClick(R.id.button_cancel)
    public void onCancelClick(View v) {
        dismiss();
    }

    /**
     * After dismissing and calling Utility.disableFor1Second, the tapped view is passed unchanged
     * to the listener.
     */
    @OnClick(R.id.button_ok)
    public void onOkClick(View v) {
        dismiss();
        Utility.disableFor1Second(v);
        if (mOkClickListener != null) {
            mOkClickListener.onClick(v);
        }
    }
}
