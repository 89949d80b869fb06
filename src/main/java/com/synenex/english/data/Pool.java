/*
 * Groups recommendation and banner data with lists of home items, category albums and categories
 * in public fields, each non-null at construction.
 */
package com.synenex.english.data;

import java.util.ArrayList;
import java.util.List;

public class Pool {
    public MainRecommendData recommendData = new MainRecommendData();
    public MainBannerData bannerData = new MainBannerData();

    public List<HomeItem> homeItems = new ArrayList<>();
    public List<Album> categoryAlbums = new ArrayList<>();
    public List<AlbumCategory> categories = new ArrayList<>();
}
