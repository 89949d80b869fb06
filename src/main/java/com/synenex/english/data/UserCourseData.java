/*
 * Holds one list, empty but non-null at construction, which callers fill directly.
 */
package com.synenex.english.data;

import java.util.ArrayList;
import java.util.List;

public class UserCourseData {
    // 用户购买课程
    public List<BoughtProduct> products = new ArrayList<>();
}
