/*
 * Read-only product record parsed from the server's JSON; only router can be replaced after
 * parsing, through setRouter.
 */
package com.synenex.english.data;

import java.io.Serializable;

/**
 * A product on sale: a video album, a course or a set of them. Prices are in fen (cents); the
 * first unlock_by_default videos of a locked product stay free.
 */
public class Product implements Serializable {
    String id;
    String name;
    String resource_id;
    int resource_type;
    /**
     * Several covers, beside the single cover_url; either may be null when the server leaves it
     * out.
     */
    String[] cover_urls;
    String cover_url;
    String banner_url;
    /**
     * Example: 1990 means 19.90 yuan; original_price uses the same unit.
     */
    int price;
    int original_price;
    String tags;
    String video_url;
    String description_content;
    /**
     * Example: 3 leaves the first three videos playable before purchase; 0 leaves none free.
     */
    int unlock_by_default;
    int extra_package;
    String router;
    int jump;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getResource_id() {
        return resource_id;
    }

    public int getResource_type() {
        return resource_type;
    }

    public String[] getCover_urls() {
        return cover_urls;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public int getPrice() {
        return price;
    }

    public int getOriginal_price() {
        return original_price;
    }

    public String getTags() {
        return tags;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getDescription_content() {
        return description_content;
    }

    public int getUnlock_by_default() {
        return unlock_by_default;
    }

    public int getExtra_package() {
        return extra_package;
    }

    public String getRouter() {
        return router;
    }

    /**
     * The only setter, so router is the one field that can differ from what the server sent.
     */
    public void setRouter(String router) {
        this.router = router;
    }

    public int getJump() {
        return jump;
    }
}
