/*
 * Binds a CourseBannerData to a promo row with a cover image, title and subtitle. The action
 * button adds the banner's product to the Hawk list stored under free_products, opens a
 * WeChatClient share with fixed text and the app icon, and logs a share event. Tapping the rest of
 * the row opens the product page by id and logs an image click. Both listeners are replaced on
 * each bind, so they act on the banner bound last.
 */
package com.synenex.english.uip.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mzule.activityrouter.router.Routers;
import com.synenex.english.R;
import com.synenex.english.data.BoughtProduct;
import com.synenex.english.data.CourseBannerData;
import com.synenex.english.data.Share;
import com.synenex.english.util.ImageDisplayer;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.share.WeChatClient;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class CourseBannerHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private ImageView banner;
    private TextView title;
    private TextView subTitle;
    private TextView actionButton;

    public CourseBannerHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_p_course_banner, parent, false));
        initViews();
    }

    public CourseBannerHolder(View itemView) {
        super(itemView);
        initViews();
    }

    private void initViews() {
        mContext = itemView.getContext();
        banner = (ImageView) itemView.findViewById(R.id.banner_image);
        title = (TextView) itemView.findViewById(R.id.banner_title);
        subTitle = (TextView) itemView.findViewById(R.id.banner_sub_title);
        actionButton = (TextView) itemView.findViewById(R.id.banner_action);
    }

    public void bindData(CourseBannerData courseBanner) {
        ImageDisplayer.displayImage(courseBanner.getCover(), banner);
        title.setText(courseBanner.getTitle());
        subTitle.setText(courseBanner.getSub_title());
        actionButton.setOnClickListener(v -> {
            //先获取下,更新
            List<BoughtProduct> product = Hawk.get("free_products",new ArrayList<BoughtProduct>());
            BoughtProduct boughtProduct = new BoughtProduct();
            // This sets the router on the banner's own product object, so courseBanner keeps the
            // changed value after the click.
            courseBanner.getProduct().setRouter("doremi://shizi_level");
            boughtProduct.setProduct(courseBanner.getProduct());
            // Both ids come from the product id parsed as an int; a non-numeric id throws
            // NumberFormatException inside the click handler.
            boughtProduct.setId(Integer.parseInt(courseBanner.getProduct().getId()));
            boughtProduct.setProduct_id(Integer.parseInt(courseBanner.getProduct().getId()));
            //只存不同的
            if (product.contains(boughtProduct)) {
            } else {
                product.add(boughtProduct);
            }
            // The list is written back even when nothing was added. Whether contains finds a match
            // depends on BoughtProduct's equals.
            Hawk.put("free_products",product);
            Share share = new Share();
            share.setContent("下载APP免费领课程");
            share.setTitle("神奇书包");
            share.setUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.norvilin.m3456");
            share.setBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_square));
            // The view's context is cast to Activity, so this holder must be inflated under an
            // Activity context.
            WeChatClient.getInstance((Activity) mContext).share(share,false);
            TrackUtil.trackEvent("course_banner","share_click");
        });
        itemView.setOnClickListener(view -> {
            Routers.open(mContext,
                    "doremi://product/" + courseBanner.getProduct().getId());
            TrackUtil.trackEvent("course_banner","image_click");

        });
    }
}
