/*
 * Lists all audio albums in a vertical RecyclerView. onCreate finds the views by id, sets the
 * layout manager and requests the album array. On success createAdapter attaches an
 * AudioAlbumAdapter and hides the spinner; on failure the error image replaces the spinner. A
 * SkipDownloadPageEvent handled on the main thread closes the screen as a back press would.
 */
package com.synenex.english.uip.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mzule.activityrouter.annotation.Router;
import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.AudioAlbumAPI;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.data.AudioAlbum;
import com.synenex.english.event.SkipDownloadPageEvent;
import com.synenex.english.ui.base.UIBaseActivity;
import com.synenex.english.ui.phone.adapter.WrapContentLinearLayoutManager;
import com.synenex.english.uip.adapter.AudioAlbumAdapter;
import com.synenex.english.util.TrackUtil;

@Router("audio_home")
public class AudioAlbumActivity extends UIBaseActivity {

    // UI references

    private RecyclerView mRvVideoLists;
    private AudioAlbumAdapter mAudioAlbumAdapter;
    private LinearLayoutManager mLayoutManager;
    private boolean isReachEnd = false;
    private boolean inLoadingMore = false;
    private ImageView mEmptyImg;
    private ProgressBar mLoadProgressBar;
    private String pv="video.album";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        initView();
        initData();
        TrackUtil.trackEvent("audio_album_list","show");
    }

    /**
     * Must run before initData, because initData and both request callbacks use these three
     * fields.
     */
    private void initView() {
        mRvVideoLists = (RecyclerView) this.findViewById(R.id.rview_phone_playlist_list);
        mEmptyImg = (ImageView) this.findViewById(R.id.img_network_error_default);
        mLoadProgressBar = (ProgressBar) this.findViewById(R.id.pbar_network_error_loading);

    }

    private void initData() {
        setBackButton(true);
        // Tells the RecyclerView that adapter content changes don't alter its own size, so it
        // skips re-measuring itself on those changes.
        mRvVideoLists.setHasFixedSize(true);
        mLayoutManager = new WrapContentLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRvVideoLists.setLayoutManager(mLayoutManager);
        // On failure the loading spinner is hidden and the network error image is shown.
        RetrofitAdapter.getInstance().create(AudioAlbumAPI.class).audioAlbums().enqueue(
                new BaseApiListener<AudioAlbum[]>() {
                    @Override
                    protected void onApiSuccess(AudioAlbum[] response) {
                        createAdapter(response);
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage errorMessage) {
                        mLoadProgressBar.setVisibility(View.GONE);
                        mEmptyImg.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * The spinner is hidden here after the albums arrive, or on request failure.
     */
    private void createAdapter(AudioAlbum[] response) {
        mAudioAlbumAdapter = new AudioAlbumAdapter(response);
        mRvVideoLists.setAdapter(mAudioAlbumAdapter);
        mLoadProgressBar.setVisibility(View.GONE);


    }



    /**
     * This and the two lifecycle overrides below only delegate to the superclass and add no
     * behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Any SkipDownloadPageEvent closes this screen through onBackPressed, exactly as the back key
     * would.
     */
    public void onEventMainThread(SkipDownloadPageEvent event) {
        this.onBackPressed();
    }
}
