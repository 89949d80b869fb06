/*
 * Wraps the WeChat SDK for sharing web pages or images to a chat or to the timeline, and for
 * starting WeChat login. Each getInstance call makes a new client bound to one activity and
 * registers the app with the SDK. The public share finds a bitmap in this order: the one already
 * on the Share, then a local file path, then a remote URL loaded through Glide. A bitmap from a
 * path or a URL is sent as a plain image when title, content and URL are all empty, and otherwise
 * as a web page card. A bitmap already on the Share always goes as a card.
 */
package com.synenex.english.util.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synenex.english.AppCxt;
import com.synenex.english.data.Share;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatClient {

    /**
     * Thumbnail width in pixels. The height follows the source's aspect ratio.
     */
    protected static final int THUMB_SIZE = 150;

    protected IWXAPI api;

    private Activity activity;

    /**
     * Without init, api stays null. getInstance calls init for its own instances, and a subclass
     * must call it itself.
     */
    protected WeChatClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a fresh client on every call, and each one registers with the SDK again.
     */
    public static WeChatClient getInstance(Activity activity) {
        WeChatClient weChat = new WeChatClient(activity);
        weChat.init();
        return weChat;
    }

    protected void init() {
        api = WXAPIFactory.createWXAPI(AppCxt.getApplication(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Sends the full bitmap as the image and a scaled copy as the thumbnail. isCircle picks the
     * timeline scene; otherwise the message goes to a single chat.
     */
    protected void shareImage(Bitmap bitmap, boolean isCircle) {
        Bitmap thumb = createBitmapToShare(bitmap);
        WXImageObject imageObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Each request gets an id built from the current time.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    protected Bitmap createBitmapToShare(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Scales to 150 pixels wide and keeps the aspect ratio using integer division. For
        // example, a 1000x750 source gives 150x112, since 150*750/1000 = 112.5 is truncated.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.getHeight() / bitmap.getWidth(), true);
        return thumb;
    }


    protected void share(String title, String content, String url, Bitmap bitmap, boolean isCircle) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = title;
        msg.mediaObject = webpage;
        // Empty or null content leaves description unset.
        if (!TextUtils.isEmpty(content)) {
            msg.description = content;
        }

        Bitmap thumb = createBitmapToShare(bitmap);

        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public boolean isWXAppInstalled() {
        return api.isWXAppInstalled();
    }


    /**
     * Does nothing for a null share or a null activity. When WeChat is not installed, it shows a
     * toast instead of sending.
     */
    public void share(final Share share, final boolean isCircle) {
        if (share == null || activity == null) {
            return;
        }
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "安装微信之后才能分享到微信哦~", Toast.LENGTH_SHORT).show();
            return;
        }
        if (share.getBitmap() == null) {
            if (share.getImagePath() != null) {
                // Decodes on the calling thread and stores the bitmap back on the Share, so a
                // later share call reuses it.
                Bitmap bitmap = BitmapFactory.decodeFile(share.getImagePath());
                share.setBitmap(bitmap);
                // With no title, content or URL there is nothing to put in a web page card, so
                // only the image is sent.
                if (TextUtils.isEmpty(share.getTitle())
                        && TextUtils.isEmpty(share.getContent())
                        && TextUtils.isEmpty(share.getUrl())) {
                    shareImage(share.getBitmap(), isCircle);
                } else {
                    share(share.getTitle(), share.getContent(), share.getUrl(), share.getBitmap(), isCircle);
                }
            } else {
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
                                if (TextUtils.isEmpty(share.getTitle())
                                        && TextUtils.isEmpty(share.getContent())
                                        && TextUtils.isEmpty(share.getUrl())) {
                                    shareImage(share.getBitmap(), isCircle);
                                } else {
                                    share(share.getTitle(), share.getContent(), share.getUrl(), share.getBitmap(), isCircle);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A bitmap already present always goes as a web page card, even when every text field
            // is empty.
            share(share.getTitle(), share.getContent(), share.getUrl(), share.getBitmap(), isCircle);
        }
    }


    /**
     * Requests authorization with the user info scope. The state string is sent with the request
     * and comes back with the response.
     */
    public void login() {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "安装微信之后才能使用微信登录哦~", Toast.LENGTH_SHORT).show();
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "app_wechat";
        api.sendReq(req);
    }
}
