/*
 * Keeps the views of a video list row and updates its download icon and progress ring from
 * download events. The public fields, mVideoId included, are filled by whoever binds the row.
 * While the row is attached the holder is registered on EventBus, and onEventMainThread acts only
 * on events whose id matches mVideoId. A finished event also removes the video's download record
 * through DownloadHelper before the icon changes.
 */
package com.synenex.english.ui.phone.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.event.VideoDownloadEvent;
import com.synenex.english.util.DownloadHelper;
import com.synenex.english.view.CircleProgressBar;
import com.synenex.english.view.RoundCornerNetworkImageView;

import de.greenrobot.event.EventBus;

public class VideoListVideoHolder extends RecyclerView.ViewHolder {
    public RoundCornerNetworkImageView mSongImage;
    public TextView mVideoNameTxt;
    public TextView mVideoCountsTxt;
    public ImageView mVideoDownloadImage;
    public CircleProgressBar mVideoDownloadBar;
    public View mDivierView;
    public ImageView mChooseImage;
    public ImageView videoTag;
    /**
     * Not set in this class. Whoever binds the row must store the video id here, because it is
     * compared with each event's id.
     */
    public int mVideoId;
    public String mVideoUrl;

    public VideoListVideoHolder(View itemView) {
        super(itemView);
        // Registered while the row is attached to a window, and dropped when it is detached.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(VideoListVideoHolder.this)) {
                    EventBus.getDefault().register(VideoListVideoHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(VideoListVideoHolder.this);
            }
        });
        // Each view is looked up by id, and the lookup returns null if the inflated layout lacks
        // that id.
        mSongImage = itemView.findViewById(R.id.img_item_video_image);
        mVideoNameTxt = itemView.findViewById(R.id.tv_item_video_name);
        mVideoCountsTxt = itemView.findViewById(R.id.tv_item_video_play_count);
        mVideoDownloadImage = itemView.findViewById(R.id.img_item_video_download);
        mVideoDownloadBar = itemView.findViewById(R.id.cpbar_item_video_download);
        mDivierView = itemView.findViewById(R.id.view_item_video_divier);
        mChooseImage = itemView.findViewById(R.id.item_tablet_video_choose);
        videoTag = itemView.findViewById(R.id.video_tag);
    }

    public VideoListVideoHolder(Context context, ViewGroup parent) {
        // Inflates the item_video_list_video layout without attaching it, because RecyclerView
        // adds the row.
        this(LayoutInflater.from(context).inflate(R.layout.item_video_list_video, parent, false));

    }

    public void onEventMainThread(VideoDownloadEvent event) {
        //catching event on UiThread
        if (event.mVideoId == mVideoId) {
            // A completed size at or above the total counts as finished. The record removal runs
            // on every such event, not only the first.
            if (event.mCompleteFileSize >= event.mFileSize) {
                DownloadHelper.removeVideoRecordOnDownloadFinished(mVideoId);
            }
            // Uses the same state mapping as the search row. Finished shows the downloaded icon, a
            // size from zero up to below the total shows the ring at the rounded-down percent (45
            // of 60 gives 75), and a negative size shows the download icon.
            mVideoDownloadImage.setImageResource(event.mCompleteFileSize >= event.mFileSize ? R.drawable.icon_downloaded : (event.mCompleteFileSize >= 0 ? R.drawable.phone_downloading : R.drawable.icon_download));
            mVideoDownloadBar.setMaxProgress(100);
            mVideoDownloadBar.setProgress(event.mCompleteFileSize < event.mFileSize && event.mCompleteFileSize >= 0 ? (int) (event.mCompleteFileSize * 100.0d / event.mFileSize) : 0);
            mVideoDownloadBar.setVisibility(event.mCompleteFileSize < event.mFileSize && event.mCompleteFileSize >= 0 ? View.VISIBLE : View.GONE);
            mVideoDownloadImage.setVisibility(event.mCompleteFileSize < event.mFileSize && event.mCompleteFileSize >= 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Drops any registration still in place when the holder is collected.
        EventBus.getDefault().unregister(this);
        super.finalize();
    }
}
