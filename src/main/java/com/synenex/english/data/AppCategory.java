/*
 * Read-only holder filled from the server's JSON; the router string is passed on unchanged to
 * whatever opens it.
 */
package com.synenex.english.data;

import java.io.Serializable;

/**
 * A home category: icon, name and the router it opens.
 */
public class AppCategory implements Serializable {
    String name;
    String icon_url;
    String router;

    public String getName() {
        return name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getRouter() {
        return router;
    }
}
