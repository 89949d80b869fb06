/*
 * Wraps a public list of AppCategory entries, created empty at construction.
 */
package com.synenex.english.data;

import java.util.ArrayList;
import java.util.List;

public class MainCategoryData {
    public List<AppCategory> categories = new ArrayList<AppCategory>();
}
