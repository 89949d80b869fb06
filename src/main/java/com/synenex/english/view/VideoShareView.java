/*
 * A panel of four share buttons for the video player that starts hidden. It inflates
 * view_video_share into itself, and the ButterKnife binding routes each button tap to one handler.
 * setVideo stores the Share that those handlers send. Each handler first throttles its button,
 * then needs an Activity context and the target app installed. It then shares, records a tracking
 * event under pageName and, for every button except WeChat chat, hides the panel.
 */
package com.synenex.english.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synenex.english.R;
import com.synenex.english.data.Share;
import com.synenex.english.data.video.VideoModel;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;
import com.synenex.english.util.share.QQClient;
import com.synenex.english.util.share.WeChatClient;
import com.synenex.english.util.share.WeiboClient;

public class VideoShareView extends LinearLayout {

    /**
     * Page name passed with every tracking event sent from this view.
     */
    private String pageName = "video.player";
    /**
     * Set only by setVideo and passed unchanged to the share clients, so setVideo should run
     * before any button is tapped.
     */
    private Share share;
    /**
     * Stays null when the view is built with a context that is not an Activity, and then every
     * share handler returns without sharing.
     */
    private Activity mActivity;

    public VideoShareView(Context context) {
        super(context);
        init();
    }

    public VideoShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout is attached to this view before binding so that ButterKnife can find the
        // button ids inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_share, this);
        ButterKnife.bind(this);
        if (getContext() instanceof Activity) {
            mActivity = (Activity)getContext();
        }
        // The panel starts gone, and nothing in this class makes it visible again.
        dismiss();
    }

    public void setVideo(VideoModel videoModel) {
        share = videoModel.getShare();
    }

    @OnClick(R.id.share_wechat)
    public void shareToWechat(View view) {
        // Runs before the activity and install checks, so it applies to the tapped button even
        // when the handler returns early.
        Utility.disableFor2Seconds(view);
        if (mActivity == null) {
            return;
        }

        if (!WeChatClient.getInstance(mActivity).isWXAppInstalled()){
            Toast.makeText(mActivity, "您的设备上没有安装微信客户端，无法进行分享", Toast.LENGTH_SHORT).show();
            return;
        }
        // The false flag here and true in shareToMoment match the chat and moment tracking events.
        // Unlike the other three handlers, this one leaves the panel visible afterwards.
        WeChatClient.getInstance(mActivity).share(share, false);
        TrackUtil.trackEvent(pageName, "share.via.wechat.chat");
    }

    @OnClick(R.id.share_moment)
    public void shareToMoment(View view) {
        Utility.disableFor2Seconds(view);
        if (mActivity == null) {
            return;
        }

        if (!WeChatClient.getInstance(mActivity).isWXAppInstalled()){
            Toast.makeText(mActivity, "您的设备上没有安装微信客户端，无法进行分享", Toast.LENGTH_SHORT).show();
            return;
        }
        WeChatClient.getInstance(mActivity).share(share, true);
        TrackUtil.trackEvent(pageName, "share.via.wechat.moment");

        dismiss();
    }

    @OnClick(R.id.share_qq)
    public void shareToQQ(View view) {
        Utility.disableFor2Seconds(view);
        if (mActivity == null) {
            return;
        }

        if (!QQClient.isQQClientAvailable(mActivity)){
            Toast.makeText(mActivity, "您的设备上没有安装QQ客户端，无法进行分享", Toast.LENGTH_SHORT).show();
            return;
        }
        QQClient.getInstance().shareToQQ(mActivity, share);
        TrackUtil.trackEvent(pageName, "share.via.qq.chat");

        dismiss();
    }

    @OnClick(R.id.share_weibo)
    public void shareToWeibo(View view) {
        Utility.disableFor2Seconds(view);
        if (mActivity == null) {
            return;
        }

        if (!WeiboClient.getInstance(mActivity).isInstalled()){
            Toast.makeText(mActivity, "您的设备上没有安装微博客户端，无法进行分享", Toast.LENGTH_SHORT).show();
            return;
        }
        WeiboClient.getInstance(mActivity).share(share);
        TrackUtil.trackEvent(pageName, "share.via.weibo");

        dismiss();
    }

    private void dismiss() {
        setVisibility(GONE);
    }
}
