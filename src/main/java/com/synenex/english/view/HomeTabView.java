/*
 * A tab that shows an icon and a title and restyles the title from its selected state. render
 * fills in the content. setSelected switches between two styles, and render never touches them, so
 * re-rendering a tab keeps its selection look.
 */
package com.synenex.english.view;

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
import com.synenex.english.util.ImageDisplayer;

public class HomeTabView extends LinearLayout {
    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.title)
    public TextView title;

    public HomeTabView(Context context) {
        super(context);
        init();
    }

    public HomeTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_p_home_tab_item, this);
        ButterKnife.bind(this);
    }

    /**
     * The icon is loaded through ImageDisplayer from the URL exactly as given.
     */
    public void render(String textStr, String iconUrl) {
        ImageDisplayer.displayImage(iconUrl, icon);
        title.setText(textStr);
    }

    /**
     * The state is read back with isSelected after super runs, so the style follows what the base
     * class stored. Selected gives the round-arc background with white text; unselected gives a
     * transparent background with FONT_DARK text.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (isSelected()) {
            title.setBackgroundResource(R.drawable.bg_home_tab_round_arc);
            title.setTextColor(getResources().getColor(R.color.white));
        } else {
            title.setBackgroundResource(R.drawable.transparent0);
            title.setTextColor(getResources().getColor(R.color.FONT_DARK));
        }
    }
}
