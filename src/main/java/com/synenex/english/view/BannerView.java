/*
 * Displays a single banner image inside a rounded image view. The layout is inflated and bound at
 * construction, and render() loads the Banner's image URL into that view.
 */
package com.synenex.english.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.R;
import com.synenex.english.data.Banner;
import com.synenex.english.util.ImageDisplayer;
import com.makeramen.roundedimageview.RoundedImageView;

public class BannerView extends LinearLayout {

    @BindView(R.id.banner_image)
    public RoundedImageView image;

    public BannerView(Context context) {
        super(context);
        init();
    }

    public BannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_p_main_banner_item, this);
        ButterKnife.bind(this);
    }

    /**
     * Only image_url is read from the Banner, and this view sets no click listener of its own.
     */
    public void render(Banner data) {
        ImageDisplayer.displayImage(data.getImage_url(), image);
    }
}
