/*
 * Read-only holder parsed from JSON; items keeps the server's order and is null when the key is
 * absent.
 */
package com.synenex.english.data;

import java.io.Serializable;
import java.util.List;

/**
 * A labelled group of home entries.
 */
public class HomeNode implements Serializable {
    String label;
    List<HomeNodeItem> items;

    public String getLabel() {
        return label;
    }

    public List<HomeNodeItem> getItems() {
        return items;
    }
}
