/*
 * Shows one video tile and decides what a click on it does. Callers supply the surrounding list
 * (setData), a list type (setType), optionally an album (setAlbum) and a checkbox listener. The
 * click handler reads these fields when it fires, so setter calls made after rendering still
 * affect the click. A click toggles the checkbox when it is visible, blocks locked videos, may
 * show a choice dialog, and then plays, asks for parental confirmation or posts an event,
 * depending on network and download state.
 */
package com.synenex.english.uip.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
import com.synenex.english.ui.phone.adapter.VideoAdapter;
import com.synenex.english.ui.player.PlayerEntrance;
import com.synenex.english.util.ImageDisplayer;
import com.synenex.english.util.ToastUtils;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;
import com.synenex.english.view.ChooseDialog;
import com.synenex.english.view.UnlockDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VideoHolder extends RecyclerView.ViewHolder {

	private String mProfileDownloadDeleteEventType = "DOWNLOAD";
	private List mDataList = new ArrayList();
	private Album mAlbum;
	private int type;
	private Context mContext;
	private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
	private boolean misMineDownload;
	private static final float RATIO_IMG = 1.75f;
	private float mItemHeight, mItemWidth;

	public TextView titleTv;
	public ImageView coverIv;
	public CheckBox checkBox;

	public VideoHolder(View view) {
		super(view);
		mContext = view.getContext();
		titleTv = (TextView) view.findViewById(R.id.title);
		coverIv = (ImageView) view.findViewById(R.id.cover);
		checkBox = (CheckBox) view.findViewById(R.id.checkbox);
	}

	public VideoHolder(ViewGroup parent) {
		this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_p_video, parent, false));
	}

	private void resetItemHeight() {
		mItemHeight = (Utility.getHeight() - Utility.dp2px(110)) / 2f;
		mItemWidth = mItemHeight * RATIO_IMG;
		itemView.getLayoutParams().height = (int) mItemHeight;
		itemView.getLayoutParams().width = (int) mItemWidth;
	}

	/**
	 * Stores the listener and attaches it if the layout has a checkbox, so a checkbox flipped by a
	 * row click is also reported to it.
	 */
	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
		onCheckedChangeListener = listener;
		if (checkBox != null) {
			checkBox.setOnCheckedChangeListener(listener);
		}
	}

	public void renderVideo(int position, final VideoModel model) {
		renderVideo(position, model, false, null);
	}

	public void renderVideo(int position, final VideoModel model, final Boolean locked, final String album) {
		if (model == null) {
			return;
		}
		int id = model.getId();
		// Looks up the local download record by video id. The video counts as downloaded only when
		// a record exists, is finished and reports isExist.
		VideoDownloadInfo info = (VideoDownloadInfo) LocalDatabaseHelper.getHelper().getDownloadVideosDAO().queryForId(id);
		final boolean isDownload = info != null && info.is_finished() && info.isExist();

		titleTv.setText(model.getName());
		coverIv.setTag(model.getImage_url());
		// The requested image size keeps the 1.75 width-to-height ratio.
		ImageDisplayer.displayImage(model.getImage_url(), true, (int) mItemWidth, (int) (mItemWidth / RATIO_IMG), coverIv);
		final VideoHolder holder = this;
		itemView.setOnClickListener(v -> {
			// While the checkbox is visible, a click only flips the checkbox and never plays the
			// video.
			if (holder.checkBox.getVisibility() == View.VISIBLE) {
				holder.checkBox.setChecked(!holder.checkBox.isChecked());
				return;
			}
			// locked is unboxed here, and the two-argument overload passes false.
			if (locked) {
				ToastUtils.showShort("购买解锁后才能观看哦");
				return;
			}

			TrackUtil.trackEvent("video_item", "video.click", model.getName(), position, new Page.Extra(model));

			// On Wi-Fi with review status off, the choice dialog replaces playback when the local
			// play count is above 50 and a multiple of 5 and the current millisecond time is
			// divisible by 7. For example, a count of 55 shows the dialog on about one click in
			// seven, while a count of 52 never does.
			if (Utility.isWifiOk(holder.mContext) && !Preferences.getPreferences(holder.mContext).getReviewStatus()) {
				long temp = Preferences.getPreferences(holder.mContext).getLocalVideoPlayCount();
				long now = System.currentTimeMillis();
				if (temp > 50 && (temp % 5 == 0) && now % 7 == 0) {
					new ChooseDialog(holder.mContext).show();
					return;
				}
			}

			// This only shows a hint; whether playback happens is decided below.
			if (Utility.allowDownloadOrPlaySong(holder.mContext) && !Utility.isWifiOk(holder.mContext) && !isDownload) {
				Utility.showToast(holder.mContext, R.string.play_video_by_net_hint, 0);
			}
			// Maps the list type to the source label passed to the player. Album lists also pass
			// the album object, and the locked type plays only this model, starting at index 0.
			Runnable playAction = () -> {
				if (type == VideoAdapter.TYPE_ALBUM) {
					PlayerEntrance.start(holder.mContext, getPureVideoList(), holder.mAlbum, false, position, album);
				} else if (type == VideoAdapter.TYPE_LOCAL) {
					PlayerEntrance.start(holder.mContext, getPureVideoList(), position, "cache");
				} else if (type == VideoAdapter.TYPE_CACHE_RECOMMEND) {
					PlayerEntrance.start(holder.mContext, getPureVideoList(), position, "cache_recommend");
				} else if (type == VideoAdapter.TYPE_SEARCH) {
					PlayerEntrance.start(holder.mContext, getPureVideoList(), position, "search");
				} else if (type == VideoAdapter.TYPE_HISTORY) {
					PlayerEntrance.start(holder.mContext, getPureVideoList(), position, "history");
				} else if (type == VideoAdapter.TYPE_HISTORY_RECOMMEND) {
					PlayerEntrance.start(holder.mContext, getPureVideoList(), position, "cache_recommend");
				} else if (type == VideoAdapter.TYPE_LOCK) {
					ArrayList<VideoModel> videoModels = new ArrayList<>();
					videoModels.add(model);
					PlayerEntrance.start(holder.mContext, videoModels, 0, album);
				} else {
					PlayerEntrance.start(holder.mContext, getPureVideoList(), position, album);
				}
			};
			// Plays when settings allow network play or the file is downloaded. Otherwise, if
			// cellular play is permitted, a parent-confirmation dialog forces one play. In any
			// other case a SkipDownloadPageEvent is posted.
			if (Utility.allowDownloadOrPlaySong(holder.mContext) || isDownload) {
				playAction.run();
			} else if (Utility.cellOkDisallowDownloadOrPlaySong(holder.mContext)) {
				new UnlockDialog(holder.mContext, "请确认您是家长", "非 WiFi 播放将产生流量费用！", v1 -> {
					PlayerEntrance.forcePlayOnce();
					playAction.run();
				}).show();
			} else {
				EventBus.getDefault().post(new SkipDownloadPageEvent("视频"));
			}
		});

	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show up
	 * in getPureVideoList.
	 */
	public void setData(List list) {
		mDataList = list;
	}

	/**
	 * Builds a fresh list from mixed data. Plain VideoModels are kept, HomeItems add their video
	 * if they have one, and anything else is dropped. For example, [model A, HomeItem without
	 * video, HomeItem with B] gives [A, B].
	 */
	public ArrayList<VideoModel> getPureVideoList() {
		ArrayList<VideoModel> list = new ArrayList<>();
		for (Object o : mDataList) {
			if (o instanceof VideoModel) {
				list.add((VideoModel) o);
			} else if (o instanceof HomeItem) {
				HomeItem item = (HomeItem) o;
				if (item.getVideo() != null) {
					list.add(item.getVideo());
				}
			}
		}
		return list;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setAlbum(Album album) {
		mAlbum = album;
	}

}
