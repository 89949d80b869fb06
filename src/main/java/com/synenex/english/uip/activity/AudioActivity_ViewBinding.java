/*
 * Connects AudioActivity's seven view fields to views looked up by id, and clears them again. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches any given root. unbind works once; a second call throws IllegalStateException because
 * target is already null.
 */
package com.synenex.english.uip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenex.english.R;

public class AudioActivity_ViewBinding implements Unbinder {
  private AudioActivity target;

  @UiThread
  public AudioActivity_ViewBinding(AudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioActivity_ViewBinding(AudioActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another class, so the layout must supply all seven views.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.mAudioPlayerName = Utils.findRequiredViewAsType(source, R.id.mini_player_song_name, "field 'mAudioPlayerName'", TextView.class);
    target.mAudioPlayerNext = Utils.findRequiredViewAsType(source, R.id.mini_player_play_next, "field 'mAudioPlayerNext'", ImageView.class);
    target.mAudioPlayerPrev = Utils.findRequiredViewAsType(source, R.id.mini_player_play_prev, "field 'mAudioPlayerPrev'", ImageView.class);
    target.mAudioPlayerStop = Utils.findRequiredViewAsType(source, R.id.mini_player_play_stop, "field 'mAudioPlayerStop'", ImageView.class);
    target.mAudioPlayerProgress = Utils.findRequiredViewAsType(source, R.id.audio_player_progress_mini, "field 'mAudioPlayerProgress'", ProgressBar.class);
    target.mAudioPlayerTimeStates = Utils.findRequiredViewAsType(source, R.id.mini_player_play_time, "field 'mAudioPlayerTimeStates'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind call fails at the check
    // above instead of clearing twice.
    this.target = null;

    // After this point every bound field of the activity reads null, including list, which the
    // thumbnail callback tests before posting.
    target.list = null;
    target.mAudioPlayerName = null;
    target.mAudioPlayerNext = null;
    target.mAudioPlayerPrev = null;
    target.mAudioPlayerStop = null;
    target.mAudioPlayerProgress = null;
    target.mAudioPlayerTimeStates = null;
  }
}
