/*
 * Shows a picture book as a paged series of page fragments, loading the page list over the network
 * by the book id passed in the intent. Every page change, whether from a fragment's buttons, the
 * pager or finished narration, passes through onPageSelected, which records the index, restarts
 * audio for that page and moves the progress bar. The activity owns one MediaPlayer, and when a
 * page's audio completes it calls onNextPage, so pages advance on their own until the last one
 * closes the screen. On a fresh start the series is also saved to the recent list through the view
 * model.
 */
package com.weltavia.ui.book;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.util.JSONUtil;
import com.synenex.english.util.TrackUtil;
import com.weltavia.ToolbarActivity;
import com.weltavia.api.Api;
import com.weltavia.data.vo.Page;
import com.weltavia.data.vo.Series;
import com.weltavia.widgets.viewpager.ViewPagerEx;

import java.io.IOException;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * DESC: 绘本详情页-页面列表
 */
public class BookActivity extends ToolbarActivity
        implements BookFragment.OnPageClickListener, ViewPager.OnPageChangeListener {
    private static final String KEY_CURRENT_INDEX = "key_current_index";
    private BookViewModel mViewModel;
    private BookPagerAdapter mAdapter;
    private ViewPagerEx mViewPager;

    /**
     * Zero-based index of the visible page, read by the progress bar, the navigation methods and
     * the audio code.
     */
    private int mCurrentItemIndex = 0;
    private ProgressBar mProgressBar;

    /**
     * Null until reqPages gets a non-empty list; the adapter and the navigation methods read it,
     * and onPlayAudio returns early while it is null or empty.
     */
    private List<Page> mDataList;

    private MediaPlayer mMediaPlayer;
    private View back;
    private TextView title;
    Series series;
    int bookId;
    String bookName;


    @Override
    public String getToolbarTitle() {
        return bookName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookId=getIntent().getIntExtra("bookId",-1);
        bookName=getIntent().getStringExtra("bookName");
        series = JSONUtil.toObject(getIntent().getStringExtra("series"),Series.class);
        mViewModel = ViewModelProviders.of(this).get(BookViewModel.class);
        // A saved state restores the index and skips the recent-list save, so the save is not
        // repeated on each recreation such as a rotation.
        if (savedInstanceState != null) {
            mCurrentItemIndex = savedInstanceState.getInt(KEY_CURRENT_INDEX, 0);
        } else {
            updateRecently();
        }
        initViews();
        initMediaPlayer();
        reqPages();
        //查看绘本
        TrackUtil.trackEvent("book_pages", "pages_view", bookName, 1);

    }

    /**
     * 保存当前绘本到最近阅读表
     */
    private void updateRecently() {
        // Runs the insert on an io thread; completion is ignored and any error is only logged.
        mViewModel.saveSeriesToRecently(series)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Timber::e);
    }

    /**
     * 初始化视图-返回、标题、viewpager、进度条
     */
    private void initViews() {
        mViewPager = findViewById(R.id.viewpager);
        mViewPager.setCanDrag(isInMultiWindow());
        mViewPager.addOnPageChangeListener(this);
        mProgressBar = findViewById(R.id.pb);
        back = findViewById(R.id.back);
        back.setOnClickListener((view) -> {
               finish();
        });
        title = findViewById(butterknife.R.id.title);
        title.setText(bookName);
    }

    /**
     * 获取绘本页面数据
     */
    private void reqPages() {
        // The adapter is created only after data arrives, because getItem and getCount read
        // mDataList. A null or empty list or a failed call leaves the pager without an adapter. On
        // success the current page's audio starts at once.
        retrofitService.create(Api.class)
                .reqPagesByBookId2(bookId)
                .enqueue(new BaseApiListener<List<Page>>() {

                    @Override
                    protected void onApiSuccess(List<Page> list) {
                        if (list != null && !list.isEmpty()) {
                            mDataList = list;
                            mAdapter = new BookPagerAdapter(getSupportFragmentManager());
                            mViewPager.setAdapter(mAdapter);
                            updateProgressBar();
                            onPlayAudio(false);
                        }
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage error) {

                    }
                });
    }

    /**
     * 分页适配器
     */
    private class BookPagerAdapter extends FragmentStatePagerAdapter {

        BookPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment receives its page, its index and the total so it can style and label
            // its previous and next buttons.
            return BookFragment.newInstance(mDataList.get(position), position, mDataList.size());
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        /**
         * Returning null keeps no saved fragment states, so after recreation each page fragment is
         * rebuilt from getItem.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * 初始化音频播放器
     */
    private void initMediaPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /**
     * 释放音频播放器
     */
    private void destoryMediaPlayer() {
        // Stops only while playing, then resets and releases; nulling the field lets onPlayAudio
        // build a new player if it is called later.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * 刷新当前页位
     */
    private void updateProgressBar() {
        // Percent reached, counting the current page as read: index 2 of 8 gives (2 + 1) * 100 / 8
        // = 37.5, shown as 37. The animated overload is only available from API 24.
        float p = ((float) (mCurrentItemIndex + 1) * 100 / (float) mDataList.size());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mProgressBar.setProgress((int) p, true);
        } else {
            mProgressBar.setProgress((int) p);
        }
    }

    @Override
    public void onPreviousPage() {
        // Does nothing on the first page; otherwise the pager fires onPageSelected, which restarts
        // audio for the new page.
        if (mCurrentItemIndex > 0) {
            mViewPager.setCurrentItem(--mCurrentItemIndex, false);
        }
    }

    @Override
    public void onNextPage() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        // On the last page the activity finishes instead of moving on, which is also how narration
        // ending on the last page closes the book.
        if (mCurrentItemIndex < mDataList.size() - 1) {
            //查看下一页
            TrackUtil.trackEvent("book_pages", "pages_view", bookName, 1);
            mViewPager.setCurrentItem(++mCurrentItemIndex, false);
        } else {
            finish();
        }
    }

    @Override
    public void onPlayAudio(boolean userClick) {
        try {
            if (mDataList == null || mDataList.isEmpty()) {
                return;
            }
            if (mMediaPlayer == null) {
                initMediaPlayer();
            }
            // A user tap only starts a player that is not already playing and keeps its source.
            // Otherwise the player is reset, given the current page's audio, prepared
            // asynchronously, started once prepared, and set to advance through onNextPage on
            // completion. A page with an empty audio URL leaves the player reset and silent.
            if (userClick) {
                if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                    mMediaPlayer.start();
                }
            } else {
                mMediaPlayer.reset();
                String filePath = mDataList.get(mCurrentItemIndex).audioUrl;
                if (!TextUtils.isEmpty(filePath)) {
                    mMediaPlayer.setDataSource(filePath);
                    mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            onNextPage();
                        }
                    });
                    mMediaPlayer.prepareAsync();
                }
            }
        } catch (IOException e) {
            // setDataSource can throw IOException; it is logged and the page stays silent.
            Timber.e(e);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The one place pager changes update the index, covering swipes and the setCurrentItem
        // calls from onPreviousPage and onNextPage.
        mCurrentItemIndex = position;
        onPlayAudio(false);
        updateProgressBar();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_CURRENT_INDEX, mCurrentItemIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen is destroyed so no audio keeps running.
        destoryMediaPlayer();
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public int setRootLayout() {
        return R.layout.activity_book;
    }
}
