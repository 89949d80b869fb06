/*
 * A header for an album's track list that shows the cover, title, subtitle and a play-all label,
 * and can start the whole list from its first track. playAll uses both mAlbum and mDatas, so
 * render and setDatas must be called before it does anything useful. Playback goes through
 * AudioPlayerService's static list: it starts the service with "ACTION_PLAY" if the service isn't
 * running, and otherwise posts action 1. The back view finishes the hosting activity, so the
 * view's context must be an Activity.
 */
package com.synenex.english.uip.activity;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synenex.english.R;
import com.synenex.english.data.AudioAlbum;
import com.synenex.english.data.AudioModel;
import com.synenex.english.event.AudioPlayerActionEvent;
import com.synenex.english.service.AudioPlayerService;
import com.synenex.english.util.ImageDisplayer;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;
import com.synenex.english.view.UnlockDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AudioHeaderView extends RelativeLayout {


    @BindView(R.id.item_list_bg_blur)
    ImageView blur;
    @BindView(R.id.item_list_image)
    ImageView cover;
    @BindView(R.id.item_list_title)
    TextView title;
    @BindView(R.id.item_list_desc)
    TextView desc;
    @BindView(R.id.item_list_action)
    TextView playAll;
    /**
     * While this is null, playAll does nothing, even after the cellular confirmation dialog.
     */
    private List<AudioModel> mDatas = null;
    private AudioAlbum mAlbum = null;

    public AudioHeaderView(Context context) {
        super(context);
        init();
    }

    public AudioHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_audio_list_header, this);
        ButterKnife.bind(this);
    }

    /**
     * album must be non-null. The label uses the count reported by getAudio_count rather than the
     * size of mDatas; a count of 12, for example, gives "播放全部（12）".
     */
    public void render(AudioAlbum album) {
        mAlbum = album;
        ImageDisplayer.displayImage(album.getThumbnail_url(), cover);
        title.setText(album.getName());
        desc.setText(album.getSub_name());
        playAll.setText("播放全部（" + album.getAudio_count() + "）");
    }

    public void setDatas(List<AudioModel> datas) {
        this.mDatas = datas;
    }

    @OnClick(R.id.item_list_action)
    public void playAll() {
        // The steps are built once so that the Wi-Fi path and the dialog path run exactly the same
        // code. Index 0 starts from the first track.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (mDatas != null) {
                    AudioPlayerService.setAudioListAndCurrentIndex(mDatas, 0, mAlbum.getName(), mAlbum.getId());
                    if (!AudioPlayerService.isRunning()) {
                        AudioPlayerService.start(getContext(), "ACTION_PLAY");
                    } else {
                        EventBus.getDefault().post(new AudioPlayerActionEvent(1));
                    }
                    TrackUtil.trackEvent("audio.album", "play.all.click");
                }
            }
        };

        // On Wi-Fi playback starts at once. If neither Wi-Fi nor cellular is available, the tap
        // does nothing.
        if (Utility.isWifiOk(getContext())) {
            r.run();
        } else if (Utility.isCellOk(getContext())) {
            // on cellular data, ask a parent to confirm before playing
            new UnlockDialog(getContext(), "请确认您是家长", "非 WiFi 播放将产生流量费用！", v -> {
                // forcePlay is set only on this confirmed cellular path, before the playback steps
                // run.
                AudioPlayerService.forcePlay = true;
                r.run();
            }).show();
        }
    }

    @OnClick(R.id.back)
    public void back() {
        ((Activity) getContext()).finish();
    }
}
