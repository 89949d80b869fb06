/*
 * Gives every page fragment three things: the host activity from attachment on, an empty reload
 * hook, and a guarded error toast. showToast relies on mActivity, which onAttach sets before any
 * page code can run.
 */
package com.synenex.english.ui.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.synenex.english.api.ApiErrorMessage;

/**
 * Base fragment: mActivity is the host activity from onAttach on, flushData() lets a host ask a
 * page to reload, and showToast shows an API error unless the fragment has left its activity.
 */
public class UIBaseFragment extends Fragment {

    /**
     * Null until onAttach. Nothing here clears it on detach.
     */
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Takes the host from getActivity(). The Context argument itself is not stored.
        mActivity = getActivity();
    }

    /**
     * Reload hook; pages override it and call super.
     */
    public void flushData() {
    }

    public void showToast(ApiErrorMessage error) {
        // Skips null errors, empty messages and a fragment that is not added, since mActivity
        // would then be unset or no longer showing it.
        if (error != null && !TextUtils.isEmpty(error.getMessage()) && isAdded()) {
            Toast.makeText(mActivity, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
