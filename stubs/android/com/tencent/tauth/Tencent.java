// Stand-in for the QQ open SDK (com.tencent.tauth, not served by any registry). This build holds
// no QQ client and sends nothing anywhere: sign-in and share end in onError, a returned login
// result (there is none) in onCancel.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.connect.auth.QQToken;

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
        listener.onError(new UiError(ERROR_NO_CLIENT, "no QQ client", null));
        return ERROR_NO_CLIENT;
    }

    public boolean handleLoginData(Intent data, IUiListener listener) {
        listener.onCancel();
        return false;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public QQToken getQQToken() {
        return token;
    }

    public String getOpenId() {
        return token.getOpenId();
    }
}
