/*
 * Renders one audio track row: its name, a zero-padded mm:ss duration, an index taken from the
 * given position, and a title colour that marks the playing track. ButterKnife binds the annotated
 * views when the holder is built.
 */
package com.synenex.english.uip.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.R;
import com.synenex.english.data.AudioModel;

public class AudioHolder  extends RecyclerView.ViewHolder {
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.duration)
    TextView duration;

    public AudioHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_p_audio, parent, false));
        init();
    }

    public AudioHolder(View itemView) {
        super(itemView);
        init();
    }

    private void init() {
        ButterKnife.bind(this, itemView);
    }

    public void render(int position, AudioModel audioModel, boolean isAudioPlaying) {
        title.setText(audioModel.getName());
        // The cast drops any fraction of a second. For example, 125 gives 2 and 5, shown as 02:05.
        // 3725 gives 62:05, because minutes are never folded into hours.
        int totalSeconds = (int)(audioModel.getDuration());
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        String minuteStr = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        String secondsStr = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
        String d = minuteStr + ":" + secondsStr;
        duration.setText(d);
        // The position is shown exactly as passed, so position 0 shows as 0.
        index.setText(String.valueOf(position));
        if (isAudioPlaying) {
            title.setTextColor(title.getResources().getColor(R.color.main_color));
        } else {
            title.setTextColor(title.getResources().getColor(R.color.FONT_GRAY));
        }
    }
}
