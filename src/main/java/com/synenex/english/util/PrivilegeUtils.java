/*
 * Keeps privilege records as JSON strings in a private shared-preferences file named "privilege",
 * one entry per key, behind a lazily created singleton. addPrivilege writes records, and
 * getPrivilege and getAllPrivileges read them back. grantPrivilege sets a grant window on the Info
 * for the current channel and saves the record again. isExpire compares that window with the
 * server time held by Device, so a key has to be stored and granted before it can count as
 * unexpired.
 */
package com.synenex.english.util;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.synenex.english.AppCxt;
import com.synenex.english.data.Device;
import com.synenex.english.data.PrivilegeObj;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PrivilegeUtils {

    private static final String TAG = "PrivilegeUtils";

    public static final String KEY_MARKET_VIP = "key_market_vip";

    private static PrivilegeUtils sInstance;

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * Double-checked locking creates the instance once. The constructor opens the preferences, so
     * AppCxt must already hold the application.
     */
    public static PrivilegeUtils getInstance() {
        if (sInstance == null) {
            synchronized (PrivilegeUtils.class) {
                if (sInstance == null) {
                    sInstance = new PrivilegeUtils();
                }
            }
        }
        return sInstance;
    }

    private PrivilegeUtils() {
        mSharedPreferences = AppCxt.getApplication().getSharedPreferences("privilege",
                Application.MODE_PRIVATE);
        // This single editor is reused by every write, and apply() queues each write to disk
        // without blocking.
        mEditor = mSharedPreferences.edit();
    }

    /**
     * With cover false, an entry already stored under the key is kept, so the first add wins. With
     * cover true, the entry is always overwritten.
     */
    public void addPrivilege(@NonNull PrivilegeObj privilegeObj, boolean cover) {
        if (cover || !mSharedPreferences.contains(privilegeObj.key)) {
            String value = JSONUtil.toJSON(privilegeObj);
            mEditor.putString(privilegeObj.key, value);
            mEditor.apply();
        }
    }

    public PrivilegeObj getPrivilege(String privilegeKey) {
        if (!mSharedPreferences.contains(privilegeKey)) {
            return null;
        }
        String value = mSharedPreferences.getString(privilegeKey, "");
        return JSONUtil.toObject(value, PrivilegeObj.class);
    }

    public void removePrivilege(String privilegeKey) {
        if (mSharedPreferences.contains(privilegeKey)) {
            mEditor.remove(privilegeKey);
            mEditor.apply();
        }
    }

    /**
     * Returns null rather than an empty list when the file is empty. Every value is cast to
     * String, and values that do not parse to a PrivilegeObj are skipped.
     */
    public List<PrivilegeObj> getAllPrivileges() {
        Map<String, ?> map = mSharedPreferences.getAll();
        if (map == null || map.isEmpty()) {
            return null;
        }
        List<PrivilegeObj> list = new ArrayList<>();
        final Set<? extends Map.Entry<String, ?>> entries = map.entrySet();
        final Iterator<? extends Map.Entry<String, ?>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, ?> next = iterator.next();
            Object value = next.getValue();
            PrivilegeObj privilegeObj = JSONUtil.toObject((String) value, PrivilegeObj.class);
            if (privilegeObj != null) {
                list.add(privilegeObj);
            }
        }
        return list;
    }

    /**
     * Only the first Info whose channel matches is granted, and it keeps its original window
     * length. With startTime 1000 and endTime 5000 the length is 4000, so a grant at 10000 ends at
     * 14000.
     */
    public boolean grantPrivilege(String privilegeKey, long startTime) {
        PrivilegeObj privilegeObj = getPrivilege(privilegeKey);
        if (privilegeObj == null) {
            return false;
        }
        for (PrivilegeObj.Info info : privilegeObj.infos) {
            if (TextUtils.equals(info.channel, ChannelUtil.getChannel())) {
                info.grantStartTime = startTime;
                info.grantEndTime = info.endTime - info.startTime + startTime;
                info.granted = true;

                addPrivilege(privilegeObj, true);
                return true;
            }
        }
        return false;
    }

    public boolean isExpire(String privilegeKey) {
        String value = mSharedPreferences.getString(privilegeKey, "");
        PrivilegeObj privilegeObj = JSONUtil.toObject(value, PrivilegeObj.class);
        if (privilegeObj == null) {
            return true;
        }
        for (PrivilegeObj.Info info : privilegeObj.infos) {
            if (TextUtils.equals(info.channel, ChannelUtil.getChannel())) {
                Device device = Device.getCurrent();
                // Server time is in seconds and is scaled to milliseconds before the comparison
                // with grantEndTime.
                if (device != null && device.getServer_time() * 1000L < info.grantEndTime) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Source-retention marker with no members; nothing of it remains in compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrivilegeKey {

    }
}
