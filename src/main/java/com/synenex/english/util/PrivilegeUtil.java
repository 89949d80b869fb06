/*
 * Decides channel-based privileges. A key maps to a string of channels and to an expiry time in
 * Unix seconds. isPrivilegeChannel checks whether the app's first recorded channel appears in that
 * string. isExpire compares the expiry with both the server time and the device clock.
 * hasPrivilege and setPrivilege read and write per-key flags kept in Preferences.
 */
package com.synenex.english.util;

import android.text.TextUtils;

import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;
import com.synenex.english.data.Device;

import java.util.HashMap;

public class PrivilegeUtil {

    public static final String KEY_PONY="KEY_PONY";

    public static final String KEY_DEFAULT="KEY_DEFAULT";


    private static HashMap<String ,String> CHANNEL_MAP=new HashMap<>();
    private static HashMap<String,Long> EXPIRE_MAP=new HashMap<>();

    static {
        // KEY_PONY's channel string is empty, so isPrivilegeChannel returns false for it.
        CHANNEL_MAP.put(KEY_PONY,"");
        EXPIRE_MAP.put(KEY_PONY,1504195200L);
    }

    public static boolean isPrivilegeChannel(String key){
        String firstChannel= Preferences.getPreferences(AppCxt.getApplication()).getFirstChannel();
        if(TextUtils.isEmpty(firstChannel)){
            return false;
        }
        String channels=CHANNEL_MAP.get(key);
        if(TextUtils.isEmpty(channels)){
            return false;
        }
        // The check is a substring match: a first channel "ab" matches the channel string "xab".
        return channels.contains(firstChannel);
    }

    public static boolean isExpire(String key){
        long now=0;
        // now stays 0 without a current Device, so only the device clock can mark the key expired.
        if(Device.getCurrent()!=null){
            now=Device.getCurrent().getServer_time();
        }
        // Only keys registered in EXPIRE_MAP may be passed, because the lookup is unboxed to a
        // long; KEY_PONY is the only one registered.
        long time=EXPIRE_MAP.get(key);
        if(now>time){
            return true;
        }
        // Either clock past the expiry counts as expired. Milliseconds are divided by 1000 to
        // match the expiry's seconds.
        return (System.currentTimeMillis()/1000)>time;
    }

    public static boolean hasPrivilege(String key){
        return Preferences.getPreferences(AppCxt.getApplication()).hasPrivilege(key);
    }

    public static void  setPrivilege(String key,boolean state){
        Preferences.getPreferences(AppCxt.getApplication()).setPrivilege(key,state);
    }

    public static boolean  isShowEntrance(String key){
        return false;
    }
}
