/*
 * Binds a list of albums into a RecyclerView, with an optional blank footer row after the data.
 * Each album row shows the name, the episode count, a cover image, an optional description and an
 * optional tag icon. A row collapses to zero height when the album's isShow() is false. Tapping a
 * row opens VideoAlbumActivity for that album and records a click event under pv with the row
 * position. The public showFooter flag is read on every count and view-type lookup, so changing it
 * changes the rows the RecyclerView sees.
 */
package com.synenex.english.ui.phone.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.data.Album;
import com.synenex.english.ui.base.BaseRecyclerAdapter;
import com.synenex.english.ui.phone.adapter.viewholder.AlbumViewHolder;
import com.synenex.english.uip.activity.VideoAlbumActivity;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;

import java.util.List;

public class AlbumAdapter extends BaseRecyclerAdapter<Album> {

    /**
     * Display modes accepted by setShowImageType, which stores the value in mShowType.
     */
    public static final int CONTROLLER_SHOW_ALL = 0;
    public static final int CONTROLLER_SHOW_IMAGE = 1;
    public static final int CONTROLLER_NOT_SHOW_IMAGE = 2;

    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder builds the footer holder for
     * any code other than VIEW_TYPE_VIDEO.
     */
    public static final int VIEW_TYPE_VIDEO = 1;
    public static final int VIEW_TYPE_FOOTER = 2;

    private String pv;
    private int mShowType = CONTROLLER_SHOW_ALL;
    /**
     * Category id given to the constructor; it is joined with each album id in the string passed
     * to VideoAlbumActivity.
     */
    private int albumCategotyId = 0;

    /**
     * Set by the first setShowImageType call, so only that call refreshes the whole list.
     */
    private boolean mImageShowed;
    //是否显示页脚
    public boolean showFooter = false;

    public AlbumAdapter(Activity activity, int albumCategoryId) {
        super(activity);
        this.albumCategotyId = albumCategoryId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type gets a bare empty View, whose 48dp height is set when it is bound.
        if (viewType == VIEW_TYPE_VIDEO) {
            return new AlbumViewHolder(mActivity, parent);
        } else {
            //footer
            return new RecyclerView.ViewHolder(new View(mActivity)) {
            };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, false);
    }

    /**
     * The RecyclerView path always passes false here, which keeps the divider visible; passing
     * true hides it.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean showRecommendTitle) {
        if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            // The footer has no data item, so this branch must run before mDataList.get, which
            // would go past the end of the list.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, Utility.dp2px(48)));
        } else {
            AlbumViewHolder videoHolder = (AlbumViewHolder) holder;
            final Album album = mDataList.get(position);
            // Hidden albums keep their position but shrink to zero height, so row positions still
            // match mDataList. Holders are recycled between hidden and shown albums, which is why
            // the 110dp height and VISIBLE are restored below.
            if (!album.isShow()) {
                holder.itemView.getLayoutParams().height = 0;
                videoHolder.itemView.setVisibility(View.GONE);
                return;
            }
            holder.itemView.getLayoutParams().height = Utility.dp2px(110);
            videoHolder.itemView.setVisibility(View.VISIBLE);

            final String name = album.getName();
            String image_url = album.getImage_url();
            final int video_count = album.getVideo_count();
            album.getId();

            loadLocalInformation(showRecommendTitle, videoHolder, name, video_count);

            videoHolder.renderFolderImage(image_url);

            // Both branches set visibility because a recycled holder may still show the previous
            // album's description.
            if (!TextUtils.isEmpty(album.getDescription())) {
                videoHolder.mAlbumDescTv.setVisibility(View.VISIBLE);
                videoHolder.mAlbumDescTv.setText(album.getDescription());
            } else {
                videoHolder.mAlbumDescTv.setVisibility(View.GONE);
            }

            // 设置点击事件
            videoHolder.itemView.setOnClickListener(v -> {
                // The last argument joins the category and album ids with a colon, e.g. category 5
                // and album 12 give "5:12".
                VideoAlbumActivity.start(mActivity, album, name, video_count, "album_video", albumCategotyId + ":" + album.getId());
                TrackUtil.trackEvent(pv, "album.click", name, position);
            });

            // The tag is shown for albums of type 2 or with id 417. Otherwise it is hidden, so a
            // recycled row does not keep the icon.
            if (album.getType() == 2 || album.getId() == 417) {
                videoHolder.mAlbumTag.setImageResource(R.drawable.icon_iqiyi_logo);
                videoHolder.mAlbumTag.setVisibility(View.VISIBLE);
            } else {
                videoHolder.mAlbumTag.setVisibility(View.GONE);
            }
        }
    }

    private void loadLocalInformation(boolean showRecommendTitle, AlbumViewHolder videoHolder, String name, int video_count) {
        videoHolder.mListName.setText(name);
        // For 12 videos the label reads "共 12 集".
        videoHolder.mListCounts.setText("共 " + video_count + " 集");

        videoHolder.mDiviverView.setVisibility(showRecommendTitle ? View.GONE : View.VISIBLE);
    }

    /**
     * Always stores the mode, but only the first call runs notifyDataSetChanged; later calls
     * change mShowType without a refresh.
     */
    public void setShowImageType(int type) {
        mShowType = type;
        if (!mImageShowed) {
            this.notifyDataSetChanged();
            mImageShowed = true;
        }
    }

    @Override
    public int getItemCount() {
        // With 10 albums and showFooter true this returns 11, and position 10 is the footer.
        return mDataList.size() + (showFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showFooter && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_VIDEO;
    }

    @Override
    public String getPv() {
        return pv;
    }

    @Override
    public void setPv(String pv) {
        this.pv = pv;
    }

    /**
     * Counts albums whose isShow() is false, and returns 0 for a null list. getItemCount still
     * counts these rows at zero height.
     */
    public int getHideItemCount() {
        if (mDataList == null) {
            return 0;
        }
        int itemCount = 0;
        for (Album data : mDataList) {
            if (!data.isShow()) itemCount++;
        }
        return itemCount;
    }
}
