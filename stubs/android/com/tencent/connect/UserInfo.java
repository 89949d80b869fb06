// Stand-in for the QQ open SDK (com.tencent.connect, not served by any registry): the QQ user
// profile request. Nothing is sent anywhere: a signed-in token (an open id from the stand-in's
// login) gets a profile named after its open id, any other ends in onError.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        String openId = token.getOpenId();
        if (openId != null) {
            try {
                JSONObject profile = new JSONObject();
                profile.put("nickname", "QQ " + openId.substring(Math.max(0, openId.length() - 4)));
                profile.put("gender", "");
                profile.put("figureurl_qq_2", "");
                listener.onComplete(profile);
                return;
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage(), null));
                return;
            }
        }
        listener.onError(new UiError(-1, "no QQ service for " + token.getOpenId(), null));
    }
}
