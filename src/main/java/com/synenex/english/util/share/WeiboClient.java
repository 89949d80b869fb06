/*
 * Shares a text and image message to Sina Weibo through its share SDK. Each getInstance call
 * builds a new client bound to an activity and stores it in latestInstance, so the static
 * handleWeiboResponse can route an incoming intent to the most recent client. The public share
 * gets a bitmap from the Share, a local file or a Glide download, builds the text from the title
 * and URL, and sends both in one multi-message request.
 */
package com.synenex.english.util.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synenex.english.data.Share;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

/**
 * 分享到新浪微博
 *
 */
public class WeiboClient implements IWeiboHandler.Response {

    public static final String REDIRECT_URL = "";
    public static final String SCOPE = "follow_app_official_microblog";

    static final String TAG = "WeiboClient";

    private IWeiboShareAPI weiboAPI;

    private Activity activity;

    /**
     * Overwritten by every getInstance call, so only the newest client receives responses.
     */
    public static WeiboClient latestInstance;

    public static WeiboClient getInstance(Activity activity) {
        latestInstance = new WeiboClient(activity);
        return latestInstance;
    }

    /**
     * Registers the app with the SDK at construction, so each client can send as soon as it is
     * built.
     */
    private WeiboClient(Activity activity) {
        this.activity = activity;
        weiboAPI = WeiboShareSDK.createWeiboAPI(activity.getApplicationContext(), "");
        weiboAPI.registerApp();
    }

    public void share(Share share) {
        if (share == null || activity == null) {
            return;
        }

        if (share.getBitmap() == null) {
            if (share.getImagePath() != null) {
                // Decoded on the calling thread and kept on the Share for reuse.
                Bitmap bitmap = BitmapFactory.decodeFile(share.getImagePath());
                share.setBitmap(bitmap);
                // The text is the title, a space, then the URL. A missing part is left out.
                share(buildText(share), share.getBitmap());
            } else {
                // Glide cannot load against a finishing activity, so the share is dropped.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                try {
                    // Asynchronous: the send happens in onResourceReady, and a failed load sends
                    // nothing.
                    Glide.with(activity).load(share.getImageUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            if (activity != null && resource != null) {
                                share.setBitmap(resource);
                                share(buildText(share), share.getBitmap());
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            share(buildText(share), share.getBitmap());
        }
    }

    /**
     * Content is not used. Only null counts as missing, so an empty title still adds the leading
     * space. For example, title "Hi" with URL "u" gives "Hi u", a null title gives "u", and both
     * null give "".
     */
    private static String buildText(Share share) {
        String title = share.getTitle();
        String url = share.getUrl();
        if (title == null) {
            return url == null ? "" : url;
        }
        if (url == null) {
            return title;
        }
        return title + " " + url;
    }

    /**
     * Every message carries both a text object and an image object, whatever bitmap is passed.
     */
    private void share(String text, Bitmap bitmap) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = text;
        weiboMessage.textObject = textObject;
        ImageObject imageObj = new ImageObject();
        imageObj.setImageObject(bitmap);
        weiboMessage.imageObject = imageObj;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        // Results come back later through handleWeiboResponse, not as a return value.
        weiboAPI.sendRequest(activity, request);
    }

    /**
     * Called with the intent that the activity receives, and passes the newest client as the
     * response handler. A null intent or no client makes it do nothing.
     */
    public static void handleWeiboResponse(Intent data) {
        if (latestInstance != null && latestInstance.weiboAPI != null && data != null) {
            latestInstance.weiboAPI.handleWeiboResponse(data, latestInstance);
        }
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        switch (baseResponse.errCode) {
            default:
                break;
        }
    }

    /**
     * weiboAPI is always set by the constructor, so this works on any instance.
     */
    public boolean isInstalled() {
        return weiboAPI.isWeiboAppInstalled();
    }

}
