/*
 * Shows two contact entries, wechat and qq, as underlined tappable text. Tapping qq opens a chat
 * deep link built from that view's text. Tapping wechat copies its text to the clipboard and
 * confirms with a toast. Both handlers catch and print failures, then close the dialog.
 */
package com.synenex.english.view;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synenex.english.R;
import com.synenex.english.util.Utility;

public class ContributeDialog extends Dialog {

    @BindView(R.id.wechat)
    TextView wechat;

    @BindView(R.id.qq)
    TextView qq;

    public ContributeDialog(Context context) {
        super(context);
        // The window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        // An empty BitmapDrawable has no bitmap and draws nothing, so it replaces the default
        // window background and only the layout's own background shows.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.dialog_contribute);
        ButterKnife.bind(this);

        // setFlags replaces every paint flag, including anti-aliasing, which is why anti-aliasing
        // is switched back on right after.
        wechat.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        wechat.getPaint().setAntiAlias(true);

        qq.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        qq.getPaint().setAntiAlias(true);
    }

    @OnClick(R.id.qq)
    public void onQQClick(View view) {
        Utility.disableFor2Seconds(view);
        try {
            // The number comes from the displayed text, so changing the layout's qq text changes
            // the chat target.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq.getText().toString();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The dialog's context need not be an Activity, and NEW_TASK lets startActivity work
            // from any context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismiss();
    }

    @OnClick(R.id.wechat)
    public void onWechatClick(View view) {
        Utility.disableFor2Seconds(view);
        try {
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The displayed text is copied as is, so the clipboard holds exactly what the user
            // sees.
            cmb.setText(wechat.getText().toString());
            Toast.makeText(getContext(), "微信号已复制到剪贴板", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismiss();
    }
}
