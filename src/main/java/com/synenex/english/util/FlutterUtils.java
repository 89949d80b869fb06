/*
 * Starts one Flutter engine on the default Dart entrypoint, caches it under a fixed id, and opens
 * the course screen on top of that cached engine. getFlutterEngine creates the engine and the
 * method channel together on its first call, and both live in static fields that every caller
 * shares. openCourse reads methodChannel without creating it, so init must run first. openCourse
 * sends the start route over the channel and only then starts the activity.
 */
package com.synenex.english.util;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;
import com.synenex.english.data.User;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterUtils {

    static MethodChannel methodChannel;
    static FlutterEngine flutterEngine;

    public static void init() {
        getFlutterEngine();
    }

    private static FlutterEngine getFlutterEngine() {
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(AppCxt.getApplication());
            flutterEngine.getDartExecutor().executeDartEntrypoint(
                    DartExecutor.DartEntrypoint.createDefault()
            );
            // This cache id has to match the one passed to withCachedEngine in openCourse, or the
            // activity cannot find the running engine.
            FlutterEngineCache.getInstance().put("shubao_course", flutterEngine);
            //这是和natvie通信的通道，重要部分。
            methodChannel = new MethodChannel(getFlutterEngine().getDartExecutor(), "com.norvilin.m3456");
            methodChannel.setMethodCallHandler(
                    new MethodChannel.MethodCallHandler() {
                        @Override
                        public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
                            // Every incoming call from Dart has its method name and arguments
                            // logged.
                            Log.e("####", call.method);
                            Log.e("####", call.arguments.toString());
                            if ("callPay".equals(call.method)) {

                            }
                        }
                    }
            );
        }
        return flutterEngine;
    }

    public static void openCourse(Context context, String course_id, boolean good) {
        // A chapter of -1 is passed through as show_index when no chapter is given.
        openCourse(context, course_id, good, -1);
    }

    public static void openCourse(Context context, String course_id, boolean good, int chapter_id) {
        boolean force = Preferences.getPreferences(context).isForceUnlockAllCourse();
        // The route is "/?" followed by a hand-built JSON object; course_id goes in unquoted, so
        // it must already be a valid JSON literal. For example, user 7, course "12", good true,
        // force false and chapter -1 give
        // /?{"user_id":7,"course_id":12,"free_count":1,"is_bought":true,"force_unlock_all":false,"show_index":-1}.
        // With no current user, user_id is -1.
        String json = "/?" + "{\"user_id\":" + (User.getCurrent() != null ? User.getCurrent().getId() : -1) + ",\"course_id\":" + course_id + ",\"free_count\":" + 1 + ",\"is_bought\":" + good + ",\"force_unlock_all\":" + force + ",\"show_index\":" + chapter_id + "}";
        // The route goes to Dart before the activity starts, so the cached engine already has it
        // when the screen appears.
        methodChannel.invokeMethod("setInitRoute", json);
        context.startActivity(FlutterActivity.withCachedEngine("shubao_course").build(context));
    }

    static int getProductId(int selectTime) {
        // Maps 1 to 10, 2 to 11 and 3 to 12; any other value gives -1.
        switch (selectTime) {
            case 1:
                return 10;
            case 2:
                return 11;
            case 3:
                return 12;
            default:
                return -1;
        }
    }
}
