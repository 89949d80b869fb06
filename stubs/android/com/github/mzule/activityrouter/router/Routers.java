// Stand-in for ActivityRouter (com.github.mzule.activityrouter, not served by any registry).
// Matches "doremi://path/segments?query" against the @Router patterns of the activities in the
// app's manifest: ":name" segments and query parameters become String extras of the Intent. A URL
// that no pattern matches resolves to null and opens nothing.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

public final class Routers {
    private static final String SCHEME = "doremi";

    private Routers() {
    }

    /** The Intent the URL leads to, or null when no activity answers it. */
    public static Intent resolve(Context context, String url) {
        Uri uri = Uri.parse(url);
        if (!SCHEME.equals(uri.getScheme()) || uri.getHost() == null) {
            return null;
        }
        List<String> segments = new ArrayList<>();
        segments.add(uri.getHost());
        segments.addAll(uri.getPathSegments());

        for (ActivityInfo activity : activities(context)) {
            Router router;
            try {
                router = Class.forName(activity.name, false, context.getClassLoader()).getAnnotation(Router.class);
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            if (router == null) {
                continue;
            }
            String[] pattern = router.value().split("/");
            if (pattern.length != segments.size()) {
                continue;
            }
            Intent intent = new Intent().setClassName(context, activity.name);
            boolean matches = true;
            for (int i = 0; i < pattern.length && matches; i++) {
                if (pattern[i].startsWith(":")) {
                    intent.putExtra(pattern[i].substring(1), segments.get(i));
                } else {
                    matches = pattern[i].equals(segments.get(i));
                }
            }
            if (matches) {
                for (String name : uri.getQueryParameterNames()) {
                    intent.putExtra(name, uri.getQueryParameter(name));
                }
                return intent;
            }
        }
        return null;
    }

    /** Starts the activity the URL leads to; false when none answers it. */
    public static boolean open(Context context, String url) {
        Intent intent = resolve(context, url);
        if (intent == null) {
            Log.w("Routers", "no activity for " + url);
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    private static ActivityInfo[] activities(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            return info.activities == null ? new ActivityInfo[0] : info.activities;
        } catch (PackageManager.NameNotFoundException e) {
            return new ActivityInfo[0];
        }
    }
}
