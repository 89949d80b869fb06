/*
 * Records page visits and user events for analytics. startPage opens a Page, and setPageActivity
 * and setPageExtra describe it. trackEvent sends each event to TCAgent and logcat and also adds it
 * to the open page. endPage stamps the page's timing and moves it to an in-memory cache.
 * syncPageLog appends that cache to the list stored in Hawk under PAGE_LOG, and upload sends the
 * stored list to DeviceAPI, trimming what was sent once the server accepts it. All state is static
 * and shared by every caller.
 */
package com.synenex.english.util;

import android.util.Log;

import com.synenex.english.AppCxt;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.DeviceAPI;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.data.Page;
import com.orhanobut.hawk.Hawk;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackUtil {

    /**
     * Maps activity simple names to the page names that are logged; an unmapped activity is logged
     * under its own name.
     */
    public static final Map<String, String> activityMap = new HashMap<>();
    public static final String PAGE_LOG = "PAGE_LOG";

    /**
     * Page being recorded; it is null before the first startPage and after endPage, when events
     * still reach TCAgent but no page.
     */
    private static Page current;
    private static String versionName;
    /**
     * Finished pages not yet written to Hawk.
     */
    private static List<Page> pageLogCache = new ArrayList<>();

    static {
        activityMap.put("MainUIActivity", "HOME");
        activityMap.put("SettingLandscapeActivity", "SETTING");
        activityMap.put("AlbumActivity", "ALBUM");
        activityMap.put("VideoPlayerActivityV5", "PLAYER");
        activityMap.put("CourseActivity", "COURSE");
        activityMap.put("WebLandActivity", "WEB");
        activityMap.put("ProfileLandActivity", "CACHE");
        activityMap.put("RoadmapActivity", "SHIZI");
        activityMap.put("SeriesActivity", "BOOK");
    }

    public static void startPage(boolean is_pure_start) {
        // A page that was never ended is still kept, but without an end time or duration set.
        if (current != null) {
            pageLogCache.add(current);
        }
        current = new Page();
        current.start_time = System.currentTimeMillis();
        current.is_pure_start = is_pure_start;
    }



    public static void setPageActivity(String name) {
        String s = activityMap.get(name);
        if (current != null) {
            if (s != null) {
                current.name = s;
            } else {
                current.name = name;
            }
        }
    }

    public static void setPageExtra(Page.Extra extra) {
        if (current != null) {
            current.extras.add(extra);
        }
    }

    /**
     * Needs a page opened by startPage. A page started at 1000 ms and ended at 4500 ms gets a
     * duration of 3500.
     */
    public static void endPage() {
        current.end_time = System.currentTimeMillis();
        current.duration = current.end_time - current.start_time;
        pageLogCache.add(current);
        current = null;
    }

    public static void syncPageLog() {

        List<Page> pageLog = Hawk.get(PAGE_LOG);
        if (pageLog == null) {
            pageLog = new ArrayList<>();
        }
        // Appending keeps older stored pages first, which upload relies on when it trims the front
        // of the list after a successful send. Clearing the cache afterwards keeps the next sync
        // from storing the same pages twice.
        pageLog.addAll(pageLogCache);
        Hawk.put(PAGE_LOG, pageLog);
        pageLogCache.clear();

    }

    public static List<Page> getPageLog() {
        // Returns the cache list itself, so callers see the live buffer and can change it.
        return pageLogCache;
    }

    public static void clearPageLog() {
        pageLogCache.clear();
    }

    public static void trackEvent(String tag, String action) {
        Log.d(TrackUtil.class.getSimpleName(), getAppVersion() + " : " + tag + " : " + action);
        // The event id joins tag and action with an underscore, so HOME and play give HOME_play.
        TCAgent.onEvent(AppCxt.getApplication(), tag + "_" + action);
        if (current != null) {
            Page.Action act = new Page.Action(action);
            current.actions.add(act);
        }

    }

    public static void trackEvent(String tag, String action, Page.Extra... extras) {
        Log.d(TrackUtil.class.getSimpleName(), getAppVersion() + " : " + tag + " : " + action);
        TCAgent.onEvent(AppCxt.getApplication(), tag + "_" + action);
        if (current != null) {
            Page.Action act = new Page.Action(action);
            if (extras != null && extras.length > 0) {
                act.extras.addAll(Arrays.asList(extras));
            }
            current.actions.add(act);
        }

    }

    public static void trackEvent(String tag, String event, String label, long value) {
        Map<String, Object> map = new HashMap<>();
        // TCAgent receives the value as a key mapped to 1, so 42 becomes {"42": 1}; the log line
        // for these overloads omits the version.
        map.put(String.valueOf(value), 1L);
        Log.d(TrackUtil.class.getSimpleName(), " : " + event + ":" + label + ":" + value);
        TCAgent.onEvent(AppCxt.getApplication(), tag + "_" + event, label, map);
        if (current != null) {
            Page.Action act = new Page.Action(event);
            current.actions.add(act);
        }
    }

    public static void trackEvent(String tag, String event, String label, long value, Page.Extra... extras) {
        Map<String, Object> map = new HashMap<>();
        map.put(String.valueOf(value), 1L);
        Log.d(TrackUtil.class.getSimpleName(), " : " + event + ":" + label + ":" + value);
        TCAgent.onEvent(AppCxt.getApplication(), tag + "_" + event, label, map);
        if (current != null) {
            Page.Action act = new Page.Action(event);
            if (extras != null && extras.length > 0) {
                act.extras.addAll(Arrays.asList(extras));
            }
            current.actions.add(act);
        }
    }

    private static String getAppVersion() {
        // Always yields 1.0.2, with .test appended when ChannelUtil reports the channel named
        // here; the static field is rewritten on every call.
        versionName = "1.0.2";
        versionName = versionName.replace(".debug", "");
        versionName = versionName.replace(".release", "");

        if ("qihu".equals(ChannelUtil.getChannel())) {
            versionName += ".test";
        }
        return versionName;
    }

    /**
     * Returns true once a request is queued, not when it succeeds, and false when nothing is
     * stored or setup throws.
     */
    public static boolean upload() {
        try {


            final List<Page> logs = Hawk.get(PAGE_LOG);

            if (logs != null && logs.size() > 0) {
                RetrofitAdapter.getInstance().create(DeviceAPI.class)
                        .logs(JSONUtil.toJSON(logs))
                        .enqueue(new BaseApiListener<Void>() {
                            @Override
                            protected void onApiSuccess(Void value) {
                                List<Page> stored = Hawk.get(PAGE_LOG);
                                if (stored != null) {
                                    // Only the entries that were sent are removed from the front:
                                    // with 5 sent and 7 now stored, the 2 synced while the request
                                    // was in flight remain. Math.min covers a list that shrank in
                                    // the meantime.
                                    stored.subList(0, Math.min(logs.size(), stored.size())).clear();
                                    Hawk.put(PAGE_LOG, stored);
                                }
                            }

                            @Override
                            protected void onApiFailure(ApiErrorMessage message) {
                                // With a network available, the unsent in-memory cache is
                                // discarded; without one, it is written to Hawk to go out with a
                                // later upload.
                                if (Utility.isWifiOk(AppCxt.getApplication()) || Utility.isCellOk(AppCxt.getApplication())) {
                                    TrackUtil.clearPageLog();
                                } else {
                                    TrackUtil.syncPageLog();
                                }
                            }
                        });
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

}
