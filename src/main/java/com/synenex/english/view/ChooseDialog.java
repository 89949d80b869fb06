/*
 * Asks the user for a rating and offers three ways out: open the store listing, open the feedback
 * page, or stop asking. Each choice sends a tracking event and ends in dismiss(), which stores the
 * current time as the last-reviewed timestamp after any preference writes the handler made. The
 * store and no-more paths first write REVIEW_STATUS_REVIEWED and set the review status to true.
 */
package com.synenex.english.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.common.Constants;
import com.synenex.english.ui.activity.WebLandActivity;
import com.synenex.english.util.TrackUtil;

public class ChooseDialog extends Dialog {

    @BindView(R.id.dialog_message)
    TextView message;

    public ChooseDialog(Context context) {
        super(context, R.style.ZZDialogDimEnabled);
        // The window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_market);
        // Tapping outside cancels the dialog, which also goes through dismiss() and so stores the
        // timestamp, but it sends no tracking event and does not set the review status.
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        message.setText("你觉得神奇书包好用吗？");
    }

    @OnClick(R.id.btn_market)
    public void gotoMarket(View view) {
        try {
            TrackUtil.trackEvent("rating.indicator", "rating.click");
            // The URI names this app's own package. If no app handles the market scheme,
            // startActivity throws, and the catch skips both preference writes below.
            Uri uri = Uri.parse("market://details?id=" + "com.synenex.english");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getContext().startActivity(goToMarket);
            Preferences.getPreferences(getContext()).setLastReviewedTimeStamp(Constants.REVIEW_STATUS_REVIEWED);
            Preferences.getPreferences(getContext()).setReviewStatus(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismiss();
    }

    @OnClick(R.id.btn_feedback)
    public void feedback(View view) {
        WebLandActivity.start(view.getContext(), Constants.FEEDBACK_URL);
        TrackUtil.trackEvent("rating.indicator", "feedback.click");
        dismiss();
    }

    @OnClick(R.id.btn_nomore)
    public void noMore(View view) {
        TrackUtil.trackEvent("rating.indicator", "cancel.click");
        Preferences.getPreferences(getContext()).setLastReviewedTimeStamp(Constants.REVIEW_STATUS_REVIEWED);
        Preferences.getPreferences(getContext()).setReviewStatus(true);
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Preferences.getPreferences(getContext()).setLastReviewedTimeStamp(System.currentTimeMillis());
    }
}
