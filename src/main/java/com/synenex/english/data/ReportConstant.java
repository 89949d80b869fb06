/*
 * Distinct int codes 1 through 9, one per named report origin such as MAIN, SEARCH, ALBUM and
 * BANNER.
 */
package com.synenex.english.data;

public class ReportConstant {
    public static final int MAIN = 1;
    public static final int SEARCH = 2;
    public static final int DOWNLOAD = 3;
    public static final int ALBUM = 4;
    public static final int AUTONEXT = 5;
    public static final int RECOMMEND_LIST = 6; // 列表推荐浮层
    public static final int LATEST_TIP = 7;
    public static final int NOTIFICATION = 8; //消息中心,通知
    public static final int BANNER = 9;
}
