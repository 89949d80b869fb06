/*
 * Wraps the Tencent QQ SDK for sharing to QQ and Qzone and for QQ login, through one lazily built
 * instance that holds the SDK handle. Sharing to QQ passes a Bundle of the Share's fields straight
 * to the SDK. Sharing to Qzone first downloads the image with Glide, writes it as a PNG file and
 * then shares that local path. Login keeps its listener in a field because the result comes back
 * through the hosting activity, which must pass it to authorizeCallBack or onActivityResult. A
 * successful login sets the token, then fetches the user profile before reporting through
 * QQLoginCallback.
 */
package com.synenex.english.util.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synenex.english.AppCxt;
import com.synenex.english.R;
import com.synenex.english.data.QQUser;
import com.synenex.english.data.Share;
import com.synenex.english.util.StorageUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QQClient {

    private static QQClient instance;

    /**
     * Builds the client and its SDK handle on the first call only. Later calls return the same
     * object, so all shares and logins use one Tencent handle and one stored login listener.
     */
    public static QQClient getInstance() {
        if (instance == null) {
            instance = new QQClient();
            instance.initTencent();
        }
        return instance;
    }


    private Tencent mTencent;

    private void initTencent() {
        if (mTencent == null) {
            // The handle is tied to the application context, not to any activity, so it outlives
            // the activities passed to the share and login methods.
            mTencent = Tencent.createInstance("", AppCxt.getApplication());
        }
    }

    /**
     * 分享至QQ，只需要构造Bundle即可
     */
    public void shareToQQ(final Activity activity, final Share share) {
        // Returns without sharing if the SDK handle was never created.
        if (mTencent == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The image goes in as a remote URL here. shareToQzone instead downloads the image first
        // and passes a local path.
        bundle.putInt("req_type", 1);
        bundle.putString("title", share.getTitle());
        bundle.putString("summary", share.getContent());
        bundle.putString("targetUrl", share.getUrl());
        bundle.putString("imageUrl", share.getImageUrl());
        bundle.putString("appName", activity.getString(R.string.app_name));
        // Every callback is empty, so callers get no result for a QQ share.
        IUiListener iUiListener = new IUiListener() {

            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        };
        mTencent.shareToQQ(activity, bundle, iUiListener);
    }

    public void shareToQzone(final Activity activity, final String imageUrl) {
        // Glide cannot load against a missing, finishing or destroyed activity, so the share is
        // dropped. isDestroyed is checked only on API 17 and up because the method does not exist
        // before that.
        if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
            return;
        }
        // The load is asynchronous and the share happens later in onResourceReady. If the load
        // fails, nothing is shared and the caller is not told.
        Glide.with(activity).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (activity == null || resource == null) {
                    return;
                }
                File file;
                try {
                    String path = StorageUtils.getFileDirectory(activity, "video-cache");
                    // Each file is named by the current time in milliseconds, so repeated shares
                    // write new files rather than reusing one.
                    file = new File(path + "/" + System.currentTimeMillis() + ".png");
                    // Removes any file already at that name before writing.
                    file.delete();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // PNG is lossless, so the encoder ignores the quality value of 100.
                    resource.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(bos.toByteArray());
                    fos.close();
                } catch (Exception e) {
                    // A failure in the storage path, the compression or the write clears file, so
                    // the share below is skipped.
                    file = null;
                }
                if (file == null) {
                    return;
                }
                shareToQzoneWithLocalImage(activity, file.getAbsolutePath());
            }
        });
    }

    /**
     * Shares a file from local storage. The path and the app name go in the Bundle, and req_type
     * and cflag are passed to the SDK as given.
     */
    private void shareToQzoneWithLocalImage(Activity activity, String localImageUrl) {
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(localImageUrl);
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", localImageUrl);
        params.putString("appName", AppCxt.getApplication().getResources().getString(R.string.app_name));
        params.putInt("req_type", 5);
        params.putInt("cflag", 1);
        // Each outcome is only logged and is not reported to the caller.
        mTencent.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                Log.e("####", "onComplete");
            }

            @Override
            public void onError(UiError uiError) {
                Log.e("####", "onComplete");
            }

            @Override
            public void onCancel() {
                Log.e("####", "onComplete");
            }
        });
    }

    /**
     * Hands results from the hosting activity to the SDK. Does nothing if the SDK handle was never
     * created.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Holds the listener from the latest login call so that authorizeCallBack can hand the
     * returned data to it. A new login replaces it.
     */
    private IUiListener loginListener;

    /**
     * Starts login with the simple user info scope. The callback fires at most once per login:
     * directly on an error or a cancel, or after the follow-up profile request.
     */
    public void login(final Activity activity, final QQLoginCallback callback) {
        loginListener = new IUiListener() {

            @Override
            public void onComplete(Object response) {
                // A response that is not a JSONObject produces no callback at all.
                if (response instanceof JSONObject) {
                    JSONObject object = (JSONObject) response;
                    try {
                        //  Set token from login response
                        int ret = object.getInt("ret");
                        // If ret, expires_in, access_token or openid is missing, a JSONException
                        // is thrown and the login ends in loginFailure.
                        String expires_in = object.getString("expires_in");
                        String access_token = object.getString("access_token");
                        String openid = object.getString("openid");

                        // The token must be filled in before the UserInfo request below, which is
                        // built from it.
                        QQToken token = mTencent.getQQToken();
                        token.setOpenId(openid);
                        token.setAccessToken(access_token, expires_in);

                        new UserInfo(activity, mTencent.getQQToken()).getUserInfo(new IUiListener() {
                            @Override
                            public void onComplete(Object userInfo) {
                                // A profile that is not a JSONObject produces no callback.
                                if (userInfo instanceof JSONObject) {
                                    QQUser qqUser = new QQUser((JSONObject) userInfo);
                                    qqUser.setOpenId(mTencent.getOpenId());
                                    callback.loginSuccess(qqUser);
                                }
                            }

                            @Override
                            public void onError(UiError uiError) {
                                callback.loginFailure();
                            }

                            @Override
                            public void onCancel() {
                                callback.loginCancel();
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.loginFailure();
                    }
                }
            }

            @Override
            public void onError(UiError uiError) {
                callback.loginFailure();
            }

            @Override
            public void onCancel() {
                callback.loginCancel();
            }
        };
        mTencent.login(activity, "get_simple_userinfo", loginListener);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        // Only request code 11101 is handled, and only after login has set loginListener. Any
        // other result is ignored here.
        if (requestCode == 11101 && loginListener != null) {
            mTencent.handleLoginData(data, loginListener);
        }
    }

    /**
     * 是否安装QQ客户端
     */
    public static boolean isQQClientAvailable(Context context) {
        // Scans every installed package for the QQ package name. An exception while querying
        // returns true, so a failed lookup counts as installed.
        try {
            final PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> pInfo = packageManager.getInstalledPackages(0);
            if (pInfo != null) {
                for (int i = 0; i < pInfo.size(); i++) {
                    String pn = pInfo.get(i).packageName;
                    if (pn.equals("com.tencent.mobileqq")) {
                        return true;
                    }
                }
                return false;
            }
        } catch (Exception e) {
            return true;
        }
        // Reached only when the package list is null.
        return false;
    }

    /**
     * Receives the single outcome of login. Which method fires depends on the login step and the
     * profile step.
     */
    public interface QQLoginCallback {
        public void loginSuccess(QQUser qqUser);

        public void loginFailure();

        public void loginCancel();
    }
}
