package com.norvilin.library.player;

/**
 * 统计相关的抽象类
 */
public abstract class Tracker {
    /**
     * 发送事件
     *
     * @param action 比如点击类型：点击了哪个控件
     */
    public abstract void trackEvent(String action);

    /**
     * 发送事件到统计平台
     *
     * @param category 界面
     * @param action   点击类型：点击了哪个控件
     */
    public abstract void trackEvent(String category, String action);

    /**
     * 发送事件到统计平台
     *
     * @param category 界面
     * @param action   点击类型：点击了哪个控件
     * @param label    标签，比如id，名字等
     * @param value    数值，比如数量，时长等
     */
    public abstract void trackEvent(String category, String action, String label, long value);

    /**
     * 发送页面打开事件
     */
    public abstract void trackPageView();

    /**
     * @param pageName 页面名字
     */
    public abstract void trackPageView(String pageName);


}
