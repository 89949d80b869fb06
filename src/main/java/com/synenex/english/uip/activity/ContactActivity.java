/*
 * A contact screen: it sets its title text, closes on the back view, and copies a fixed string to
 * the clipboard, with a short toast confirming the copy.
 */
package com.synenex.english.uip.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synenex.english.R;
import com.synenex.english.ui.base.UIBaseActivity;

public class ContactActivity extends UIBaseActivity {

    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_contact_us);
        ButterKnife.bind(this);
        title.setText("联系客服");
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.copy)
    public void copy() {
        // setText replaces whatever the clipboard held with the fixed string. The toast is then
        // shown using this activity as its context.
        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText("support_contact_01");
        Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }
}
