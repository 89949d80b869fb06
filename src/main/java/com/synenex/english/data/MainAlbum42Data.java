/*
 * Wraps a public list of HomeNodeItem entries, created empty at construction.
 */
package com.synenex.english.data;

import java.util.ArrayList;
import java.util.List;

public class MainAlbum42Data {
    public List<HomeNodeItem> items = new ArrayList<HomeNodeItem>();
}
