/*
 * A home-page tile with cover, title, tags and price that can show a HomeNodeItem, a VideoModel or
 * an Album. Each render overload sets the text and cover and replaces the tile's click listener,
 * so the last render call decides what a tap does. The item and video overloads share a gate. They
 * run at once when Utility.allowDownloadOrPlaySong passes, ask for confirmation through an
 * UnlockDialog when Utility.cellOkDisallowDownloadOrPlaySong passes, and otherwise post a
 * SkipDownloadPageEvent. The video and album renders hide tags and price, so a reused tile doesn't
 * keep an earlier item's.
 */
package com.synenex.english.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.R;
import com.synenex.english.data.Album;
import com.synenex.english.data.HomeItem;
import com.synenex.english.data.HomeNodeItem;
import com.synenex.english.data.video.VideoModel;
import com.synenex.english.event.SkipDownloadPageEvent;
import com.synenex.english.ui.player.PlayerEntrance;
import com.synenex.english.util.ImageDisplayer;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

public class HomeNodeItemView extends RelativeLayout {
    @BindView(R.id.cover)
    public RoundedImageView cover;
    @BindView(R.id.title)
    public TextView name;
    @BindView(R.id.tag_container)
    public LinearLayout tagContainer;
    @BindView(R.id.price)
    public TextView priceTv;
    @BindView(R.id.price_unit)
    public TextView priceUnit;
    @BindView(R.id.price_continer)
    public LinearLayout priceContainer;

    public HomeNodeItemView(Context context) {
        super(context);
        init();
    }

    public HomeNodeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeNodeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors end here, so the child fields are bound however the view is created.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_p_main_node_item, this);
        ButterKnife.bind(this);
    }

    public void render(HomeNodeItem item) {
        name.setText(item.getName());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageDisplayer.displayImage(item.getCover(), cover);
        // Kept in a Runnable so the same tracking-and-routing step runs from both the direct path
        // and the dialog's confirm callback.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                TrackUtil.trackEvent("home_node", "click", item.getName(), 1L);
                // The cast needs the view's context to be an Activity; any other context throws
                // ClassCastException on tap.
                Utility.parseTargetUrl((Activity) getContext(), item.getRouter());
            }
        };
        setOnClickListener(view -> {
            if (Utility.allowDownloadOrPlaySong(getContext())) {
                runnable.run();
            } else if (Utility.cellOkDisallowDownloadOrPlaySong(getContext())) {
                // Routing happens only from this confirm callback, and
                // PlayerEntrance.forcePlayOnce is called just before it.
                new UnlockDialog(getContext(), "请确认您是家长", "非 WiFi 播放将产生流量费用！", view1 -> {
                    PlayerEntrance.forcePlayOnce();
                    runnable.run();
                }).show();
            } else {
                //跳转下载页面
                EventBus.getDefault().post(new SkipDownloadPageEvent("视频"));
            }
        });

        // Clearing first stops tags from an earlier render from piling up.
        tagContainer.removeAllViews();
        if (item.getTags() != null) {
            // Tags are separated by spaces. For example, "new hot" yields two tag views, each with
            // a 12dp right margin.
            String[] tags = item.getTags().split(" ");
            for (int i = 0; i < tags.length; i++) {
                // Inflated without a parent, so the view's layout comes only from the params
                // passed to addView.
                TextView tagView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_product_tag, null);
                tagView.setText(tags[i]);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = Utility.dp2px(12);
                tagContainer.addView(tagView, params);
            }
            tagContainer.setVisibility(VISIBLE);
        } else {
            tagContainer.setVisibility(GONE);
        }

        // A null or empty price hides the price area. Only the exact string "0" shows the free
        // label with an empty unit. Any other value, such as "9.9", is shown after a ¥ unit.
        if (!TextUtils.isEmpty(item.getPrice())) {
            if (item.getPrice().equals("0")) {
                priceTv.setText("免费");
                priceUnit.setText("");
            } else {
                priceUnit.setText("¥");
                priceTv.setText(item.getPrice());
            }
            priceContainer.setVisibility(VISIBLE);
        } else {
            priceContainer.setVisibility(GONE);
        }
    }

    /**
     * The HomeItem's video is rendered, or its album when it has no video. Without either, the
     * view keeps whatever it showed before.
     */
    public void render(HomeItem homeItem) {
        if (homeItem.getVideo() != null) {
            render(homeItem.getVideo());
        } else if (homeItem.getAlbum() != null) {
            render(homeItem.getAlbum());
        }
    }

    /**
     * Uses the same network gate as the item render, but a tap starts the player on this model
     * with the source "home_nodes" instead of following a router URL.
     */
    public void render(VideoModel model) {
        name.setText(model.getName());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageDisplayer.displayImage(model.getImage_url(), cover);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                TrackUtil.trackEvent("home_node", "click", model.getName(), 1L);
                PlayerEntrance.start(getContext(), "home_nodes", model);
            }
        };
        setOnClickListener(view -> {
            if (Utility.allowDownloadOrPlaySong(getContext())) {
                runnable.run();
            } else if (Utility.cellOkDisallowDownloadOrPlaySong(getContext())) {
                new UnlockDialog(getContext(), "请确认您是家长", "非 WiFi 播放将产生流量费用！", view1 -> {
                    PlayerEntrance.forcePlayOnce();
                    runnable.run();
                }).show();
            } else {
                //跳转下载页面
                EventBus.getDefault().post(new SkipDownloadPageEvent("视频"));
            }
        });
        tagContainer.setVisibility(GONE);
        priceContainer.setVisibility(GONE);
    }

    public void render(Album album) {
        name.setText(album.getName());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageDisplayer.displayImage(album.getImage_url(), cover);
        // Album taps skip the network gate and start the player directly.
        setOnClickListener(view -> {
            TrackUtil.trackEvent("home_node", "click", album.getName(), 1L);
            PlayerEntrance.start(getContext(), "home_nodes", album);
        });
        tagContainer.setVisibility(GONE);
        priceContainer.setVisibility(GONE);
    }

}
