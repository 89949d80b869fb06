/*
 * Decides which A/B test group the app is in for a test key. Each lookup first asks getForce for a
 * manually forced group, cached in forceMap and stored in a private SharedPreferences file named
 * after this class. If that forced value is not empty, it decides the answer. Otherwise the group
 * comes from the ABTest array on Device.getCurrent(). Exceptions during that lookup are swallowed
 * and turn into the method's default answer.
 */
package com.synenex.english.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.synenex.english.AppCxt;
import com.synenex.english.data.ABTest;
import com.synenex.english.data.Device;

import java.util.HashMap;

/**
 * ABTest工具类
 */
public class TestUtil {
    /**
     * Created on the first getInstance call. Forced groups are cached per object, so a TestUtil
     * built with the public constructor has its own forceMap.
     */
    private static TestUtil instance;
    //小编首页频道测试
    public static String KEY_HOME_CHANNEL="home_item_test_20170206";

    //Banner测试
    public static String KEY_HOME_BANNER="banner_test_20170215";
    //首页推荐列表测试
    public static String KEY_HOME_RECOMMEND_ALBUM="home_recommended_album_test_20170215";
    //原创视频列表测试
    public static String KEY_ALBUM_VIDEO="album_videos_20170323";
    //去广告测试
    public static String KEY_NO_AD_TEST="no_ad_test_20170331";
    //小编精选分类测试
    public static String KEY_ALBUM_CATEGORY="album_category_test_20170215";
    //原生开屏广点通测试
    public static String KEY_DSP_SPLASH="dsp_splash_20170306";
    /**
     * Each KEY_ string is both the key matched against the device's ABTest entries and the
     * preference name under which setForce stores an override.
     */
    public static String KEY_CACHE_ALBUM_ORDER="cache_album_order_20170413";
    //多播放器切换测试
    public static String KEY_MULTIPLY_PLAYER_TEST="multiply_test_20170522";
    //播放器使用多播放器测试
    public static String KEY_DEFAULT_PLAYER="multiply_default_player_20170522";
    //播放器限速
    public static String KEY_SPEED_LIMIT="speed_limit_20170801";
    //多多启动页及双向告更换测试
    public static String KEY_DUDUERGE_PLAYER_BANNER_AD_BAIDU="key_dudu_baidu_ad_info_20170802";
    public static String KEY_DUDUERGE_PLAYER_BANNER_AD_GDT="key_dudu_gdt_ad_info_20171222";
    public static String KEY_GDT="key_dudu_ad_type_20170808";

    //百度信息流url测试
    public static String KEY_BAIDU_FEEDS_URL_TEST="key_baidu_feeds_url_test_20170927";

    public static String KEY_H265="key_h265_test_20171120";
    public static String KEY_UHD="key_uhd_test_20171120";

    public static String KEY_MU_AD_REFRESH_TIME="key_mu_ad_refresh_time_20180207";
    //插屏广告测试
    public static String KEY_INTERSTITIAL_AD="key_interstitial_ad_20180206";
    //splash广告测试
    public static String KEY_SPLASH_AD="key_splash_ad_20180206";
    //插入原生广告测试
    public static String KEY_NATIVE_AD="native_ad_20180222";
    public static String KEY_DUDU_SPLASH_AD="key_splash_ad_20180224";
    //播放器列表页正信息流测试
    public static String KEY_VIDEO_PLAYER_LIST_AD="key_video_player_list_ad_20180319";
    //前贴片广告测试
    public static String KEY_PRE_VIDEO_AD="key_pre_video_ad_20180306";

    /**
     * Cache of forced groups by key. An empty string means the preference was read and holds no
     * override, so getForce does not read it again.
     */
    public HashMap<String ,String> forceMap=new HashMap<>();
    public static final String ORIGINAL ="original";
    public static final String NEW = "new";
    public static final String NONE = "none";

    public static TestUtil getInstance(){
        if(instance==null)
            instance=new TestUtil();
        return instance;
    }

    public TestUtil(){
    }

    /**
     * 判断是否处于某个A/B test组
     * @param key A/B test key
     * @param group A/B test group
     */
    public boolean isTest(String key,String group){
        if(TextUtils.isEmpty(key)){
            return false;
        }
        // A non-empty forced value settles the answer without the device data. For example, forced
        // "B" asked with group "A" returns false.
        String forceStr=getForce(key);
        if(!TextUtils.isEmpty(forceStr)){
            if(forceStr.equals(group)){
                return true;
            }else{
                return false;
            }
        }
        try {
            Device device= Device.getCurrent();
            if(device.getGrayscale_ab_test()==null||device.getGrayscale_ab_test().length==0){
                return false;
            }
            ABTest[] tests=device.getGrayscale_ab_test();
            // Only the first entry with a matching key counts. A null group on that entry throws
            // inside the try and yields false.
            for(ABTest test:tests){
                if(key.equals(test.getKey())){
                    if(test.getGroup().equals(group)){
                        return true;
                    }else{
                        return false;
                    }
                }
            }
        }catch (Exception e){

        }
        return false;
    }

    /**
     * 获取A/B test 组
     */
    public String getGroup(String key){
        if(TextUtils.isEmpty(key)){
            return null;
        }
        String forceStr=getForce(key);
        if(!TextUtils.isEmpty(forceStr)){
            return forceStr;
        }
        try {
            Device device= Device.getCurrent();
            if(device.getGrayscale_ab_test()==null||device.getGrayscale_ab_test().length==0){
                return null;
            }
            ABTest[] tests=device.getGrayscale_ab_test();
            for(ABTest test:tests){
                if(key.equals(test.getKey())){
                    // The stored group is returned unchanged. Null covers an empty key, no test
                    // data, no match or a failure.
                    return test.getGroup();
                }
            }
        }catch (Exception e){

        }
        return null;
    }

    /**
     * 判断是否处于某个A/B test组,是或否
     * @param key A/B test key
     */
    public boolean isTest(String key){
        if(TextUtils.isEmpty(key)){
            return false;
        }
        // Only forced "A" or "B" short-circuit here. Any other forced value, including "new" or
        // "", falls through to the device data.
        String forceStr=getForce(key);
        if(forceStr.equals("A")){
            return true;
        }else if(forceStr.equals("B")){
            return false;
        }
        try {
            Device device= Device.getCurrent();
            if(device.getGrayscale_ab_test()==null||device.getGrayscale_ab_test().length==0){
                return false;
            }
            ABTest[] tests=device.getGrayscale_ab_test();
            for(ABTest test:tests){
                if(key.equals(test.getKey())){
                    // Device groups "A" and "new" both count as in the test. For example,
                    // "original" or "B" returns false.
                    return test.getGroup().equals("A")||test.getGroup().equals("new");
                }
            }
        }catch (Exception e){

        }
        return false;
    }

    /**
     * 获取强制的ABtest
     */
    public String getForce(String key){
        String value=null;
        // On a cache miss the preference is read with "" as default and then cached, so a key is
        // read from preferences once while reads succeed.
        value=forceMap.get(key);
        if(value==null){
            try {
                value= AppCxt.getApplication().getSharedPreferences(TestUtil.class.getSimpleName(),Context.MODE_PRIVATE).getString(key,"");
                forceMap.put(key,value);
            }catch (Exception e){
                e.printStackTrace();
                // A failed read returns "" without caching it, so the next call tries preferences
                // again.
                value= "";
            }
        }
        return value;
    }

    /**
     * 设置强制ABtest
     */
    public void setForce(String key,String value){
        // apply() writes in the background, while the cache is updated at once, so later getForce
        // calls see the value immediately.
        AppCxt.getApplication().getSharedPreferences(TestUtil.class.getSimpleName(),Context.MODE_PRIVATE).edit().putString(key,value).apply();
        forceMap.put(key,value);
    }

    /**
     * 清除强制ABtest
     */
    public void clearForce(){
        SharedPreferences preferences= AppCxt.getApplication().getSharedPreferences(TestUtil.class.getSimpleName(),Context.MODE_PRIVATE);
        // Only two keys are blanked in preferences, but the whole cache is cleared. Any other
        // forced key is therefore read back with its stored value on next use.
        preferences.edit().putString(KEY_HOME_CHANNEL,"").commit();
        preferences.edit().putString(KEY_GDT,"").commit();
        forceMap.clear();
    }

    /**
     * 获取某功能AB组
     */
    public String getChannel(String key){
        try {
            // Forced "new" or "original" map to NEW or ORIGINAL, and other forced values are
            // ignored. A device group such as "A" is returned unchanged. No data, no match or any
            // exception gives ORIGINAL.
            String forceStr=getForce(key);
            if(forceStr.equals("new")){
                return NEW;
            }
            if( forceStr.equals("original")){
                return ORIGINAL;
            }
            Device device= Device.getCurrent();
            if(device.getGrayscale_ab_test()==null||device.getGrayscale_ab_test().length==0){
                return ORIGINAL;
            }
            ABTest[] tests=device.getGrayscale_ab_test();
            for(ABTest test:tests){
                if(key.equals(test.getKey())){
                    return test.getGroup();
                }
            }
        }catch (Exception e){
        }
        return ORIGINAL;
    }
}
