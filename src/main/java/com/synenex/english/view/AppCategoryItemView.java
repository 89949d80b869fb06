/*
 * Renders one category entry as an icon and a title, and makes the whole row open that category's
 * router target when tapped. The layout is inflated and bound once at construction. render() can
 * then be called again with different AppCategory data, and each call replaces the image, the text
 * and the click behaviour.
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
import com.synenex.english.data.AppCategory;
import com.synenex.english.util.ImageDisplayer;
import com.synenex.english.util.Utility;

public class AppCategoryItemView extends LinearLayout {

    @BindView(R.id.icon)
    public ImageView icon;

    @BindView(R.id.title)
    public TextView title;

    public AppCategoryItemView(Context context) {
        super(context);
        init();
    }

    public AppCategoryItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppCategoryItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_p_main_category_item, this);
        ButterKnife.bind(this);
    }

    public void render(AppCategory data) {
        ImageDisplayer.displayImage(data.getIcon_url(), icon);
        title.setText(data.getName());

        // Each render sets a new listener that replaces the previous one, so a reused view always
        // routes to the category captured in the latest lambda.
        setOnClickListener(view -> {
            // The cast needs the view to have been created with an Activity context; any other
            // context makes the tap throw ClassCastException.
            Utility.parseTargetUrl((Activity) getContext(), data.getRouter());
        });
    }
}
