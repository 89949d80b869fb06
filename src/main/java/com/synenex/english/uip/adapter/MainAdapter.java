/*
 * Maps a list of mixed home-screen data objects to RecyclerView rows on top of TitanAdapter.
 * getAttackItemViewType picks a view type from each item's runtime class, and for HomeItem also
 * from its item_type string. createVHolder builds the holder for that type, and showItemView casts
 * the item back and hands it to the holder it finds by checking the holder's class. The type
 * mapping and the holder checks must stay in step, or the cast in showItemView fails.
 * notifyItemDownloadData stores download progress by video id and redraws the row showing that
 * video.
 */
package com.synenex.english.uip.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.data.HomeItem;
import com.synenex.english.data.HomeNode;
import com.synenex.english.data.MainAlbum42Data;
import com.synenex.english.data.MainBannerData;
import com.synenex.english.data.MainCategoryData;
import com.synenex.english.data.MainLabelObj;
import com.synenex.english.data.video.VideoModel;
import com.synenex.english.event.VideoDownloadEvent;
import com.synenex.english.uip.adapter.viewholder.MainAlbum42Holder;
import com.synenex.english.uip.adapter.viewholder.MainBannerHolder;
import com.synenex.english.uip.adapter.viewholder.MainCategoryHolder;
import com.synenex.english.uip.adapter.viewholder.MainHomeItemHolder;
import com.synenex.english.uip.adapter.viewholder.MainLabelHolder;
import com.synenex.english.uip.adapter.viewholder.MainNodeHolder;
import com.synenex.english.util.DownloadHelper;
import com.synenex.english.view.HomeNodeItemView;
import com.weltavia.widgets.recyclerview.TitanAdapter;

public class MainAdapter<T> extends TitanAdapter<T> {
    private static final String TAG = "MainAdapter";
    /**
     * View type ids returned by getAttackItemViewType and switched on in createVHolder. ALBUM and
     * VIDEO share one holder, and UNKNOWN has no case, so it falls to the empty default holder.
     */
    public static final int ITEM_TYPE_BANNER=1;
    public static final int ITEM_TYPE_CATEGORY=2;
    public static final int ITEM_TYPE_LABEL=4;
    public static final int ITEM_TYPE_NODE=5;
    public static final int ITEM_TYPE_ALBUM_4X2=6;
    public static final int ITEM_TYPE_ALBUM=7;
    public static final int ITEM_TYPE_UNKNOWN=999;
    public static final int ITEM_TYPE_VIDEO=3;
    private Activity mActivity;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Exposed only through getType and setType; the adapter's own binding never reads it.
     */
    private int type;

    public MainAdapter(Activity activity) {
        super();
        mActivity = activity;
    }

    public void setIsEdit(boolean isEdit) {
        mIsEdit = isEdit;
    }
    public boolean isEdit() {
        return mIsEdit;
    }
    /**
     * Defaults to true and is read only through isEdit here.
     */
    private boolean mIsEdit=true;
    public void setProfileDownloadDeleteEventType(String eventType) {
        mProfileDownloadDeleteEventType = eventType;
    }

    public String getProfileDownloadDeleteEventType() {
        return mProfileDownloadDeleteEventType;
    }
    /**
     * Defaults to "DOWNLOAD" and is read only through its getter here.
     */
    private String mProfileDownloadDeleteEventType = "DOWNLOAD";
    @Override
    protected RecyclerView.ViewHolder createVHolder(ViewGroup parent, int viewType) {
        // ALBUM and VIDEO rows wrap a new HomeNodeItemView instead of an inflated layout. Any
        // other id, including ITEM_TYPE_UNKNOWN, gets a bare View, so that row draws nothing.
        switch (viewType) {
            case ITEM_TYPE_BANNER:
                return new MainBannerHolder(parent);
            case ITEM_TYPE_CATEGORY:
                return new MainCategoryHolder(parent);
            case ITEM_TYPE_NODE:
                return new MainNodeHolder(parent);
            case ITEM_TYPE_ALBUM_4X2:
                return new MainAlbum42Holder(parent);
            case ITEM_TYPE_ALBUM:
            case ITEM_TYPE_VIDEO:
                return new MainHomeItemHolder(new HomeNodeItemView(parent.getContext()));
            case ITEM_TYPE_LABEL:
                return new MainLabelHolder(parent);
            default:
                return new ViewHolder(new View(parent.getContext()));
        }
    }

    @Override
    protected void showItemView(RecyclerView.ViewHolder holder, int position) {
        T data = mData.get(position);
        // A default-type holder matches none of these branches, so its row is never bound.
        if(holder instanceof MainBannerHolder){
            MainBannerData bannerData = (MainBannerData)data;
            ((MainBannerHolder) holder).bindData(bannerData.bannerList);
        }else if(holder instanceof MainCategoryHolder){
            MainCategoryData categoryData = (MainCategoryData) data;
            ((MainCategoryHolder)holder).render(categoryData.categories);
        }else if(holder instanceof  MainNodeHolder){
            HomeNode homeNode = (HomeNode) data;
            ((MainNodeHolder)holder).render(homeNode);
        }else if(holder instanceof MainAlbum42Holder){
            MainAlbum42Data album42Data = (MainAlbum42Data) data;
            ((MainAlbum42Holder)holder).render(album42Data);
        }else if(holder instanceof MainHomeItemHolder){
            // Album and video HomeItems both arrive here, because both view types create a
            // MainHomeItemHolder.
            HomeItem item = (HomeItem) data;
            ((MainHomeItemHolder)holder).render(item);
        }else if(holder instanceof MainLabelHolder){
            MainLabelObj labelObj = (MainLabelObj) data;
            ((MainLabelHolder)holder).bindData(labelObj);
        }
    }

    @Override
    public int getAdapterItemCount() {
        int count = super.getAdapterItemCount();
        return count;
    }

    /**
     * The check right after the assignment always passes, so every call redraws all rows with
     * notifyDataSetChanged.
     */
    public void showAd() {
        isShowAd = true;
        if (isShowAd()) {
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getAttackItemViewType(int position) {
        // With null or empty data the base class picks the type, so mData.get is never reached on
        // an empty list.
        if(mData==null||mData.isEmpty()){
            return super.getAttackItemViewType(position);
        }
        T item = mData.get(position);
        if(item instanceof MainBannerData){
            return ITEM_TYPE_BANNER;
        }else if( item instanceof MainCategoryData){
            return ITEM_TYPE_CATEGORY;
        }else if(item instanceof HomeNode){
            return ITEM_TYPE_NODE;
        }else if(item instanceof MainAlbum42Data){
            return ITEM_TYPE_ALBUM_4X2;
        }else if(item instanceof HomeItem){
            // "videos" gives VIDEO and "albums" gives ALBUM. Any other value, null included, gives
            // UNKNOWN, which createVHolder turns into an empty view.
            if("videos".equals(((HomeItem) item).getItem_type())) {
                return ITEM_TYPE_VIDEO;
            }else if("albums".equals(((HomeItem) item).getItem_type())){
                return ITEM_TYPE_ALBUM;
            }else {
                return ITEM_TYPE_UNKNOWN;
            }
        }else if(item instanceof MainLabelObj){
            return ITEM_TYPE_LABEL;
        }
        return super.getAttackItemViewType(position);
    }

    private boolean isShowAd() {
        return isShowAd;
    }

    @Override
    public long getAdapterItemId(int position) {
        // Ids equal positions, so an item's id changes when items are added or removed before it.
        return position;
    }

    public void notifyItemDownloadData(VideoDownloadEvent eventDataSet) {
        // 如果下载完成自动删除记录
        if (eventDataSet.mCompleteFileSize >= eventDataSet.mFileSize) {
            // For example, 100 of 100 bytes done removes the record, while 99 of 100 keeps it.
            DownloadHelper.removeVideoRecordOnDownloadFinished(eventDataSet.mVideoId);
        }
        int videoId = eventDataSet.mVideoId;
        // Progress is stored before the null check, so it is kept even when there are no rows to
        // redraw.
        mDownloadDataMap.put(videoId, eventDataSet);
        if (mData == null) {
            return;
        }
        int pos = -1;
        // Linear scan for the first HomeItem whose video id matches. Items without a video are
        // skipped, and any later match is ignored.
        for (int i = 0, size = mData.size(); i < size; i++) {
            T itemObj = mData.get(i);
            if (itemObj instanceof HomeItem) {
                VideoModel videoModel = ((HomeItem) itemObj).getVideo();
                if(videoModel!=null) {
                    int id = videoModel.getId();
                    if (id == videoId) {
                        // With a header, every row sits one place lower, so a match at data index
                        // 3 redraws adapter row 4.
                        pos = hasHeader() ? (i + 1) : i;
                        break;
                    }
                }
            }
        }
        // If no row shows this video, nothing is redrawn, but the event stays in the map.
        if (pos != -1) {
            notifyItemChanged(pos);
        }
    }
    // key= videoId , value = downloadData
    private SparseArray<VideoDownloadEvent> mDownloadDataMap = new SparseArray<>();
    private boolean isShowAd=false;
    /**
     * Holder for unrecognised view types; it wraps an empty View and binds nothing.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
