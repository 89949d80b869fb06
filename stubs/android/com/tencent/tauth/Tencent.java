// Stand-in for the QQ open SDK (com.tencent.tauth, not served by any registry). It sends nothing
// anywhere. Sign-in plays the QQ app only when a package com.tencent.mobileqq is installed (a test
// installs one through Robolectric's package manager): it answers a fresh open id and token;
// without it sign-in ends in onError. Share always ends in onError; a returned login result
// (there is none) in onCancel.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private static final String TAG = "Tencent";
    private static final int ERROR_NO_CLIENT = -1;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Log.i(TAG, "shareToQQ " + params);
        listener.onError(new UiError(ERROR_NO_CLIENT, "no QQ client", null));
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Log.i(TAG, "login " + scope);
        if (!isQQInstalled(activity)) {
            listener.onError(new UiError(ERROR_NO_CLIENT, "no QQ client", null));
            return ERROR_NO_CLIENT;
        }
        try {
            JSONObject answer = new JSONObject();
            answer.put("ret", 0);
            answer.put("openid", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            answer.put("access_token", UUID.randomUUID().toString().replace("-", ""));
            answer.put("expires_in", "7776000");
            listener.onComplete(answer);
        } catch (JSONException e) {
            listener.onError(new UiError(ERROR_NO_CLIENT, e.getMessage(), null));
        }
        return 0;
    }

    /** The device's answer: is the QQ app installed? */
    static boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean handleLoginData(Intent data, IUiListener listener) {
        listener.onCancel();
        return false;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Always false and calls no listener; in the SDK this hands the QQ activity's result to
        // the pending login or share listener.
        return false;
    }

    public QQToken getQQToken() {
        return token;
    }

    public String getOpenId() {
        return token.getOpenId();
    }
}
