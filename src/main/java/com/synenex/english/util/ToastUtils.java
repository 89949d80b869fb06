/*
 * Shows toasts through the application context. showShort and showLong use the stock toast and
 * skip null or empty text, and resource IDs are resolved to strings first. The show and
 * showAtBottom overloads inflate a layout, put the text into its text_hint view and show it as a
 * custom-view toast with the caller's duration.
 */
package com.synenex.english.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.synenex.english.AppCxt;
import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;

public class ToastUtils {

    public static void showShort(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(AppCxt.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * An empty resource string shows nothing, since the resolved text passes the same emptiness
     * check.
     */
    public static void showShort(@StringRes int resID) {
        showShort(AppCxt.getApplication().getApplicationContext().getResources().getString(resID));
    }

    public static void showLong(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(AppCxt.getApplication(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showLong(@StringRes int resID) {
        showLong(AppCxt.getApplication().getApplicationContext().getResources().getString(resID));
    }

    /**
     * A null error, or one with an empty message, shows nothing.
     */
    public static void showShort(ApiErrorMessage er) {
        if (er != null) {
            String msg = er.getMessage();
            if (!TextUtils.isEmpty(msg)) {
                showShort(msg);
                return;
            }
        }
    }

    /**
     * layoutId must contain a TextView with id text_hint. Because the layout is inflated without a
     * parent, its root layout attributes are ignored. duration goes straight to setDuration,
     * normally Toast.LENGTH_SHORT or LENGTH_LONG.
     */
    public static void show(Context context, @StringRes int resID,@LayoutRes int layoutId,int duration) {

        // Only the application context is used, so the layout is inflated without the caller's
        // activity theme.
        final Context appContext = context.getApplicationContext();

        // Inflate the Layout
        LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v2 = inflater.inflate(layoutId, null, false);

        // Set the Text
        TextView tv = (TextView) v2.findViewById(R.id.text_hint);
        tv.setText(appContext.getResources().getString(resID));

        Toast priorityToast = new Toast(appContext);
        // CENTER with zero offsets places the toast in the middle of the screen.
        priorityToast.setGravity(Gravity.CENTER, 0, 0);
        priorityToast.setDuration(duration);
        priorityToast.setView(v2);
        priorityToast.show();
    }
    /**
     * Like the resource overload, but the string is set as given with no emptiness check, so an
     * empty string still shows the layout.
     */
    public static void show(Context context, String  resID,@LayoutRes int layoutId,int duration) {

        final Context appContext = context.getApplicationContext();
        // Inflate the Layout
        LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v2 = inflater.inflate(layoutId, null, false);

        // Set the Text
        TextView tv = (TextView) v2.findViewById(R.id.text_hint);
        tv.setText(resID);

        Toast priorityToast = new Toast(appContext);
        priorityToast.setGravity(Gravity.CENTER, 0, 0);
        priorityToast.setDuration(duration);
        priorityToast.setView(v2);
        priorityToast.show();
    }

    /**
     * Fixed to the toast_hint layout; otherwise it behaves like the layoutId overload.
     */
    public static void show(Context context, int resID, int duration ) {
        final Context appContext = context.getApplicationContext();

        // Inflate the Layout
        LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v2 = inflater.inflate(R.layout.toast_hint, null, false);

        // Set the Text
        TextView tv = (TextView) v2.findViewById(R.id.text_hint);
        tv.setText(appContext.getResources().getString(resID));

        Toast priorityToast = new Toast(appContext);
        priorityToast.setGravity(Gravity.CENTER, 0, 0);
        priorityToast.setDuration(duration);
        priorityToast.setView(v2);
        priorityToast.show();
    }
    /**
     * String version of the toast_hint toast; the text is used unchanged.
     */
    public static void show(Context context, String  resID, int duration) {

        final Context appContext = context.getApplicationContext();
        // Inflate the Layout
        LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v2 = inflater.inflate(R.layout.toast_hint, null, false);

        // Set the Text
        TextView tv = (TextView) v2.findViewById(R.id.text_hint);
        tv.setText(resID);

        Toast priorityToast = new Toast(appContext);
        priorityToast.setGravity(Gravity.CENTER, 0, 0);
        priorityToast.setDuration(duration);
        priorityToast.setView(v2);
        priorityToast.show();
    }

    /**
     * Same as show() with toast_hint, but placed at the bottom. The offset of 50 goes through
     * Utility.dp2px with the caller's context, not the application context.
     */
    public static void showAtBottom(Context context, String  resID, int duration) {

        final Context appContext = context.getApplicationContext();
        // Inflate the Layout
        LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v2 = inflater.inflate(R.layout.toast_hint, null, false);

        // Set the Text
        TextView tv = (TextView) v2.findViewById(R.id.text_hint);
        tv.setText(resID);

        Toast priorityToast = new Toast(appContext);
        // With BOTTOM gravity, the y offset lifts the toast that far above the bottom edge.
        priorityToast.setGravity(Gravity.BOTTOM, 0, Utility.dp2px(context,50));
        priorityToast.setDuration(duration);
        priorityToast.setView(v2);
        priorityToast.show();
    }

}
