// Stand-in for PinyinTextView (com.liwenwei.pinyintextview, not served by any registry): the app
// only finds it in a layout, so it is a plain TextView.
package com.liwenwei.pinyintextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PinyinTextView extends TextView {
    public PinyinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
