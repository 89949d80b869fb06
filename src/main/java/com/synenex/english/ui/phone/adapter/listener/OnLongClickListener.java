/*
 * Callback interface reporting a long click, passing the item position and view; it returns
 * nothing, so it cannot report whether the event was consumed.
 */
package com.synenex.english.ui.phone.adapter.listener;

import android.view.View;

public interface OnLongClickListener {

    void onLongClickListener(int position, View view);

}
