/*
 * Read-only holder parsed from the server's JSON; product carries what the banner sells and is
 * null when the key is left out.
 */
package com.synenex.english.data;

import java.io.Serializable;

/**
 * The course page banner and the product it offers.
 */
public class CourseBannerData implements Serializable {
    String cover;
    String title;
    String sub_title;
    Product product;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public Product getProduct() {
        return product;
    }
}
