/*
 * Adds no behaviour to ViewPager. The two-argument constructor is the one the layout inflater
 * calls when the pager is declared in XML.
 */
package com.synenex.english.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the tabbed home pages, used from XML.
 */
public class SupportViewPagerFixed extends ViewPager {

    public SupportViewPagerFixed(Context context) {
        super(context);
    }

    public SupportViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
