/*
 * Carries display settings for an unlock offer: covered album ids, a type and unlock time, three
 * images each with URL, width and height, color strings, text blocks and two share image URLs.
 * getUnLockShare turns the share fields into a ShareBottomPop.ShareFactory whose methods build a
 * fresh Share for each target. The int TYPE_ constants sit beside a String type field, and nothing
 * here converts between them.
 */
package com.synenex.english.data;

import com.synenex.english.view.ShareBottomPop;

import java.io.Serializable;

public class UnlockStyle implements Serializable {

    public static final int TYPE_WECHAT = 1001;
    public static final int TYPE_QQ = 1002;
    public static final int TYPE_WEIBO = 1003;
    /**
     * The array is stored and returned by reference, so a caller's changes to it show up in this
     * object.
     */
    String[] album_ids;
    String type;
    long unlock_time;
    /**
     * Each image has a URL plus width and height ints, which stay 0 when not set.
     */
    String banner_image_url;
    int banner_image_width;
    int banner_image_height;

    String share_button_image_url;
    int share_button_image_width;
    int share_button_image_height;

    String video_title_image_url;
    int video_title_image_width;
    int video_title_image_height;

    /**
     * Colors are kept as raw strings, with no parsing or format check here.
     */
    String background_color;
    String description_background_color;
    String title_color;
    String description_color;
    String video_title_color;
    String video_image_border_color;

    /**
     * An array shared by reference, like album_ids.
     */
    String[] description_text;
    String title_text;
    String promotion_text;
    String share_text;

    /**
     * These two URLs feed getUnLockShare: wechat_share_image_url goes to getWechatShare and
     * getMomentShare, and no_wechat_share_image_url goes to getWeiboShare, getQQShare and
     * getQZoneShare.
     */
    String no_wechat_share_image_url;
    String wechat_share_image_url;

    public String[] getAlbum_ids() {
        return album_ids;
    }

    public void setAlbum_ids(String[] album_ids) {
        this.album_ids = album_ids;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getUnlock_time() {
        return unlock_time;
    }

    public void setUnlock_time(long unlock_time) {
        this.unlock_time = unlock_time;
    }

    public String getBanner_image_url() {
        return banner_image_url;
    }

    public void setBanner_image_url(String banner_image_url) {
        this.banner_image_url = banner_image_url;
    }

    public int getBanner_image_width() {
        return banner_image_width;
    }

    public void setBanner_image_width(int banner_image_width) {
        this.banner_image_width = banner_image_width;
    }

    public int getBanner_image_height() {
        return banner_image_height;
    }

    public void setBanner_image_height(int banner_image_height) {
        this.banner_image_height = banner_image_height;
    }

    public String getShare_button_image_url() {
        return share_button_image_url;
    }

    public void setShare_button_image_url(String share_button_image_url) {
        this.share_button_image_url = share_button_image_url;
    }

    public int getShare_button_image_width() {
        return share_button_image_width;
    }

    public void setShare_button_image_width(int share_button_image_width) {
        this.share_button_image_width = share_button_image_width;
    }

    public int getShare_button_image_height() {
        return share_button_image_height;
    }

    public void setShare_button_image_height(int share_button_image_height) {
        this.share_button_image_height = share_button_image_height;
    }

    public String getVideo_title_image_url() {
        return video_title_image_url;
    }

    public void setVideo_title_image_url(String video_title_image_url) {
        this.video_title_image_url = video_title_image_url;
    }

    public int getVideo_title_image_width() {
        return video_title_image_width;
    }

    public void setVideo_title_image_width(int video_title_image_width) {
        this.video_title_image_width = video_title_image_width;
    }

    public int getVideo_title_image_height() {
        return video_title_image_height;
    }

    public void setVideo_title_image_height(int video_title_image_height) {
        this.video_title_image_height = video_title_image_height;
    }

    public String getBackground_color() {
        return background_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public String getDescription_background_color() {
        return description_background_color;
    }

    public void setDescription_background_color(String description_background_color) {
        this.description_background_color = description_background_color;
    }

    public String getTitle_color() {
        return title_color;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    public String getDescription_color() {
        return description_color;
    }

    public void setDescription_color(String description_color) {
        this.description_color = description_color;
    }

    public String getVideo_title_color() {
        return video_title_color;
    }

    public void setVideo_title_color(String video_title_color) {
        this.video_title_color = video_title_color;
    }

    public String getVideo_image_border_color() {
        return video_image_border_color;
    }

    public void setVideo_image_border_color(String video_image_border_color) {
        this.video_image_border_color = video_image_border_color;
    }

    public String[] getDescription_text() {
        return description_text;
    }

    public void setDescription_text(String[] description_text) {
        this.description_text = description_text;
    }

    public String getTitle_text() {
        return title_text;
    }

    public void setTitle_text(String title_text) {
        this.title_text = title_text;
    }

    public String getPromotion_text() {
        return promotion_text;
    }

    public void setPromotion_text(String promotion_text) {
        this.promotion_text = promotion_text;
    }

    public String getShare_text() {
        return share_text;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }

    public String getNo_wechat_share_image_url() {
        return no_wechat_share_image_url;
    }

    public void setNo_wechat_share_image_url(String no_wechat_share_image_url) {
        this.no_wechat_share_image_url = no_wechat_share_image_url;
    }

    public String getWechat_share_image_url() {
        return wechat_share_image_url;
    }

    public void setWechat_share_image_url(String wechat_share_image_url) {
        this.wechat_share_image_url = wechat_share_image_url;
    }

    /**
     * Returns a new anonymous factory on each call. The factory keeps a reference to this
     * UnlockStyle and reads the fields when a share is requested, not when the factory is made, so
     * setter calls made later affect later shares. Each share getter builds a new Share that sets
     * only an image URL, with a title added only in getWeiboShare.
     */
    public ShareBottomPop.ShareFactory getUnLockShare() {
        return new ShareBottomPop.ShareFactory() {

            // Uses the wechat image; this method and getMomentShare set nothing but the image URL.
            @Override
            public Share getWechatShare() {
                Share share = new Share();
                share.setImageUrl(wechat_share_image_url);
                return share;
            }

            @Override
            public Share getMomentShare() {
                Share share = new Share();
                share.setImageUrl(wechat_share_image_url);
                return share;
            }

            // The only share here that also gets a title, taken from share_text; its image is the
            // non-wechat one.
            @Override
            public Share getWeiboShare() {
                Share share = new Share();
                share.setTitle(share_text);
                share.setImageUrl(no_wechat_share_image_url);
                return share;
            }

            // Same image as getWeiboShare but with no title; getQZoneShare builds the same share.
            @Override
            public Share getQQShare() {
                Share share = new Share();
                share.setImageUrl(no_wechat_share_image_url);
                return share;
            }

            @Override
            public Share getQZoneShare() {
                Share share = new Share();
                share.setImageUrl(no_wechat_share_image_url);
                return share;
            }

            // Always null, so this factory provides no link share.
            @Override
            public String getLinkShare() {
                return null;
            }
        };
    }
}
