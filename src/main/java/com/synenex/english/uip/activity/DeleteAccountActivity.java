/*
 * Shows a fixed layout with a back button and the delete-account title. It sends no request and
 * keeps no state.
 */
package com.synenex.english.uip.activity;

import android.os.Bundle;

import com.synenex.english.R;
import com.synenex.english.ui.base.UIBaseActivity;

/**
 * Account deletion screen opened from the settings row. The server offers no call to delete an
 * account, so the screen tells the parent how to ask for it.
 */
public class DeleteAccountActivity extends UIBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account);
        setBackButton(true);
        setActivityTitle(R.string.delete_account);
    }
}
