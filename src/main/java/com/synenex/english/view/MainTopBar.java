/*
 * A top bar whose back button finishes the hosting activity. init inflates the bar's layout into
 * the bar itself and binds the click, which is the only behaviour the bar has.
 */
package com.synenex.english.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synenex.english.R;

public class MainTopBar extends RelativeLayout {

    private OnClickListener onSearchClickListener;

    public MainTopBar(Context context) {
        super(context);
        init();
    }

    public MainTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_main_top_bar, this);
        ButterKnife.bind(this);
    }

    /**
     * The cast requires an Activity context. The tap finishes that activity whatever the method's
     * name suggests.
     */
    @OnClick(R.id.back)
    public void onSettingCklick(View view) {
        ((Activity) getContext()).finish();
    }

}
