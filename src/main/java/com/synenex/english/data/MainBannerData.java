/*
 * Wraps a public list of Banner entries, created empty at construction.
 */
package com.synenex.english.data;

import java.util.ArrayList;
import java.util.List;

public class MainBannerData {
    public List<Banner> bannerList = new ArrayList<Banner>();
}
