/*
 * Renders one book page (image, text, previous and next buttons, an audio button and an ad slot)
 * from the arguments set by newInstance. Clicks are forwarded to the host activity, which must
 * implement OnPageClickListener or attaching fails. Page turns are ignored for one second after
 * the page becomes visible, so rapid taps cannot skip several pages; the audio button has no such
 * delay.
 */
package com.weltavia.ui.book;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synenex.english.R;
import com.synenex.english.util.ADUtil;
import com.weltavia.BaseFragment;
import com.weltavia.data.vo.Page;
import com.weltavia.utils.ImageLoader;
import com.weltavia.widgets.imageview.RatioRoundedImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * DESC: 绘本详情页
 */
public class BookFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_PAGE_DATA = "arg_page_data";
    private static final String ARG_CURRENT_INDEX = "arg_current_index";
    private static final String ARG_TOTAL_COUNT = "arg_total_count";

    /**
     * Page, index and total travel in the arguments bundle so a fragment recreated by the system
     * gets them back.
     */
    public static BookFragment newInstance(Page page, int currentIndex, int totalCount) {
        BookFragment fragment = new BookFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PAGE_DATA, page);
        args.putInt(ARG_CURRENT_INDEX, currentIndex);
        args.putInt(ARG_TOTAL_COUNT, totalCount);
        fragment.setArguments(args);
        return fragment;
    }

    private OnPageClickListener mListener;

    private RatioRoundedImageView mCoverRiv;

    private TextView mContentTv;

    private Page mPageData;
    private int mCurrentIndex;
    private int mTotalCount;

    private ImageView mAudioIv;

    private TextView mPreviousTv;

    private TextView mNextTv;
    // 页面变为可见的时间，用于防止快速连续翻页
    private long shownTimeMillis;
    // 广告容器
    private FrameLayout adContainer;

    public BookFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at once when the host lacks the callbacks, since every button depends on them.
        if (context instanceof OnPageClickListener) {
            mListener = (OnPageClickListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnPageClickListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the index and total stay 0 and the page data stays null.
        if (getArguments() != null) {
            mPageData = getArguments().getParcelable(ARG_PAGE_DATA);
            mCurrentIndex = getArguments().getInt(ARG_CURRENT_INDEX);
            mTotalCount = getArguments().getInt(ARG_TOTAL_COUNT);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 初始化View
        View view = inflater.inflate(R.layout.fragment_book, container, false);
        mCoverRiv = view.findViewById(R.id.riv_cover);
        mContentTv = view.findViewById(R.id.tv_content);
        mAudioIv = view.findViewById(R.id.iv_audio);
        adContainer = view.findViewById(R.id.ad_container);
        mAudioIv.setOnClickListener(this);
        // 上一页
        mPreviousTv = view.findViewById(R.id.tv_previous_page);
        mPreviousTv.setOnClickListener(this);

        // The first page gets a distinct previous-button background; later pages get the white
        // background and dark text.
        if (mCurrentIndex == 0) {
            mPreviousTv.setBackgroundResource(R.drawable.shape_bg_black_light_radius_oval);
        } else {
            mPreviousTv.setBackgroundResource(R.drawable.shape_bg_white_radius_oval);
            mPreviousTv.setTextColor(getResources().getColor(R.color.black_grey));
        }
        // 下一页
        mNextTv = view.findViewById(R.id.tv_next_page);
        mNextTv.setOnClickListener(this);
        // The last page shows the finish label instead of next: with a total of 5, index 4 equals
        // 5 - 1.
        mNextTv.setText(mCurrentIndex == (mTotalCount - 1) ?
                getString(R.string.finish_reading) : getString(R.string.next_page));
        //添加广告到adContainer
        ADUtil.getInstance().addADs(getActivity(), adContainer);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Image and text are filled here, after the view exists; a fixed query string is appended
        // to the image URL, and null text is shown as empty.
        new ImageLoader.Builder()
                .load(mPageData.imageUrl + "?imageView2/3/w/640/h/640/interlace/1")
                .centerInside()
                .fit()
                .build()
                .into(mCoverRiv);

        mContentTv.setText(mPageData.text == null ? "" : mPageData.text);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Records when the page became visible; onClick measures the page-turn delay from this
            // time.
            shownTimeMillis = System.currentTimeMillis();
            Map<String, String> argMap = new HashMap<>();
            argMap.put("page", String.valueOf(mCurrentIndex + 1));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_previous_page: //上一页
                if (mListener != null) {
                    // Taps within 1000 ms of shownTimeMillis are dropped: shown at time t, a tap
                    // at t + 800 is ignored and one at t + 1200 goes through. If the page never
                    // received a visible hint the stamp stays 0 and taps pass.
                    if (System.currentTimeMillis() - shownTimeMillis > 1000) {
                        mListener.onPreviousPage();
                    }
                }
                break;
            case R.id.tv_next_page: //下一页
                if (mListener != null) {
                    if (System.currentTimeMillis() - shownTimeMillis > 1000) {
                        mListener.onNextPage();
                    }
                }
                break;
            case R.id.iv_audio: //播放声音
                if (mListener != null) {
                    // Passes true so the activity only starts playback instead of reloading the
                    // page's audio.
                    mListener.onPlayAudio(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so clicks arriving after detachment reach no activity.
        mListener = null;
    }

    /**
     * Implemented by the host activity and checked in onAttach.
     */
    public interface OnPageClickListener {

        /**
         * 播放声音
         *
         * @param userClick 是否是用户点击播放按钮
         */
        void onPlayAudio(boolean userClick);

        /**
         * 上一页
         */
        void onPreviousPage();

        /**
         * 下一页
         */
        void onNextPage();
    }
}
