/*
 * Read-only holder parsed from the server's JSON, with field names matching its keys and null for
 * any key left out.
 */
package com.synenex.english.data;

import java.io.Serializable;

/**
 * A banner image and the router it opens.
 */
public class Banner implements Serializable {
    String name;
    String image_url;
    String router;

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getRouter() {
        return router;
    }
}
