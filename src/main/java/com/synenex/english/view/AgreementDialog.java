/*
 * Shows a blocking consent dialog whose body is HTML with two tappable links, and acts on the
 * user's choice. Agreeing records acceptance through Preferences.agreementSubmit() and closes the
 * dialog. Refusing finishes the Activity passed to the constructor, so the screen behind the
 * dialog closes too.
 */
package com.synenex.english.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synenex.english.Preferences;
import com.synenex.english.R;

public class AgreementDialog extends Dialog {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    @BindView(R.id.btn_ok)
    TextView btnOk;

    /**
     * Kept because refusing must close the hosting Activity, not only the dialog.
     */
    private Activity mActivity;

    /**
     * Modal consent dialog. Neither touching outside nor the back button closes it, so the user
     * must pick one of the two buttons.
     */
    public AgreementDialog(Activity activity) {
        super(activity, R.style.ZZDialogDimEnabled);
        // Window features must be requested before setContentView adds content, or Android throws,
        // so this order is fixed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_agreement);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ButterKnife.bind(this);

        mActivity = activity;

        String text = "感谢您选择神奇书包英语！<br/><br/>我们非常重视您的个人信息和隐私保护。为了更好地保护您的个人权益，在您使用我们的产品前，请务必审慎阅读<a href=\"http://docs.example/agreement_english.html\">《神奇书包英语服务协议》</a>、<a href=\"http://docs.example/privacy_english.html\">《神奇书包英语隐私政策》</a>内的所有条款。<br/><br/>如您对以上协议有任何疑问，可发送邮件到 support@contact.example 与我们联系。您点击“同意并使用”的行为即表示您已阅读完毕并同意以上协议的全部内容。<br/><br/>如您同意以上协议内容，请点击“同意并使用”，开始使用我们的产品和服务！";
        // Html.fromHtml turns the br tags into line breaks and the a tags into URL spans; shown as
        // plain text, the raw string would display the markup.
        Spanned spanned = Html.fromHtml(text);

        content.setText(spanned);
        content.setClickable(true);
        // Without LinkMovementMethod the URL spans look like links, but tapping them does nothing.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.btn_cancel)
    public void cancel(View view) {
        // Refusal closes the host Activity as well as the dialog, so the user cannot reach the
        // screen behind it without agreeing.
        mActivity.finish();
        dismiss();
    }

    @OnClick(R.id.btn_ok)
    public void submit(View view) {
        Preferences.getPreferences(getContext()).agreementSubmit();
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
