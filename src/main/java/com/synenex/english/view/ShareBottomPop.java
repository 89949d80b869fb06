/*
 * A full-screen popup with share buttons for WeChat chat, WeChat moments, QQ, Qzone, Weibo and
 * copying a link. The two constructors differ only in where content comes from. One keeps a fixed
 * Share for every target; the other keeps a ShareFactory that is asked for per-target content at
 * click time. Each click handler picks between them by testing share != null. After ButterKnife
 * binds the buttons, applyTargets reveals the requested ones. Every share handler calls
 * Utility.disableFor2Seconds on the tapped view, shares, records a TrackUtil event under mPageName
 * and then dismisses.
 */
package com.synenex.english.view;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synenex.english.R;
import com.synenex.english.data.Share;
import com.synenex.english.event.UnLockEvent;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;
import com.synenex.english.util.share.QQClient;
import com.synenex.english.util.share.WeChatClient;
import com.synenex.english.util.share.WeiboClient;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 分享页下方面板
 */

public class ShareBottomPop extends PopupWindow {

    /**
     * Each value reveals one button in applyTargets; WEIBO is also carried by the UnLockEvent
     * posted after a Weibo share.
     */
    public enum Target {WECHAT, MOMNET, QQ, QZONE, WEIBO, LINK}

    /**
     * Holds the fixed content for every target; it is null when the factory constructor is used,
     * which sends each handler to shareFactory instead.
     */
    private Share share;
    private Activity mActivity;
    /**
     * Both constructors overwrite this with their pageName argument, which becomes the first
     * argument of every tracking event.
     */
    private String mPageName = "share";
    /**
     * Null when the fixed-Share constructor is used; it is only reached in the branches where
     * share is null.
     */
    private ShareFactory shareFactory;

    /**
     * The six target buttons are set by ButterKnife.bind in the constructor, so they are null
     * before that and applyTargets must run after binding.
     */
    @BindView(R.id.share_moment)
    View moment;
    @BindView(R.id.share_wechat)
    View wechat;
    @BindView(R.id.share_qq)
    View qq;
    @BindView(R.id.share_qzone)
    View qzone;
    @BindView(R.id.share_weibo)
    View weibo;
    @BindView(R.id.share_link)
    View link;


    /**
     * Factory mode: content is fetched from shareFactory on each click, so it can change between
     * clicks; share stays null.
     */
    public ShareBottomPop(Activity activity, ShareFactory shareFactory, List<Target> targets, String pageName) {
        super(activity);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());

        this.shareFactory = shareFactory;
        this.mActivity = activity;
        this.mPageName = pageName;

        // The layout is inflated with no parent and becomes the popup's content; binding to that
        // root fills the button fields that applyTargets uses.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_share_pop, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        applyTargets(targets);
    }

    /**
     * Fixed mode: the same Share goes to WeChat, moments, QQ and Weibo, and its getUrl() value
     * goes to the clipboard; shareFactory stays null.
     */
    public ShareBottomPop(Activity activity, Share share, List<Target> targets, String pageName) {
        super(activity);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());

        this.share = share;
        this.mActivity = activity;
        this.mPageName = pageName;

        View view = LayoutInflater.from(activity).inflate(R.layout.view_share_pop, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        applyTargets(targets);
    }

    /**
     * Sets VISIBLE on the button of each listed target. A repeated target just sets it again, an
     * empty list changes nothing, and a null list throws NullPointerException in the loop.
     */
    private void applyTargets(List<Target> targets) {
        for (Target target : targets) {
            switch (target) {
                case WECHAT:
                    wechat.setVisibility(View.VISIBLE);
                    break;
                case MOMNET:
                    moment.setVisibility(View.VISIBLE);
                    break;
                case QQ:
                    qq.setVisibility(View.VISIBLE);
                    break;
                case QZONE:
                    qzone.setVisibility(View.VISIBLE);
                    break;
                case WEIBO:
                    weibo.setVisibility(View.VISIBLE);
                    break;
                case LINK:
                    link.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onCancel() {
        dismiss();
        TrackUtil.trackEvent(mPageName, "share.cancel");
    }

    /**
     * The boolean passed to WeChatClient.share is true here and false in shareToWechat; apart from
     * the factory method and the tracking name, that flag is the only difference between the two
     * WeChat paths.
     */
    @OnClick(R.id.share_moment)
    public void shareToMoment(final View view) {
        Utility.disableFor2Seconds(view);
        if (share != null) {
            WeChatClient.getInstance(mActivity).share(share, true);
        } else {
            WeChatClient.getInstance(mActivity).share(shareFactory.getMomentShare(), true);
        }
        TrackUtil.trackEvent(mPageName, "share.via.wechat.moment");
        dismiss();
    }


    @OnClick(R.id.share_wechat)
    public void shareToWechat(final View view) {
        Utility.disableFor2Seconds(view);
        if (share != null) {
            WeChatClient.getInstance(mActivity).share(share, false);
        } else {
            WeChatClient.getInstance(mActivity).share(shareFactory.getWechatShare(), false);
        }
        TrackUtil.trackEvent(mPageName, "share.via.wechat.chat");
        dismiss();
    }

    @OnClick(R.id.share_qq)
    public void shareToQQ(final View view) {
        Utility.disableFor2Seconds(view);
        if (share != null) {
            QQClient.getInstance().shareToQQ(mActivity, share);
        } else {
            QQClient.getInstance().shareToQQ(mActivity, shareFactory.getQQShare());
        }
        TrackUtil.trackEvent(mPageName, "share.via.qq.chat");
        dismiss();
    }

    @OnClick(R.id.share_qzone)
    public void shareToQzone(final View view) {
        Utility.disableFor2Seconds(view);
        if (share != null) {
            QQClient.getInstance().shareToQzone(mActivity, share.getImageUrl());
        } else {
            // In factory mode Qzone receives only the image URL of the factory's Share. With fixed
            // content it receives the image URL of that Share.
            QQClient.getInstance().shareToQzone(mActivity, shareFactory.getQZoneShare().getImageUrl());
        }
        TrackUtil.trackEvent(mPageName, "share.via.qzone");
        dismiss();
    }

    /**
     * Only this handler posts an UnLockEvent on the default EventBus. It does so after the share
     * call returns and before dismissing, and nothing here checks whether the share succeeded.
     */
    @OnClick(R.id.share_weibo)
    public void shareToWeibo(final View view) {
        Utility.disableFor2Seconds(view);
        if (share != null) {
            WeiboClient.getInstance(mActivity).share(share);
        } else {
            WeiboClient.getInstance(mActivity).share(shareFactory.getWeiboShare());
        }
        TrackUtil.trackEvent(mPageName, "share.via.weibo");

        EventBus.getDefault().post(new UnLockEvent(Target.WEIBO));

        dismiss();
    }

    /**
     * Copies share.getUrl() in fixed mode or the factory's getLinkShare() string otherwise. Any
     * exception from the clipboard lookup or the copy is printed and swallowed, which skips the
     * toast, but tracking and dismissal still run.
     */
    @OnClick(R.id.share_link)
    public void shareToLink(final View view) {
        Utility.disableFor2Seconds(view);
        try {
            ClipboardManager manager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (share != null) {
                manager.setText(share.getUrl());
            } else {
                manager.setText(shareFactory.getLinkShare());
            }
            Toast.makeText(mActivity, "链接已复制到剪贴板", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TrackUtil.trackEvent(mPageName, "share.via.link");
        dismiss();
    }

    /**
     * Tapping the view with id empty dismisses the popup and is tracked as share.cancel, just like
     * the cancel button.
     */
    @OnClick(R.id.empty)
    public void empty() {
        dismiss();
        TrackUtil.trackEvent(mPageName, "share.cancel");
    }

    /**
     * Supplies per-target content in factory mode; the popup calls each method only from its
     * button's click handler, once per click. Qzone uses only getImageUrl() of the returned Share,
     * and the link method returns the text to copy rather than a Share.
     */
    public abstract static class ShareFactory {
        public abstract Share getWeiboShare();

        public abstract Share getWechatShare();

        public abstract Share getMomentShare();

        public abstract Share getQQShare();

        public abstract Share getQZoneShare();

        public abstract String getLinkShare();
    }


}
