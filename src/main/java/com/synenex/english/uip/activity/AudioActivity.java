/*
 * Shows the audio tracks of one album in a list and drives a mini player bar below it. The album
 * arrives either as JSON in the "ALBUM" extra or is fetched by the "album_id" extra. Once it is
 * known, its tracks are fetched and handed to an AudioAdapter. The bar's buttons play nothing
 * themselves: they read AudioPlayerService's static state and post AudioPlayerActionEvent objects
 * on the default EventBus. The onEventMainThread handlers then update the icon, progress, time
 * label, title and highlighted row from the events that arrive. renderMiniPlayer fills the bar
 * once at creation from the saved AudioPlayerState.
 */
package com.synenex.english.uip.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.mzule.activityrouter.annotation.Router;
import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.AudioAlbumAPI;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.data.AudioAlbum;
import com.synenex.english.data.AudioModel;
import com.synenex.english.event.AudioListUpdateEvent;
import com.synenex.english.event.AudioPlayStatusEvent;
import com.synenex.english.event.AudioPlayerActionEvent;
import com.synenex.english.event.AudioPlayerStatusSyncEvent;
import com.synenex.english.service.AudioPlayerService;
import com.synenex.english.service.AudioPlayerState;
import com.synenex.english.ui.base.UIBaseActivity;
import com.synenex.english.uip.adapter.AudioAdapter;
import com.synenex.english.util.JSONUtil;
import com.synenex.english.util.TrackUtil;

import de.greenrobot.event.EventBus;

/**
 * The route's :album_id segment is what initDatas reads back as the "album_id" string extra when
 * no album JSON was passed.
 */
@Router("audio_album/:album_id")
public class AudioActivity extends UIBaseActivity {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.mini_player_song_name)
    TextView mAudioPlayerName;
    @BindView(R.id.mini_player_play_next)
    ImageView mAudioPlayerNext;
    @BindView(R.id.mini_player_play_prev)
    ImageView mAudioPlayerPrev;
    @BindView(R.id.mini_player_play_stop)
    ImageView mAudioPlayerStop;
    @BindView(R.id.audio_player_progress_mini)
    ProgressBar mAudioPlayerProgress;
    @BindView(R.id.mini_player_play_time)
    TextView mAudioPlayerTimeStates;
    /**
     * Null until the intent JSON parses or the fetch by id succeeds; loadAudios dereferences it,
     * and the list-update handler skips the thumbnail when it is still null.
     */
    AudioAlbum mAlbum;
    private static final String ALBUM = "ALBUM";
    private static final String ALBUM_ID = "album_id";

    /**
     * Stays null until the track request succeeds, so the list-update handler returns early before
     * then.
     */
    AudioAdapter audioAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_audio);
        // Binding has to come before bindEvent and renderMiniPlayer, because both dereference the
        // bound view fields, which are null until this call.
        ButterKnife.bind(this);
        initDatas();
        bindEvent();
        renderMiniPlayer();
        TrackUtil.trackEvent("audio_list", "show");

    }

    /**
     * Prefers the album serialized in the intent. Only when that extra is empty, or parses to
     * null, does it fetch the album by id, and both paths end in loadAudios. A failed fetch is
     * ignored, so the list simply stays empty.
     */
    private void initDatas() {
        String album = this.getIntent().getStringExtra(ALBUM);
        if (!TextUtils.isEmpty(album)) {
            mAlbum = JSONUtil.toObject(album, AudioAlbum.class);
        }
        if (mAlbum != null) {
            loadAudios();
        } else {
            String id = this.getIntent().getStringExtra(ALBUM_ID);
            // The "album_id" extra must hold a decimal integer here, since parseInt throws on
            // anything else, including a missing extra.
            int album_id = Integer.parseInt(id);
            RetrofitAdapter.getInstance().create(AudioAlbumAPI.class).audioAlbum(album_id).enqueue(
                    new BaseApiListener<AudioAlbum>() {
                        @Override
                        protected void onApiSuccess(AudioAlbum response) {
                            mAlbum = response;
                            loadAudios();
                        }

                        @Override
                        protected void onApiFailure(ApiErrorMessage errorMessage) {
                        }
                    });

        }
    }

    /**
     * Fetches the album's tracks in a single request with the arguments 0 and 999 and requests no
     * further pages. On success it builds the adapter; on failure nothing changes.
     */
    private void loadAudios() {
        RetrofitAdapter.getInstance().create(AudioAlbumAPI.class).getAlbumAudios(mAlbum.getId(), 0, 999).enqueue(
                new BaseApiListener<AudioModel[]>() {
                    @Override
                    protected void onApiSuccess(AudioModel[] datas) {
                        createAdapter(datas);
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage errorMessage) {
                    }
                });
    }

    /**
     * The RecyclerView shows nothing until this runs, because both the layout manager and the
     * adapter are first attached here.
     */
    private void createAdapter(AudioModel[] datas) {
        audioAdapter = new AudioAdapter(mAlbum, datas);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(audioAdapter);
    }

    /**
     * Returns the bar to its idle look: play-all icon, zero progress, a zero time label and the
     * fixed default title. Only sync status 3 triggers it.
     */
    private void resetAudioPlayerLayout() {
        mAudioPlayerStop.setImageResource(R.drawable.icon_s_play_all);
        mAudioPlayerProgress.setProgress(0);
        mAudioPlayerTimeStates.setText("00:00/00:00");
        mAudioPlayerName.setText("神奇书包");

    }

    /**
     * Wires the three mini-player buttons. Each reads the service's static current index and posts
     * an action event carrying a target index.
     */
    private void bindEvent() {
        mAudioPlayerNext.setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int curPlayPos = AudioPlayerService.getCurrentIndex();
                        // A negative index posts nothing and logs nothing. For example, from index
                        // 3 it posts action 4 with index 4.
                        if (curPlayPos >= 0) {
                            int next = curPlayPos + 1;
                            EventBus.getDefault().post(new AudioPlayerActionEvent(4, next, 0, 0));
                            TrackUtil.trackEvent("audio.player", "next");
                        }
                    }
                });

        mAudioPlayerPrev.setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int cur = AudioPlayerService.getCurrentIndex();
                        // From index 2 it posts action 3 with index 1. A negative index posts
                        // nothing, yet the "prev" event below is still logged.
                        if (cur > 0) {
                            int pre = cur - 1;
                            EventBus.getDefault().post(new AudioPlayerActionEvent(3, pre, 0, 0));

                        } else if (cur == 0) {
                            // wrap around to the last audio
                            int pre = AudioPlayerService.getAudioCounts() - 1;
                            EventBus.getDefault().post(new AudioPlayerActionEvent(3, pre, 0, 0));

                        }
                        TrackUtil.trackEvent("audio.player", "prev");

                    }
                });

        mAudioPlayerStop.setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The branches are checked in order. If the service is running and
                        // playing, it posts action 2 and logs "pause". If it is running, not
                        // playing and has an index of 0 or more, it posts action 6. If it is not
                        // running, it starts it and posts action 6 after a delay. When the service
                        // is running with a negative index and not playing, nothing happens. cur
                        // is final so that the delayed Runnable can capture the value read at
                        // click time.
                        final int cur = AudioPlayerService.getCurrentIndex();
                        if (AudioPlayerService.isRunning() && AudioPlayerService.isPlaying()) {
                            EventBus.getDefault().post(new AudioPlayerActionEvent(2, cur, 0, 0));
                            TrackUtil.trackEvent("audio.player", "pause");

                        } else if (AudioPlayerService.isRunning() && cur >= 0) {
                            EventBus.getDefault().post(new AudioPlayerActionEvent(6, cur, 0, 0));
                            TrackUtil.trackEvent("audio.player", "play");

                        } else if (!AudioPlayerService.isRunning()) {
                            AudioPlayerService.start(AudioActivity.this);
                            // give the service time to start before asking it to play
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new AudioPlayerActionEvent(6, cur, 0, 0));

                                }
                            }, 1000);
                            TrackUtil.trackEvent("audio.player", "play");

                        }
                    }
                });
    }

    /**
     * Both times are cut to whole seconds by integer division before formatting. For example, a
     * length of 185400 ms and a position of 61500 ms give totalTime 185 and progressTime 61. The
     * progress is then (int)(61/185*100) = 32 and the label reads "01:01/03:05".
     */
    public void onEventMainThread(AudioPlayStatusEvent event) {
        final int totalTime = (int) (event.currentSongLengthMilliseconds / 1000);
        final int progressTime = (int) (event.currentSongTimeMilliseconds / 1000);


        mAudioPlayerProgress.setProgress((int) (progressTime * 1.0 / totalTime * 100));

        String minuteT, secondT;
        minuteT = String.format("%02d", (totalTime / 60));
        secondT = String.format("%02d", (totalTime % 60));
        String totalL = minuteT + ":" + secondT;
        minuteT = String.format("%02d", (progressTime / 60));
        secondT = String.format("%02d", (progressTime % 60));
        String positionL = minuteT + ":" + secondT;
        mAudioPlayerTimeStates.setText(positionL + "/" + totalL);

        String currentSongName = event.currentSongName;
        mAudioPlayerName.setText(currentSongName);

    }


    /**
     * Does two jobs. It loads the album thumbnail as an ARGB_8888 bitmap and, 1000 ms after it is
     * ready, posts it in an AudioPlayerActionEvent through the list view's handler; this post is
     * skipped when list is null. It also marks which row is playing.
     */
    public void onEventMainThread(AudioListUpdateEvent event) {
        if (mAlbum != null) {
            Glide.with(this).load(mAlbum.getThumbnail_url()).asBitmap().format(DecodeFormat.PREFER_ARGB_8888).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (list != null) {
                        list.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new AudioPlayerActionEvent(bitmap));
                            }
                        }, 1000);
                    }
                }
            });
        }

        if (audioAdapter == null) {
            return;
        }
        try {
            // A row is highlighted only when the playing list equals this adapter's data. A list
            // from another album sets -1, so no row is marked.
            if (event.mAudioList.equals(audioAdapter.getDatas())) {
                audioAdapter.setCurPlayPos(event.mAudioIndex);
            } else {
                audioAdapter.setCurPlayPos(-1);

            }

            audioAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }


        // The title comes from the event's list rather than the adapter's, so it names the playing
        // track even when that track belongs to another album.
        String currentSongName = event.mAudioList.get(event.mAudioIndex).getName();
        mAudioPlayerName.setText(currentSongName);

    }

    /**
     * Only the bar reacts here. Actions 1, 4 and 6 show the pause icon, and 2 shows the play-all
     * icon. Action 7 also zeroes the progress and time label. Any other action, such as the 3 that
     * the prev button posts, leaves the bar unchanged.
     */
    public void onEventMainThread(AudioPlayerActionEvent event) {
        switch (event.action) {
            case 1:
                mAudioPlayerStop.setImageResource(R.drawable.icon_s_pause);

                break;
            case 2:
                mAudioPlayerStop.setImageResource(R.drawable.icon_s_play_all);
                break;
            case 4:
                mAudioPlayerStop.setImageResource(R.drawable.icon_s_pause);

                break;

            case 6:
                mAudioPlayerStop.setImageResource(R.drawable.icon_s_pause);

                break;
            case 7:
                mAudioPlayerProgress.setProgress(0);
                mAudioPlayerStop.setImageResource(R.drawable.icon_s_play_all);
                mAudioPlayerTimeStates.setText("00:00/00:00");

                break;

        }
    }

    /**
     * Status 1 shows the pause icon, 2 shows the play-all icon and 3 resets the whole bar. Any
     * other status changes nothing.
     */
    public void onEventMainThread(AudioPlayerStatusSyncEvent event) {
        if (event.getStatus() == 1) {
            mAudioPlayerStop.setImageResource(R.drawable.icon_s_pause);
        } else if (event.getStatus() == 2) {
            mAudioPlayerStop.setImageResource(R.drawable.icon_s_play_all);
        } else if (event.getStatus() == 3) {
            resetAudioPlayerLayout();
        }
    }

    /**
     * Returns without touching the bar if the saved state or its list is null, or if the index is
     * at or past the list's end. Unlike the status handler, it leaves percent at 0 when the
     * duration is 0. With both times at 0, the label reads "00:00/00:00".
     */
    public void renderMiniPlayer() {
        AudioPlayerState state = AudioPlayerState.getCurrent();
        if (state == null) {
            return;
        }
        if (state.getAudios() == null) {
            return;
        }
        if (state.getIndex() >= state.getAudios().size()) {
            return;
        }
        final int totalTime = (int) (state.getSongDuration() / 1000);
        final int progressTime = (int) (state.getCurrentPlayPosition() / 1000);

        int percent = 0;
        if (totalTime != 0) {
            percent = (int) (progressTime * 1.0 / totalTime * 100);
        }
        mAudioPlayerProgress.setProgress(percent);

        String minuteT, secondT;
        minuteT = String.format("%02d", (totalTime / 60));
        secondT = String.format("%02d", (totalTime % 60));
        String totalL = minuteT + ":" + secondT;
        minuteT = String.format("%02d", (progressTime / 60));
        secondT = String.format("%02d", (progressTime % 60));
        String positionL = minuteT + ":" + secondT;
        mAudioPlayerTimeStates.setText(positionL + "/" + totalL);

        String currentSongName = ((AudioModel) state.getAudios().get(state.getIndex())).getName();
        mAudioPlayerName.setText(currentSongName);

    }
}
