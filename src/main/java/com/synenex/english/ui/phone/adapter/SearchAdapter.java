/*
 * Feeds a search result list that shows matching albums and then matching videos, each group led
 * by a heading row. getItemViewType and getItemCount derive the whole layout from the sizes of
 * albumList and videoList, and onBindViewHolder maps an adapter position back to a list index with
 * the same arithmetic, so the three must change together. setAlbums, setVideos, addVideos and
 * clear replace or extend the lists and then refresh every row. Tapping an album opens its album
 * page, and tapping a video goes through a play-permission check before the player starts on the
 * full video list.
 */
package com.synenex.english.ui.phone.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.AppCxt;
import com.synenex.english.R;
import com.synenex.english.data.Album;
import com.synenex.english.data.video.VideoModel;
import com.synenex.english.event.SkipDownloadPageEvent;
import com.synenex.english.ui.phone.adapter.viewholder.SearchAlbumHolder;
import com.synenex.english.ui.phone.adapter.viewholder.SearchTitleHolder;
import com.synenex.english.ui.phone.adapter.viewholder.SearchVideoHolder;
import com.synenex.english.ui.player.PlayerEntrance;
import com.synenex.english.uip.activity.VideoAlbumActivity;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;
import com.synenex.english.view.UnlockDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and switched on when creating and binding
     * holders; both heading rows share TYPE_TITLE.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_ALBUM = 2;
    private static final int TYPE_VIDEO = 3;
    public static String pv ="video.search.result";

    private List<Album> albumList = new ArrayList<>();
    /**
     * Kept as an ArrayList because the whole list is handed to PlayerEntrance.start together with
     * the tapped index.
     */
    private ArrayList<VideoModel> videoList = new ArrayList<>();

    public SearchAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_search_title_item, parent, false);
                return new SearchTitleHolder(titleView);
            case TYPE_ALBUM:
                View albumView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_search_album_item, parent, false);
                return new SearchAlbumHolder(albumView);
            case TYPE_VIDEO:
                View videoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_search_video_item, parent, false);
                return new SearchVideoHolder(videoView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        int type = getItemViewType(position);
        switch (type) {
            case TYPE_TITLE:
                // Both headings use TYPE_TITLE, so the text is chosen by place: row 0 gets the
                // album heading only when albums exist, and every other heading row gets the video
                // heading.
                if (albumList.size() > 0 && position == 0) {
                    ((SearchTitleHolder) holder).title.setText("专辑");
                } else {
                    ((SearchTitleHolder) holder).title.setText("视频");
                }
                break;
            case TYPE_ALBUM:
                // Row 0 is the album heading, so album k sits at row k+1; the second render
                // argument is false only for the last album.
                final Album album = albumList.get(position - 1);
                ((SearchAlbumHolder) holder).render(album, position - 1 != albumList.size() - 1);

                // Visible rows get a fixed 110dp height, and hidden ones get zero height and GONE
                // so they leave no gap; both branches write the height because holders are
                // recycled between rows.
                if (albumList.get(position - 1).isShow()) {
                    if (holder.itemView.getLayoutParams() != null) {
                        holder.itemView.getLayoutParams().height = Utility.dp2px(110);
                    }
                    holder.itemView.setVisibility(View.VISIBLE);
                    holder.itemView.setOnClickListener(view -> {
                        VideoAlbumActivity.start(holder.itemView.getContext(), album, album.getName(), album.getVideo_count(), "search", "");
                        // The tracked index is the album's index in albumList, not the adapter
                        // position.
                        TrackUtil.trackEvent("video.search.result", "album.click", album.getName(), position -1);
                    });
                } else {
                    if (holder.itemView.getLayoutParams() != null) {
                        holder.itemView.getLayoutParams().height = 0;
                    }
                    holder.itemView.setVisibility(View.GONE);
                }

                break;
            case TYPE_VIDEO:
                // Subtracts the albums, the album heading if present, and the video heading: with
                // 2 albums, row 4 gives 4 - 2 - 1 - 1 = 0, and with no albums, row 1 gives 1 - 0 -
                // 0 - 1 = 0.
                final int finalPos = position - albumList.size() - (albumList.size() == 0 ? 0 : 1) - 1;
                SearchVideoHolder searchVideoHolder = (SearchVideoHolder) holder;
                final View itemView = holder.itemView;
                searchVideoHolder.render(videoList.get(finalPos), finalPos != videoList.size() - 1);
                // Plays at once when allowDownloadOrPlaySong passes; otherwise, if
                // cellOkDisallowDownloadOrPlaySong passes and the context is an Activity, the
                // UnlockDialog must be confirmed first; otherwise a SkipDownloadPageEvent is
                // posted instead.
                itemView.setOnClickListener(view -> {
                    if (Utility.allowDownloadOrPlaySong(AppCxt.getApplication())) {
                        Utility.disableFor1Second(view);
                        PlayerEntrance.start(itemView.getContext(), videoList, finalPos, "search");
                        // Unlike the album click, this tracks the adapter position rather than
                        // finalPos.
                        TrackUtil.trackEvent("video.search.result", "video.click", videoList.get(finalPos).getName(), position);
                    } else if (Utility.cellOkDisallowDownloadOrPlaySong(itemView.getContext())) {
                        if (itemView.getContext() instanceof Activity) {
                            new UnlockDialog(itemView.getContext(),
                                    "请确认您是家长",
                                    "非 WiFi 播放将产生流量费用！", view1 -> {
                                        // In the dialog path forcePlayOnce runs before the player
                                        // starts, followed by the same start and tracking as the
                                        // direct path.
                                        PlayerEntrance.forcePlayOnce();
                                        Utility.disableFor1Second(view);
                                        PlayerEntrance.start(itemView.getContext(), videoList, finalPos, "search");
                                        TrackUtil.trackEvent("video.search.result", "video.click", videoList.get(finalPos).getName(), position);

                                    }).show();
                        }
                    } else {
                        EventBus.getDefault().post(new SkipDownloadPageEvent("视频"));
                    }
                });
                if (videoList.get(finalPos).isShow()) {
                    if (holder.itemView.getLayoutParams() != null) {
                        holder.itemView.getLayoutParams().height = Utility.dp2px(110);
                    }
                    holder.itemView.setVisibility(View.VISIBLE);
                } else {
                    if (holder.itemView.getLayoutParams() != null) {
                        holder.itemView.getLayoutParams().height = 0;
                    }
                    holder.itemView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With n albums, rows 1..n are albums and row n+1 is the video heading; with no albums,
        // row 0 is the only heading. For example, 2 albums and 3 videos give title, album, album,
        // title, video, video, video.
        if (position == 0) {
            return TYPE_TITLE;
        } else if (position > 0 && position <= albumList.size()) {
            return TYPE_ALBUM;
        } else if (position == albumList.size() + (albumList.size() == 0 ? 0 : 1)) {
            return TYPE_TITLE;
        } else {
            return TYPE_VIDEO;
        }
    }

    @Override
    public int getItemCount() {
        // Counts one row per item plus a heading for each non-empty group: 2 albums and 3 videos
        // give 2 + 3 + 1 + 1 = 7, and two empty groups give 0.
        return albumList.size() + videoList.size() + (albumList.size() == 0 ? 0 : 1) + (videoList.size() == 0 ? 0 : 1);
    }

    /**
     * Null or empty input leaves the album group empty. Items that are already present, compared
     * with Album.equals, and items whose isShow is false are skipped.
     */
    public void setAlbums(List<Album> albums) {
        albumList.clear();
        if (albums != null && albums.size() != 0) {
            for (Album album : albums) {
                if (!albumList.contains(album) && album.isShow()) {
                    albumList.add(album);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the videos with every given item, without the duplicate check that addVideos
     * applies.
     */
    public void setVideos(List<VideoModel> videos) {
        videoList.clear();
        videoList.addAll(videos);
        notifyDataSetChanged();
    }

    public void addVideos(List<VideoModel> videos) {
        // An empty or null batch returns without a refresh; other items are appended only if not
        // already present by equals.
        if (videos == null || videos.size() == 0) {
            return;
        }
        for (VideoModel video : videos) {
            if (!videoList.contains(video)) {
                videoList.add(video);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        albumList.clear();
        videoList.clear();
        notifyDataSetChanged();
    }

    public int getVideosCount() {
        return videoList.size();
    }

    public int getAlbumsCount() {
        return albumList.size();
    }

}
