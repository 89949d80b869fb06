/*
 * Shows a vertical list of audio albums fetched from the server, either for one category or for
 * all of them. onCreateView binds the views, then initData sets up the RecyclerView and starts an
 * asynchronous request. When the response arrives, createAdapter installs a new adapter holding
 * the albums. flushData redraws the current adapter, if one exists, before passing the call on to
 * the base fragment.
 */
package com.synenex.english.uip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.AudioAlbumAPI;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.data.AudioAlbum;
import com.synenex.english.ui.base.UIBaseFragment;
import com.synenex.english.ui.phone.adapter.WrapContentLinearLayoutManager;
import com.synenex.english.uip.adapter.AudioAlbumAdapter;
import com.synenex.english.util.TrackUtil;

public class AudioAlbumFragment extends UIBaseFragment {

    /**
     * Argument key read in initData; a missing or non-positive value selects the all-albums
     * request instead of the category request.
     */
    public static final String PARMS_CATEGORY_ID = "PARMS_CATEGORY_ID";

    @BindView(R.id.list)
    RecyclerView mRvVideoLists;

    private LinearLayoutManager mLayoutManager;
    private AudioAlbumAdapter mAudioAlbumAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_p_audio_albums, container, false);
        // Binding must happen before initData, because initData uses mRvVideoLists straight away.
        ButterKnife.bind(this, rootView);
        initData();
        TrackUtil.trackEvent("more_audio_album_list", "show");
        return rootView;
    }

    private void initData() {
        mRvVideoLists.setHasFixedSize(true);
        mLayoutManager = new WrapContentLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRvVideoLists.setLayoutManager(mLayoutManager);

        // getArguments() must be non-null here. When the key is absent the default -1 fails the >
        // 0 test, so audioAlbums() is requested; an id such as 7 requests categoryAlbums(7).
        int categoryId = getArguments().getInt(PARMS_CATEGORY_ID, -1);
        if (categoryId > 0) {
            RetrofitAdapter.getInstance().create(AudioAlbumAPI.class)
                    .categoryAlbums(categoryId)
                    .enqueue(new BaseApiListener<AudioAlbum[]>() {
                        @Override
                        protected void onApiSuccess(AudioAlbum[] audioAlbums) {
                            createAdapter(audioAlbums);
                        }

                        @Override
                        protected void onApiFailure(ApiErrorMessage message) {
                        }
                    });
        } else {
            RetrofitAdapter.getInstance().create(AudioAlbumAPI.class)
                    .audioAlbums()
                    .enqueue(new BaseApiListener<AudioAlbum[]>() {
                        @Override
                        protected void onApiSuccess(AudioAlbum[] audioAlbums) {
                            createAdapter(audioAlbums);
                        }

                        @Override
                        protected void onApiFailure(ApiErrorMessage message) {
                        }
                    });
        }
    }

    /**
     * Each successful response replaces the whole adapter rather than updating the existing one.
     */
    private void createAdapter(AudioAlbum[] audioAlbums){
        mAudioAlbumAdapter = new AudioAlbumAdapter(audioAlbums);
        mRvVideoLists.setAdapter(mAudioAlbumAdapter);
    }

    @Override
    public void flushData(){
        // The adapter stays null until the first successful response arrives.
        if (mAudioAlbumAdapter != null) {
            mAudioAlbumAdapter.notifyDataSetChanged();
        }
        super.flushData();
    }
}
