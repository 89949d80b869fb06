/*
 * Callback interface reporting a click on a list item, passing its position and the clicked view.
 */
package com.synenex.english.ui.phone.adapter.listener;

import android.view.View;

public interface OnClickListener {
    void onClick(int position, View view);
}
