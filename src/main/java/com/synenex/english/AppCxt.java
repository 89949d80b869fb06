/*
 * Static holder for the Application instance, set at the start of AppLike.onCreate and null before
 * that.
 */
package com.synenex.english;

import android.app.Application;

public class AppCxt {
    private static Application mApplication;

    public static Application getApplication() {
        return mApplication;
    }

    public static void setApplication(Application app) {
        mApplication = app;
    }
}
