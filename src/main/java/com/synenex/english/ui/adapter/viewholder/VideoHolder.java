/*
 * Binds one video card in a RecyclerView: it sizes the card from the screen height, shows the
 * title and cover, and starts playback when the card is tapped. renderVideo reads the local
 * download record once per bind, and the click handler reuses that result. Before playing, the
 * click handler tracks the tap, may show a prompt dialog instead, and then checks the play
 * permission. It then plays right away, asks for confirmation through an unlock dialog, or posts a
 * SkipDownloadPageEvent. The adapter must set the data list, type, page name and related fields
 * before binding, because the click handler reads them when the tap happens.
 */
package com.synenex.english.ui.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.data.Album;
import com.synenex.english.data.HomeItem;
import com.synenex.english.data.LocalDatabaseHelper;
import com.synenex.english.data.Page;
import com.synenex.english.data.video.VideoDownloadInfo;
import com.synenex.english.data.video.VideoModel;
import com.synenex.english.event.SkipDownloadPageEvent;
import com.synenex.english.event.VideoDownloadEvent;
import com.synenex.english.ui.phone.adapter.VideoAdapter;
import com.synenex.english.ui.player.PlayerEntrance;
import com.synenex.english.util.ImageDisplayer;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;
import com.synenex.english.view.ChooseDialog;
import com.synenex.english.view.UnlockDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VideoHolder extends RecyclerView.ViewHolder {

    /**
     * The cover is RATIO_IMG times wider than it is tall, and the same ratio gives the image
     * request size.
     */
    private static final float RATIO_IMG = 1.75f;// 图片宽高比

    private float mItemWidth;
    private float mItemHeight;
    /**
     * Joined with a dot before "video.click" in the tracked event name; null or empty means no
     * prefix.
     */
    private String mPrefix;// event前缀，不传入默认为""

    public TextView titleTv;
    public RoundedImageView coverIv;
    private Context mContext;
    public View shadowLayer;
    public CheckBox checkBox;
    private String key;
    private int type;
    private Album mAlbum;
    private String mSource;
    private int mSourceId;
    private String mPageName;
    private String mVideoPlaylistName;
    private VideoDownloadEvent mDownloadEvent;
    /**
     * Only stored and returned here; defaults to "DOWNLOAD" until a caller sets it.
     */
    private String mProfileDownloadDeleteEventType = "DOWNLOAD";
    private boolean misMineDownload;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    /**
     * May mix VideoModel and HomeItem entries; getPureVideoList flattens them into the list handed
     * to the player.
     */
    private List mDataList = new ArrayList();
    private String mTrackAction;

    public VideoHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false));
    }

    public VideoHolder(final View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        titleTv = (TextView) itemView.findViewById(R.id.tv_title);
        coverIv = (RoundedImageView) itemView.findViewById(R.id.iv_cover);

        shadowLayer = itemView.findViewById(R.id.iv_shadow_layer);
        checkBox = (CheckBox) itemView.findViewById(R.id.iv_checkbox);
        
        // Two cards fit in the screen height minus 110dp. If Utility.getHeight() gives 1920 and
        // dp2px(110) gives 330, the height is 795 and the width is 795 × 1.75 = 1391.25, stored in
        // layout params as 795 × 1391.
        mItemHeight = (Utility.getHeight() - Utility.dp2px(110)) / 2.0F;
        mItemWidth = mItemHeight * RATIO_IMG;
        itemView.getLayoutParams().height = (int) mItemHeight;
        itemView.getLayoutParams().width = (int) mItemWidth;
    }

    public String getPV() {
        return mPageName;
    }

    public void setPV(String mPageName) {
        this.mPageName = mPageName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String mSource) {
        this.mSource = mSource;
    }

    public int getSourceId() {
        return mSourceId;
    }

    public void setSourceId(int mSourceId) {
        this.mSourceId = mSourceId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Album getAlbum() {
        return mAlbum;
    }

    public void setAlbum(Album mAlbum) {
        this.mAlbum = mAlbum;
    }

    public void setPrefix(String mPrefix) {
        this.mPrefix = mPrefix;
    }

    public void setmVideoPlaylistName(String mVideoPlaylistName) {
        this.mVideoPlaylistName = mVideoPlaylistName;
    }

    public void setDownloadEvent(VideoDownloadEvent downloadEvent) {
        this.mDownloadEvent = downloadEvent;
    }

    public VideoDownloadEvent getDownloadEvent() {
        return mDownloadEvent;
    }


    public void setProfileDownloadDeleteEventType(String mProfileDownloadDeleteEventType) {
        this.mProfileDownloadDeleteEventType = mProfileDownloadDeleteEventType;
    }

    public String getProfileDownloadDeleteEventType() {
        return mProfileDownloadDeleteEventType;
    }


    public boolean isMineDownload() {
        return misMineDownload;
    }

    public void setMineDownload(boolean mineDownload) {
        this.misMineDownload = mineDownload;
    }

    public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
        // The listener is attached right away if the checkbox exists, and renderVideo attaches it
        // again on every bind.
        if(checkBox != null) {
            checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }


    public void setData(List data) {
        mDataList = data;
    }

    /**
     * Builds a new list on each call. A HomeItem without a video is dropped, so positions index
     * this filtered list rather than mDataList.
     */
    public ArrayList<VideoModel> getPureVideoList() {
        ArrayList<VideoModel> playList = new ArrayList<>();
        for (Object object : mDataList) {
            if (object instanceof VideoModel) {
                VideoModel video = ((VideoModel) object);
                playList.add(video);
            } else if (object instanceof HomeItem) {
                final VideoModel video = ((HomeItem) object).getVideo();
                if (video != null) {
                    playList.add(video);
                }
            }
        }
        return playList;
    }

    /**
     * Returns at once for a null model, leaving the card showing its previous title, cover and
     * listeners.
     */
    public void renderVideo(final int position, final VideoModel videoModel) {
        if (videoModel == null) {
            return;
        }
        final int songId = videoModel.getId();
        VideoDownloadInfo videoDb = LocalDatabaseHelper.getHelper().getDownloadVideosDAO().queryForId(songId);
        // Counts as downloaded only when a record exists, is finished and its file exists. The
        // value is captured by the click lambda, so a download that finishes later is not seen
        // until the next bind.
        final boolean downloaded = videoDb != null && videoDb.is_finished() && videoDb.isExist();
        titleTv.setText(videoModel.getName());
        requestRemoteImage(videoModel.getImage_url());
        itemView.setOnClickListener(v -> {
            // With prefix "home" the action is "home.video.click"; with no prefix it is
            // "video.click".
            TrackUtil.trackEvent(mPageName,
                    (TextUtils.isEmpty(mPrefix) ? "" : mPrefix + ".") + "video.click", videoModel.getName(), position, new Page.Extra(videoModel));

            // 审核
            if (Utility.isWifiOk(mContext) && !Preferences.getPreferences(mContext).getReviewStatus()) {
                long videoPlayCount = Preferences.getPreferences(mContext).getLocalVideoPlayCount();
                long currentTimeMillis = System.currentTimeMillis();
                // Needs more than 50 local plays, a count divisible by 5 and a millisecond clock
                // divisible by 7. At count 55 roughly one tap in seven shows the dialog, and that
                // tap returns without playing.
                if ((videoPlayCount > 50 && videoPlayCount % 5 == 0)
                    && (currentTimeMillis % 7 == 0)) {
                    ChooseDialog dialog = new ChooseDialog(mContext);
                    dialog.show();
                    TrackUtil.trackEvent("rating.indicator", "view", mPageName, 1L);
                    return;
                }
            }

            // Only a hint: playback may still go ahead over a non-WiFi connection when playing is
            // allowed.
            if (Utility.allowDownloadOrPlaySong(mContext) && !Utility.isWifiOk(mContext) && !downloaded) {
                Utility.showToast(mContext, R.string.play_video_by_net_hint, 0);
            }
            // Wrapped in a Runnable so the same start code runs either directly or after the
            // unlock dialog is confirmed.
            Runnable runnable = () -> {
                if (type == VideoAdapter.TYPE_ALBUM) {
                    if (TextUtils.isEmpty(key)) {
                        // Set only for album cards that have no key yet; it takes the id of the
                        // video at this position.
                        key = String.valueOf(getPureVideoList().get(position).getId());
                    }
                    PlayerEntrance.start(mContext, getPureVideoList(), mAlbum, false, position, (mSource));
                } else if (type == VideoAdapter.TYPE_LOCAL) {
                    PlayerEntrance.start(mContext, getPureVideoList(), position, "cache");
                } else if (type == VideoAdapter.TYPE_CACHE_RECOMMEND) {
                    PlayerEntrance.start(mContext, getPureVideoList(), position, "cache_recommend");
                } else if (type == VideoAdapter.TYPE_SEARCH) {
                    PlayerEntrance.start(mContext, getPureVideoList(), position, "search");
                } else if (type == VideoAdapter.TYPE_HISTORY) {
                    PlayerEntrance.start(mContext, getPureVideoList(), position, "history");
                } else if (type == VideoAdapter.TYPE_HISTORY_RECOMMEND) {
                    PlayerEntrance.start(mContext, getPureVideoList(), position, "cache_recommend");
                } else {
                    PlayerEntrance.start(mContext, getPureVideoList(), position, null);
                }
                // Refreshes the album's update time only when the playlist name is exactly "我缓存的".
                if (mAlbum != null && "我缓存的".equals(mVideoPlaylistName)) {
                    mAlbum.refreshUpdateTime();
                }

            };
            // Downloaded videos bypass the permission check. Otherwise the unlock dialog path
            // calls PlayerEntrance.forcePlayOnce() before starting, and if neither check passes,
            // no playback starts.
            if (Utility.allowDownloadOrPlaySong(mContext) || downloaded) {
                runnable.run();
            } else if(Utility.cellOkDisallowDownloadOrPlaySong(mContext)) {
                UnlockDialog dialog = new UnlockDialog(mContext, "请确认您是家长", "非 WiFi 播放将产生流量费用！", view -> {
                    PlayerEntrance.forcePlayOnce();
                    runnable.run();
                });
                dialog.show();
            }else{
                EventBus.getDefault().post(new SkipDownloadPageEvent("视频"));
            }
        });

        // Tapping the shadow layer flips the checkbox, which fires the checked-change listener
        // attached on the line before.
        if (shadowLayer != null && checkBox != null) {
            checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
            shadowLayer.setOnClickListener(view -> checkBox.setChecked(!checkBox.isChecked()));
        }
    }

    private void requestRemoteImage(final String url) {
        // If the URL matches the tag, the view already shows this cover, so a rebind does not
        // request it again.
        if (coverIv.getTag() != null && coverIv.getTag().equals(url)) {
            return;
        }
        coverIv.setTag(url);
        // Requests an image of mItemWidth by mItemWidth / 1.75, which is the card height.
        ImageDisplayer.displayImage(url, true, (int) mItemWidth, (int) (mItemWidth / RATIO_IMG), coverIv);
    }

}
