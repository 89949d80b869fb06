/*
 * Shows one audio album as a list with a header row at adapter position 0 followed by one row per
 * track, so a track's index is its adapter position minus one. Tapping a track hands the whole
 * track list and that index to AudioPlayerService, then either starts the service or posts a play
 * action on the default EventBus, and after that posts a list-update event. Before playback, a
 * network check either runs it directly, asks for confirmation in an UnlockDialog, or lets the tap
 * end. curPlayPos marks which track row is drawn as playing.
 */
package com.synenex.english.uip.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.Preferences;
import com.synenex.english.data.AudioAlbum;
import com.synenex.english.data.AudioModel;
import com.synenex.english.event.AudioListUpdateEvent;
import com.synenex.english.event.AudioPlayerActionEvent;
import com.synenex.english.service.AudioPlayerService;
import com.synenex.english.uip.activity.AudioHeaderView;
import com.synenex.english.uip.adapter.viewholder.AudioHolder;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;
import com.synenex.english.view.ChooseDialog;
import com.synenex.english.view.UnlockDialog;
import com.weltavia.widgets.recyclerview.TitanAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

public class AudioAdapter extends TitanAdapter {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_AUDIO = 2;

    /**
     * Tracks in album order; this same list instance is passed to the header view, the player
     * service and the update event.
     */
    List<AudioModel> datas = new ArrayList<>();

    AudioAlbum mAudioAlbum;

    private AudioHeaderView headerView;

    // current play position of cur list
    private int curPlayPos = -1;

    public AudioAdapter(AudioAlbum audioAlbum, AudioModel[] audios) {
        mAudioAlbum = audioAlbum;
        datas.addAll(Arrays.asList(audios));
    }

    public int getCurPlayPos() {
        return curPlayPos;
    }

    public void setCurPlayPos(int curPlayPos) {
        this.curPlayPos = curPlayPos;
    }

    public List<AudioModel> getDatas() {
        return datas;
    }

    @Override
    protected RecyclerView.ViewHolder createVHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            if (headerView == null) {
                headerView = new AudioHeaderView(parent.getContext());
            }
            headerView.render(mAudioAlbum);
            headerView.setDatas(datas);
            return new ViewHolder(headerView);
        }
        return new AudioHolder(parent);
    }

    @Override
    protected void showItemView(RecyclerView.ViewHolder vh, int realPosition) {
        int type = getAttackItemViewType(realPosition);
        if (type != TYPE_HEADER) {
            // Shift past the header: adapter position 3 reads datas.get(2) and is drawn as playing
            // when curPlayPos is 2.
            int pos = realPosition - 1;
            AudioHolder holder = (AudioHolder) vh;
            holder.render(realPosition, datas.get(pos), curPlayPos == pos);
            holder.itemView.setOnClickListener(v -> {
                TrackUtil.trackEvent("audio_item", "click");
                if (Utility.isWifiOk(v.getContext()) && !Preferences.getPreferences(v.getContext()).getReviewStatus()) {
                    long playCount = Preferences.getPreferences(v.getContext()).getLocalAudioPlayCount();
                    long timestamp = System.currentTimeMillis();
                    // On Wi-Fi with review status off, a tap shows ChooseDialog instead of playing
                    // only when the stored play count is above 100 and even and the current
                    // millisecond time is divisible by 7, e.g. count 102 at time 1400.
                    if (playCount > 100 && playCount % 2 == 0 && timestamp % 7 == 0) {
                        new ChooseDialog(v.getContext()).show();
                        return;
                    }
                }
                // One AudioListUpdateEvent is reused across taps, refreshing its list, index and
                // name; the service is updated and the play request sent before the event is
                // posted.
                Runnable updater = () -> {
                    if (mAudioListUpdateEvent == null) {
                        mAudioListUpdateEvent = new AudioListUpdateEvent(datas, pos, mAudioAlbum.getName(), mAudioAlbum.getId());
                    } else {
                        mAudioListUpdateEvent.setAudioList(datas);
                        mAudioListUpdateEvent.setAudioIndex(pos);
                        mAudioListUpdateEvent.setAduioListName(mAudioAlbum.getName());
                    }
                    AudioPlayerService.setAudioListAndCurrentIndex(datas, pos, mAudioAlbum.getName(), mAudioAlbum.getId());
                    // A stopped service is started with the play action; a running one is told
                    // through EventBus with AudioPlayerActionEvent(1).
                    if (!AudioPlayerService.isRunning()) {
                        AudioPlayerService.start(holder.itemView.getContext(), "ACTION_PLAY");
                    } else {
                        EventBus.getDefault().post(new AudioPlayerActionEvent(1));
                    }
                    EventBus.getDefault().post(mAudioListUpdateEvent);
                };

                // If neither check passes, the tap only records the tracking event. On the second
                // branch playback happens only when the dialog callback runs, which first sets
                // AudioPlayerService.forcePlay.
                if (Utility.allowDownloadOrPlaySong(holder.itemView.getContext())) {
                    updater.run();
                } else if (Utility.cellOkDisallowDownloadOrPlaySong(holder.itemView.getContext())) {
                    new UnlockDialog(holder.itemView.getContext(), "请确认您是家长", "非 WiFi 播放将产生流量费用！", view ->  {
                        AudioPlayerService.forcePlay = true;
                        updater.run();
                    }).show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty album still reports a count of 1.
        return datas.size() + 1;
    }

    @Override
    public long getAdapterItemId(int position) {
        return position;
    }

    @Override
    protected int getAttackItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_AUDIO;
    }

    AudioListUpdateEvent mAudioListUpdateEvent;

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
