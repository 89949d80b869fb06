/*
 * Wraps a public list of Album entries, created empty at construction.
 */
package com.synenex.english.data;

import java.util.ArrayList;
import java.util.List;

public class MainRecommendData {
    public List<Album> recommendAlbumList = new ArrayList<Album>();
}
