/*
 * Reacts to magnet video events from VideoViewProxy by changing VideoPlayerActivityV5's views
 * directly. It starts playback once the magnet is prepared, shows the info container and an
 * optional link button while it plays, and restores the controller bar when it ends.
 */
package com.synenex.english.ui.player;

import android.text.TextUtils;
import android.view.View;

import com.norvilin.library.player.MagnetVideo;
import com.norvilin.library.player.VideoViewProxy;
import com.synenex.english.data.Magnet;
import com.synenex.english.util.Magnet.MagnetUtils;
import com.synenex.english.util.Utility;

class PlayerMagnetListener implements VideoViewProxy.MagnetVideoListener {
    final VideoPlayerActivityV5 activity;

    PlayerMagnetListener(VideoPlayerActivityV5 activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared() {
        activity.isMagnetFinished=false;
        activity. resetPlayerStates();
        // Runs after the state reset above; the loading view is hidden and playback starts 100 ms
        // later.
        activity.mVideoView.postDelayed(() -> {
            activity.showLoadingView(false);
            activity.mVideoView.start();
        }, 100l);
    }

    @Override
    public void onShow(MagnetVideo magnetVideo) {
        activity.adInfoContainer.setVisibility(View.VISIBLE);

        // With no matching Magnet, the info container stays shown, while the button and the
        // controller bar are left as they were.
        Magnet m = MagnetUtils.getInstance().findMagnet(magnetVideo.getReferenceId());
        if (m == null) {
            return;
        }
        m.show();
        if (!TextUtils.isEmpty(m.getUrl())) {
            activity.adButton.setVisibility(View.VISIBLE);
            activity.adButtonText.setText(m.getUrl_intro());
            // Each click disables the button for a second, opens the magnet's target URL and
            // records the click on the magnet.
            activity.adButton.setOnClickListener(v -> {
                Utility.disableFor1Second(v);
                Utility.parseTargetUrl(activity, m.getUrl());
                m.click();
            });
        } else {
            // INVISIBLE keeps the button's layout space.
            activity.adButton.setVisibility(View.INVISIBLE);
        }
        activity.controllerBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onComplete() {
        activity.adInfoContainer.setVisibility(View.INVISIBLE);
        // The controller bar takes the top bar's current visibility, and videoStartTime restarts
        // at the magnet's end.
        activity.controllerBar.setVisibility(activity.mTopBar.getVisibility());
        activity.videoStartTime = System.currentTimeMillis();
    }
}
