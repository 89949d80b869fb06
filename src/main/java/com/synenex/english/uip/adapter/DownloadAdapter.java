/*
 * Lists videos from the base adapter's mData under an optional header view, with an edit mode that
 * shows check boxes and collects the checked videos. When a header is set, getItemCount adds one
 * row and every video sits one position lower, so binding and download updates both apply that
 * offset. notifyItemDownloadData records download progress per video id, ends the download record
 * once the file is complete, and refreshes the matching row. Selection lives in selectedVideos and
 * is changed by the check boxes, clearSelect and selectAll.
 */
package com.synenex.english.uip.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.data.video.VideoModel;
import com.synenex.english.event.VideoDownloadEvent;
import com.synenex.english.uip.adapter.viewholder.VideoHolder;
import com.synenex.english.util.DownloadHelper;
import com.weltavia.widgets.recyclerview.TitanAdapter;
import com.synenex.english.ui.phone.adapter.viewholder.EmptyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DownloadAdapter extends TitanAdapter<VideoModel> {
    public static final int ITEM_TYPE_HEADER = 1;
    public static final int ITEM_TYPE_VIDEO = 2;

    private String key;

    private String mSource;
    private int mSourceId;

    /**
     * Passed to every VideoHolder before it renders.
     */
    private int type = 102;
    /**
     * Matched through the models' equals by contains and remove.
     */
    List<VideoModel> selectedVideos = new ArrayList<>();

    private String pv = "DOWNLOAD";

    private Activity mActivity;

    /**
     * Latest download event per video id; filled by notifyItemDownloadData and emptied by
     * clearItemDownloadData.
     */
    private SparseArray<VideoDownloadEvent> mDownloadDataMap = new SparseArray<>();

    private View header;

    private boolean mIsEdit = false;

    private String prefix;

    private String mProfileDownloadDeleteEventType = "DOWNLOAD";

    private boolean mineDownload;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public int getSourceId() {
        return mSourceId;
    }

    public void setSourceId(int sourceId) {
        mSourceId = sourceId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DownloadAdapter(Activity activity) {
        this.mActivity = activity;
    }

    public View getHeader() {
        return header;
    }

    public void setHeader(View header) {
        // Adding or removing the header changes the count and every position, so the whole list is
        // refreshed.
        this.header = header;
        notifyDataSetChanged();
    }

    @Override
    public boolean hasHeader() {
        return header != null;
    }

    public boolean isIsEdit() {
        return mIsEdit;
    }

    public void setIsEdit(boolean isEdit) {
        // Check box visibility is decided during binding, so every row is rebound.
        mIsEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setProfileDownloadDeleteEventType(String profileDownloadDeleteEventType) {
        mProfileDownloadDeleteEventType = profileDownloadDeleteEventType;
    }

    public String getProfileDownloadDeleteEventType() {
        return mProfileDownloadDeleteEventType;
    }

    @Override
    protected RecyclerView.ViewHolder createVHolder(ViewGroup parent, int itemViewType) {
        if (itemViewType == ITEM_TYPE_HEADER) {
            // The stored header view is wrapped as is; the parent is not used.
            return new EmptyViewHolder(header);
        }
        return new VideoHolder(parent);
    }

    @Override
    protected void showItemView(RecyclerView.ViewHolder viewHolder, int realPosition) {
        if (viewHolder instanceof VideoHolder) {
            // Undo the header offset: with a header, adapter position 1 shows mData.get(0).
            final VideoModel data = mData.get(realPosition - (header == null ? 0 : 1));

            VideoHolder videoHolder = (VideoHolder) viewHolder;

            videoHolder.setData(mData);
            videoHolder.setType(type);
            videoHolder.renderVideo(realPosition - (header == null ? 0 : 1), data);
            // The old listener is removed before setChecked, so restoring a recycled row's state
            // does not add to or remove from the selection.
            videoHolder.setOnCheckedChangeListener(null);
            if (mIsEdit) {
                videoHolder.checkBox.setVisibility(View.VISIBLE);
                if (selectedVideos.contains(data)) {
                    videoHolder.checkBox.setChecked(true);
                } else {
                    videoHolder.checkBox.setChecked(false);
                }
            } else {
                videoHolder.checkBox.setVisibility(View.GONE);
            }
            // Attached after the state is set, so only user toggles change the selection.
            videoHolder.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    selectedVideos.add(data);
                } else {
                    selectedVideos.remove(data);
                }
            });
        }
    }

    @Override
    public long getAdapterItemId(int position) {
        return position;
    }

    public void notifyItemDownloadData(VideoDownloadEvent download) {
        // A complete or larger byte count ends the stored download record before the event is
        // kept.
        if (download.mCompleteFileSize >= download.mFileSize) {
            DownloadHelper.removeVideoRecordOnDownloadFinished(download.mVideoId);
        }

        // The event is kept even when mData is null and no row can be refreshed.
        mDownloadDataMap.put(download.mVideoId, download);
        if (mData == null)
            return;
        int index = -1;
        for (int i = 0, size = mData.size(); i < size; i++) {
            VideoModel data = mData.get(i);
            if (data != null && data.getId() == download.mVideoId) {
                index = i;
                // Convert to an adapter position: a video at mData index 2 is row 3 when a header
                // is shown.
                if (hasHeader()) {
                    index += 1;
                }
                break;
            }
        }

        // Videos not in the list trigger no refresh.
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        // The header, when present, adds one row to the base count.
        if (header == null) {
            return super.getItemCount();
        }
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Overrides RecyclerView's lookup directly: only position 0 with a header is
        // ITEM_TYPE_HEADER, so createVHolder builds every other row as a VideoHolder.
        if (header != null && position == 0) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_VIDEO;
    }

    public void clearItemDownloadData() {
        mDownloadDataMap.clear();
    }

    public void setMineDownload(boolean isMineDownload) {
        mineDownload = isMineDownload;
    }

    public void clearSelect() {
        selectedVideos.clear();
        notifyDataSetChanged();
    }

    public void selectAll() {
        selectedVideos.clear();
        // Replaces any earlier selection with every model in mData.
        selectedVideos.addAll(mData);
        notifyDataSetChanged();
    }

    public List<VideoModel> getSelectedVideos() {
        // Returns the adapter's own list, so a caller's changes alter the selection.
        return selectedVideos;
    }
}
