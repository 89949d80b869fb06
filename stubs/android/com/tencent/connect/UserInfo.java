// Stand-in for the QQ open SDK (com.tencent.connect, not served by any registry): the QQ user
// profile request. Nothing is sent anywhere, so it ends in onError.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "no QQ service for " + token.getOpenId(), null));
    }
}
