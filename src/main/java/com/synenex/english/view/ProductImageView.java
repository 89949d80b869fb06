/*
 * A small image card that inflates its layout, binds the rounded image view and shows the image at
 * a URL handed to render.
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
import com.synenex.english.util.ImageDisplayer;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProductImageView extends LinearLayout {


    @BindView(R.id.banner_image)
    public RoundedImageView image;

    public ProductImageView(Context context) {
        super(context);
        init();
    }

    public ProductImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each constructor ends here; bind runs after inflating because it looks up banner_image among
     * the newly added children.
     */
    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.item_p_product_image_item, this);
        ButterKnife.bind(this);
    }

    /**
     * Loading is left to ImageDisplayer; image is public, so callers may also change the view
     * directly.
     */
    public void render(String imageUrl){
        ImageDisplayer.displayImage(imageUrl, image);
    }
}
