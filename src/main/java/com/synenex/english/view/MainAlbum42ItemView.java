/*
 * A tile with an icon and a title for a HomeNodeItem. Tapping it logs a "home_42" click with the
 * item's name and opens the item's router target through Utility.parseTargetUrl. Unlike
 * HomeNodeItemView, the tap goes through no network check.
 */
package com.synenex.english.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.R;
import com.synenex.english.data.HomeNodeItem;
import com.synenex.english.util.ImageDisplayer;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;

public class MainAlbum42ItemView extends LinearLayout {
    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.title)
    public TextView title;

    public MainAlbum42ItemView(Context context) {
        super(context);
        init();
    }

    public MainAlbum42ItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainAlbum42ItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor ends here, so the icon and title are bound however the view is built.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_p_main_album42_item, this);
        ButterKnife.bind(this);
    }

    public void render(HomeNodeItem item) {
        ImageDisplayer.displayImage(item.getCover(), icon);
        title.setText(item.getName());
        // Each render replaces the previous listener, so the tap always follows the most recently
        // rendered item.
        setOnClickListener(view -> {
            TrackUtil.trackEvent("home_42", "click", item.getName(), 1L);
            // The cast requires an Activity context; any other context throws ClassCastException
            // on tap.
            Utility.parseTargetUrl((Activity) getContext(), item.getRouter());
        });
    }
}
