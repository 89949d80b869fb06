/*
 * Sizes one home-page banner column with a large image on top and two small ones below it. The
 * column and image sizes come from the screen size. bindData only records the page name.
 */
package com.synenex.english.ui.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.data.Banner;
import com.synenex.english.util.Utility;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MainBannerHolder extends RecyclerView.ViewHolder {
    //  RATIO： Banner宽度占屏幕宽度的比例
    private static final float RATIO = 0.375f;
    /**
     * Height-to-width ratio of the large banner, relative to the column width. The small banners
     * use RATIO_BOTTOM_BANNER of the column height.
     */
    private static final float RATIO_BIG_BANNER = 0.5208333f;    // 大-比例
    private static final float RATIO_BOTTOM_BANNER = 0.21604939f;  // 小-比例
    private RoundedImageView bannerBig;
    private RoundedImageView bannerSmall1;
    private RoundedImageView bannerSmall2;
    private Context mContext;
    /**
     * Page name used until bindData supplies one.
     */
    private String mPageName = "HOME";

    public MainBannerHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_banner, parent, false));
    }

    public MainBannerHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        // Column height is the screen height minus 94dp, and column width is 0.375 of the screen
        // width. For example, a 2000 px wide screen gives a 750 px column and a large banner
        // (int)(750 × 0.5208333) = 390 px high. With h = 1000, each small banner is 216 px.
        int h = Utility.getHeight() - Utility.dp2px(94);
        itemView.getLayoutParams().height = h;
        itemView.getLayoutParams().width = (int) (Utility.getWidth() * RATIO);

        bannerBig = itemView.findViewById(R.id.iv_banner_big);
        bannerSmall1 = itemView.findViewById(R.id.iv_banner_small_1);
        bannerSmall2 = itemView.findViewById(R.id.iv_banner_small_2);

        bannerBig.getLayoutParams().height = (int) (Utility.getWidth() * RATIO * RATIO_BIG_BANNER);
        bannerSmall1.getLayoutParams().height = (int) (h * RATIO_BOTTOM_BANNER);
        bannerSmall2.getLayoutParams().height = (int) (h * RATIO_BOTTOM_BANNER);
    }


    public void bindData(List<Banner> banners, String pageName) {
        // A null or empty list returns before mPageName is touched, so the previous page name is
        // kept.
        if (banners == null || banners.isEmpty()) return;
        mPageName = pageName;
    }

    private void showBanner(final Banner banner, final ImageView imageView, final int location) {
    }
}
