/*
 * Read-only holder parsed from the server's JSON.
 */
package com.synenex.english.data;

import java.io.Serializable;

/**
 * One home entry: name, cover, the router it opens, space-separated tags and a price text ("0"
 * is free).
 */
public class HomeNodeItem implements Serializable {
    String name;
    String cover;
    String router;
    /**
     * Example: "new hot" names two tags.
     */
    String tags;
    /**
     * Kept as text, so compare it with "0" as a string to tell a free entry.
     */
    String price;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getRouter() {
        return router;
    }

    public String getTags() {
        return tags;
    }

    public String getPrice() {
        return price;
    }
}
