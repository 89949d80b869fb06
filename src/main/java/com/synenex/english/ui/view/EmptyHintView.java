/*
 * Inflates view_empty_hint with this view as root and attached, so the layout's views become this
 * LinearLayout's own children.
 */
package com.synenex.english.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.synenex.english.R;

/**
 * A list header telling that there is nothing cached yet.
 */
public class EmptyHintView extends LinearLayout {

    public EmptyHintView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_empty_hint, this);
    }
}
