/*
 * Wraps one private SharedPreferences file that holds the app's settings, counters and small
 * cached state. Every getter reads straight from the file with its own default. Every setter
 * writes a single key through apply(), which updates memory at once and writes to disk in the
 * background. The three report lists are stored as JSON strings and changed by read-modify-write
 * under one static lock, so concurrent adds from different Preferences instances don't lose
 * entries. Instances are cheap and created per call, and all of them read the same underlying
 * file.
 */
package com.synenex.english;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.synenex.english.data.PlayReport;
import com.synenex.english.data.PlayReportAudio;
import com.synenex.english.data.StayDuration;
import com.synenex.english.data.video.VideoModel;
import com.synenex.english.util.JSONUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings and small stored state, in one SharedPreferences file. Each value has one
 * key, also where its setter and getter are named differently (start sound, original player).
 * The lists of play reports, audio play reports and stay durations are kept as JSON.
 */
public class Preferences {

    /**
     * The name passed to getSharedPreferences; changing it would leave every stored value behind
     * in the old file.
     */
    private static final String NAME = "preferences";

    /**
     * The string values, not the constant names, identify data already saved on the device, so
     * changing a value makes the old entry unreadable.
     */
    private static final String KEY_DEVICE = "device";
    private static final String KEY_DEVICE_UPDATE_TIME = "device_update_time";
    private static final String KEY_PLAY_REPORT = "play_report";
    private static final String KEY_PLAY_REPORT_AUDIO = "play_report_audio";
    private static final String KEY_STAY_DURATION = "stay_duration";
    private static final String KEY_AUDIO_PLAYER_STATE = "audio_player_state";
    private static final String KEY_WIFI_ONLY = "wifi_only";
    private static final String KEY_CACHE_CONTROL = "cache_control";
    private static final String KEY_REFERER = "referer_key";
    private static final String KEY_LOCAL_AUDIO_PLAY_COUNT = "local_audio_play_count";
    private static final String KEY_LOCAL_VIDEO_PLAY_COUNT = "local_video_play_count";
    private static final String KEY_NEW_USER = "new_user";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_SLEEP_CONTROL = "sleep_control";
    private static final String KEY_SLEEP_TIME = "sleep_time";
    private static final String KEY_GET_UP_TIME = "get_up_time";
    private static final String KEY_LAST_SLEEP_CHECK_TIME = "last_sleep_check_time";
    private static final String KEY_REST_TIME = "rest_time";
    private static final String KEY_DOWNLOAD_TO_SDCARD = "download_to_sdcard";
    private static final String KEY_IMAGE_SCHEMA = "image_schema";
    private static final String KEY_FIRST_CHANNEL = "first_channel";
    /**
     * Privilege keys are this prefix plus the caller's name: hasPrivilege("vip") reads
     * privilege_vip, so the set of privileges is open-ended.
     */
    private static final String KEY_PRIVILEGE_PREFIX = "privilege_";
    private static final String KEY_FORCE_UNLOCK_ALL_COURSE = "force_unlock_all_course";
    private static final String KEY_VIDEO_CONTROLL_REMAIN_COUNT = "video_controll_remain_count";
    private static final String KEY_VIDEO_CONTROLL_REMAIN_TIME = "video_controll_remain_time";
    private static final String KEY_VIDEO_CONTROLL_TIME = "video_controll_time";
    private static final String KEY_VIDEO_CONTROLL_RESET_TIME = "video_controll_reset_time";
    private static final String KEY_PLAY_CONTROLL_STRATEGY = "play_controll_strategy";
    private static final String KEY_VIDEO_PLAY_MODE_OPTION = "video_play_mode_option";
    private static final String KEY_AUDIO_PLAY_CONTROLL_STRATEGY = "audio_play_controll_strategy";
    private static final String KEY_LATEST_VIDEO = "latest_video";
    private static final String KEY_IQIYI_ACCESS_TOKEN = "iqiyi_access_token";
    private static final String KEY_LAST_GO_BACKGROUND_TIME = "last_go_background_time";
    private static final String KEY_REVIEW_STATUS = "review_status";
    private static final String KEY_LAST_REVIEWED_TIME_STAMP = "last_reviewed_time_stamp";
    private static final String KEY_LAST_REVIEWED_VERSION_CODE = "last_reviewed_version_code";
    private static final String KEY_QUALITY = "quality";
    private static final String KEY_SELECTED_THEME = "selected_theme";
    private static final String KEY_START_SOUND = "start_sound";
    private static final String KEY_FORCE_PLAYER = "force_player";
    private static final String KEY_INSTALL_PATCH_ID = "install_patch_id";
    private static final String KEY_LATEST_LOGIN_CHANNEL = "latest_login_channel";
    private static final String KEY_AGREEMENT_SUBMITTED = "agreement_submitted";

    /** The value setForceUseOriginalPlayer stores to force the original player. */
    private static final String PLAYER_ORIGINAL = "ORIGINAL";

    // Milliseconds since midnight, the unit of the choices in SettingActivity.
    private static final long DEFAULT_SLEEP_TIME = 21 * 60 * 60 * 1000L;
    /**
     * 7 × 60 × 60 × 1000 = 25,200,000 ms, which is 07:00. The sleep default above is 75,600,000
     * ms, or 21:00. The L suffix makes both products long.
     */
    private static final long DEFAULT_GET_UP_TIME = 7 * 60 * 60 * 1000L;

    /**
     * Static, so it orders list updates across every Preferences instance in the process; only the
     * list methods take it, and single-value writes don't.
     */
    private static final Object LIST_LOCK = new Object();

    /**
     * Handle to the shared file; all reads and writes go through it.
     */
    private final SharedPreferences mPreferences;

    private Preferences(Context context) {
        Context app = context.getApplicationContext();
        // Uses the application context so no Activity is held, and falls back to the given context
        // when that is null.
        mPreferences = (app != null ? app : context).getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on every call; the SharedPreferences handle is its only state, so
     * callers may create one wherever they need it.
     */
    public static Preferences getPreferences(Context context) {
        return new Preferences(context);
    }

    /**
     * Each helper commits one key with apply(): the in-memory value changes at once and the disk
     * write is asynchronous, so a process killed right afterwards can lose it.
     */
    private void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    private void putLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    private void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * A null result from JSONUtil becomes a new empty ArrayList, so callers can always add to the
     * returned list.
     */
    private <T> List<T> getList(String key, Type type) {
        List<T> list = JSONUtil.toObject(mPreferences.getString(key, null), type);
        return list != null ? list : new ArrayList<T>();
    }

    // ---- device ----

    public String getDevice() {
        // The stored device JSON, or null when none has been saved.
        return mPreferences.getString(KEY_DEVICE, null);
    }

    public void saveDevice(String json) {
        putString(KEY_DEVICE, json);
    }

    public long getDeviceUpdateTime() {
        // 0 when no update time has been saved.
        return mPreferences.getLong(KEY_DEVICE_UPDATE_TIME, 0);
    }

    public void saveDeviceUpdateTime(long time) {
        putLong(KEY_DEVICE_UPDATE_TIME, time);
    }

    // ---- video play reports ----

    public List<PlayReport> getPlayReport() {
        // The anonymous TypeToken subclass keeps List<PlayReport> at run time, so the parser gets
        // the element type despite erasure.
        return getList(KEY_PLAY_REPORT, new TypeToken<List<PlayReport>>() {
        }.getType());
    }

    public void addPlayReport(PlayReport report) {
        // Reads the whole list, appends and rewrites it under LIST_LOCK. Without the lock, two
        // threads could read the same list and one append would be lost. Each add rewrites the
        // full JSON, so the cost grows with the list.
        synchronized (LIST_LOCK) {
            List<PlayReport> list = getPlayReport();
            list.add(report);
            putString(KEY_PLAY_REPORT, JSONUtil.toJSON(list));
        }
    }

    public void clearPlayReport() {
        // Runs under the lock so it can't fall between another thread's read and write in an add,
        // which would write the cleared reports back.
        synchronized (LIST_LOCK) {
            mPreferences.edit().remove(KEY_PLAY_REPORT).apply();
        }
    }

    // ---- audio play reports ----

    public List<PlayReportAudio> getPlayReportAudio() {
        return getList(KEY_PLAY_REPORT_AUDIO, new TypeToken<List<PlayReportAudio>>() {
        }.getType());
    }

    public void addPlayReportAudio(PlayReportAudio report) {
        // The same read-append-write under the shared lock as addPlayReport, on the audio key.
        synchronized (LIST_LOCK) {
            List<PlayReportAudio> list = getPlayReportAudio();
            list.add(report);
            putString(KEY_PLAY_REPORT_AUDIO, JSONUtil.toJSON(list));
        }
    }

    public void clearPlayReportAudio() {
        // Locked for the same reason as clearPlayReport.
        synchronized (LIST_LOCK) {
            mPreferences.edit().remove(KEY_PLAY_REPORT_AUDIO).apply();
        }
    }

    // ---- stay durations ----

    public List<StayDuration> getStayDuration() {
        return getList(KEY_STAY_DURATION, new TypeToken<List<StayDuration>>() {
        }.getType());
    }

    /**
     * A stored entry with the same stayDurationId is replaced in place; otherwise the entry is
     * appended, so the open (latest) stay stays last.
     */
    public void addOrUpdateStayDuration(StayDuration stayDuration) {
        synchronized (LIST_LOCK) {
            List<StayDuration> list = getStayDuration();
            // Matching uses StayDuration.equals; a match is overwritten where it stands, which
            // keeps the list order unchanged.
            int index = list.indexOf(stayDuration);
            if (index >= 0) {
                list.set(index, stayDuration);
            } else {
                list.add(stayDuration);
            }
            putString(KEY_STAY_DURATION, JSONUtil.toJSON(list));
        }
    }

    public void clearStayDuration() {
        // Locked so it can't interleave with addOrUpdateStayDuration writing back an old list.
        synchronized (LIST_LOCK) {
            mPreferences.edit().remove(KEY_STAY_DURATION).apply();
        }
    }

    /**
     * Keeps only the entry whose stayDurationId equals id.
     */
    public void clearStayDurationExcept(Long id) {
        synchronized (LIST_LOCK) {
            List<StayDuration> kept = new ArrayList<StayDuration>();
            for (StayDuration stayDuration : getStayDuration()) {
                // Long.equals compares values, not boxed references. A null id keeps nothing, so
                // the stored list becomes empty, and every entry with a matching id is kept.
                if (id != null && id.equals(stayDuration.getStayDurationId())) {
                    kept.add(stayDuration);
                }
            }
            putString(KEY_STAY_DURATION, JSONUtil.toJSON(kept));
        }
    }

    // ---- audio player ----

    public String getAudioPlayerState() {
        // The saved state JSON, or null when none has been saved.
        return mPreferences.getString(KEY_AUDIO_PLAYER_STATE, null);
    }

    public void saveAudioPlayerState(String json) {
        putString(KEY_AUDIO_PLAYER_STATE, json);
    }

    // ---- network and playback ----

    /** On by default: mobile-data playback and downloads wait for a parent's consent. */
    public boolean getWifiOnly() {
        return mPreferences.getBoolean(KEY_WIFI_ONLY, true);
    }

    public void setWifiOnly(boolean wifiOnly) {
        putBoolean(KEY_WIFI_ONLY, wifiOnly);
    }

    /** On by default; the player turns it off when the cache directory lacks space. */
    public boolean getCacheControl() {
        return mPreferences.getBoolean(KEY_CACHE_CONTROL, true);
    }

    public void setCacheControl(boolean cacheControl) {
        putBoolean(KEY_CACHE_CONTROL, cacheControl);
    }

    public String getRefererkey() {
        // null until a referer has been stored.
        return mPreferences.getString(KEY_REFERER, null);
    }

    public void setRefererkey(String referer) {
        putString(KEY_REFERER, referer);
    }

    public String getQuality() {
        // Defaults to hd when no quality has been chosen.
        return mPreferences.getString(KEY_QUALITY, "hd");
    }

    public void setQuality(String quality) {
        putString(KEY_QUALITY, quality);
    }

    public String getSelectedTheme() {
        // The default is the literal text KEY_DEFAULT, a theme value, not one of this class's key
        // constants.
        return mPreferences.getString(KEY_SELECTED_THEME, "KEY_DEFAULT");
    }

    public void setSelectedTheme(String theme) {
        putString(KEY_SELECTED_THEME, theme);
    }

    /** Stores "" (player chosen by strategy) or "ORIGINAL" (original player forced). */
    public void setForceUseOriginalPlayer(String player) {
        putString(KEY_FORCE_PLAYER, player);
    }

    public boolean isForceUseOriginalPlayer() {
        // Only the exact, case-sensitive text ORIGINAL counts; the empty default or any other
        // value means not forced. DefaultVideoPlayerStrategy.isForceOriginal reads this on every
        // call.
        return PLAYER_ORIGINAL.equals(mPreferences.getString(KEY_FORCE_PLAYER, ""));
    }

    public void setVideoPlayModeOption(int option) {
        putInt(KEY_VIDEO_PLAY_MODE_OPTION, option);
    }

    public void setAudioPlayControllStrategy(int strategy) {
        putInt(KEY_AUDIO_PLAY_CONTROLL_STRATEGY, strategy);
    }

    // ---- counters ----

    public long getLocalAudioPlayCount() {
        // Play counters default to 0 when nothing has been stored.
        return mPreferences.getLong(KEY_LOCAL_AUDIO_PLAY_COUNT, 0);
    }

    public void setLocalAudioPlayCount(long count) {
        putLong(KEY_LOCAL_AUDIO_PLAY_COUNT, count);
    }

    public int getLocalVideoPlayCount() {
        return (int) mPreferences.getLong(KEY_LOCAL_VIDEO_PLAY_COUNT, 0);
    }

    public void setLocalVideoPlayCount(long count) {
        putLong(KEY_LOCAL_VIDEO_PLAY_COUNT, count);
    }

    /** 0 not yet known, 1 new user, -1 returning user (Utility.isNewUser). */
    public int getNewUser() {
        return mPreferences.getInt(KEY_NEW_USER, 0);
    }

    public void setNewUser(int newUser) {
        putInt(KEY_NEW_USER, newUser);
    }

    public String getUUID() {
        // null until setUUID stores an id.
        return mPreferences.getString(KEY_UUID, null);
    }

    public void setUUID(String uuid) {
        putString(KEY_UUID, uuid);
    }

    // ---- sleep and rest (times in ms since midnight; rest time in ms, 0 = off) ----

    public boolean getSleepControl() {
        // Sleep control is off by default; the sleep window defaults to 21:00 to 07:00 through the
        // constants above.
        return mPreferences.getBoolean(KEY_SLEEP_CONTROL, false);
    }

    public void setSleepControl(boolean sleepControl) {
        putBoolean(KEY_SLEEP_CONTROL, sleepControl);
    }

    public long getSleepTime() {
        // A stored 79,200,000 means 22:00, because 22 × 3,600,000 = 79,200,000.
        return mPreferences.getLong(KEY_SLEEP_TIME, DEFAULT_SLEEP_TIME);
    }

    public void setSleepTime(long time) {
        putLong(KEY_SLEEP_TIME, time);
    }

    public long getGetUpTime() {
        return mPreferences.getLong(KEY_GET_UP_TIME, DEFAULT_GET_UP_TIME);
    }

    public void setGetUpTime(long time) {
        putLong(KEY_GET_UP_TIME, time);
    }

    public long getLastSleepCheckTime() {
        // 0 means no check has been recorded.
        return mPreferences.getLong(KEY_LAST_SLEEP_CHECK_TIME, 0);
    }

    public void setLastSleepCheckTime(long time) {
        putLong(KEY_LAST_SLEEP_CHECK_TIME, time);
    }

    public long getRestTime() {
        return mPreferences.getLong(KEY_REST_TIME, 0);
    }

    public void setRestTime(long time) {
        putLong(KEY_REST_TIME, time);
    }

    public long getLastGoBackgroundTime() {
        // 0 when no move to the background has been recorded.
        return mPreferences.getLong(KEY_LAST_GO_BACKGROUND_TIME, 0);
    }

    public void setLastGoBackgroundTime(long time) {
        putLong(KEY_LAST_GO_BACKGROUND_TIME, time);
    }

    // ---- play budgets ----

    public long getVideoControllRemainCount() {
        // The play budget values all default to 0 when unset.
        return mPreferences.getLong(KEY_VIDEO_CONTROLL_REMAIN_COUNT, 0);
    }

    public void setVideoControllRemainCount(long count) {
        putLong(KEY_VIDEO_CONTROLL_REMAIN_COUNT, count);
    }

    public long getVideoControllRemainTime() {
        return mPreferences.getLong(KEY_VIDEO_CONTROLL_REMAIN_TIME, 0);
    }

    public void setVideoControllRemainTime(long time) {
        putLong(KEY_VIDEO_CONTROLL_REMAIN_TIME, time);
    }

    public long getVideoControllTime() {
        return mPreferences.getLong(KEY_VIDEO_CONTROLL_TIME, 0);
    }

    public void setVideoControllResetTime(long time) {
        putLong(KEY_VIDEO_CONTROLL_RESET_TIME, time);
    }

    public void setPlayControllStrategy(int strategy) {
        putInt(KEY_PLAY_CONTROLL_STRATEGY, strategy);
    }

    // ---- storage, images, privileges ----

    public boolean isDownloadToSdcard() {
        // Off by default, so downloads stay on internal storage until the user chooses otherwise.
        return mPreferences.getBoolean(KEY_DOWNLOAD_TO_SDCARD, false);
    }

    public void setDownloadToSdcard(boolean toSdcard) {
        putBoolean(KEY_DOWNLOAD_TO_SDCARD, toSdcard);
    }

    public String getImageSchema() {
        // null when no schema has been stored.
        return mPreferences.getString(KEY_IMAGE_SCHEMA, null);
    }

    public String getFirstChannel() {
        return mPreferences.getString(KEY_FIRST_CHANNEL, null);
    }

    public boolean hasPrivilege(String key) {
        // Privileges never stored read as false.
        return mPreferences.getBoolean(KEY_PRIVILEGE_PREFIX + key, false);
    }

    public void setPrivilege(String key, boolean state) {
        putBoolean(KEY_PRIVILEGE_PREFIX + key, state);
    }

    public boolean isForceUnlockAllCourse() {
        return mPreferences.getBoolean(KEY_FORCE_UNLOCK_ALL_COURSE, false);
    }

    public void setForceUnlockAllCourse(boolean force) {
        putBoolean(KEY_FORCE_UNLOCK_ALL_COURSE, force);
    }

    public String getInstallPatchId() {
        return mPreferences.getString(KEY_INSTALL_PATCH_ID, null);
    }

    // ---- history, tokens, login ----

    public void saveLatestVideo(VideoModel video) {
        // Serializes the whole VideoModel to JSON and stores it under one key.
        putString(KEY_LATEST_VIDEO, JSONUtil.toJSON(video));
    }

    public String getIqiyiAccessToken() {
        // null until a token has been saved.
        return mPreferences.getString(KEY_IQIYI_ACCESS_TOKEN, null);
    }

    public void saveIqiyiAccessToken(String token) {
        putString(KEY_IQIYI_ACCESS_TOKEN, token);
    }

    public void saveLatestLoginChannel(String channel) {
        putString(KEY_LATEST_LOGIN_CHANNEL, channel);
    }

    public void agreementSubmit() {
        // Only ever sets true; nothing shown here clears it.
        putBoolean(KEY_AGREEMENT_SUBMITTED, true);
    }

    // ---- review prompt and start sound ----

    public boolean getReviewStatus() {
        // false until setReviewStatus stores true.
        return mPreferences.getBoolean(KEY_REVIEW_STATUS, false);
    }

    public void setReviewStatus(boolean reviewed) {
        putBoolean(KEY_REVIEW_STATUS, reviewed);
    }

    public void setLastReviewedTimeStamp(long time) {
        putLong(KEY_LAST_REVIEWED_TIME_STAMP, time);
    }

    public void setLastReviewedVersionCode(int versionCode) {
        putInt(KEY_LAST_REVIEWED_VERSION_CODE, versionCode);
    }

    public void setStartSound(boolean enable) {
        putBoolean(KEY_START_SOUND, enable);
    }

    public boolean isEnableStartSound() {
        // Defaults to true, so the start sound plays until setStartSound(false) is stored.
        return mPreferences.getBoolean(KEY_START_SOUND, true);
    }
}
