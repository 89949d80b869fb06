/*
 * Header view for the main screen: it inflates its own layout into itself, and each tapped element
 * logs a "main" tracking event and then opens a destination. Most taps open a fixed URI through
 * the router; the letter tab goes through FlutterUtils.openCourse instead. ButterKnife does the
 * click wiring, calling the @OnClick methods through the generated binding class.
 */
package com.synenex.english.uip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mzule.activityrouter.router.Routers;
import com.synenex.english.R;
import com.synenex.english.util.FlutterUtils;
import com.synenex.english.util.TrackUtil;

public class EnglishMainHeaderView extends LinearLayout {
    public EnglishMainHeaderView(Context context) {
        super(context);
        init();
    }

    public EnglishMainHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EnglishMainHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates with this view as root so the children attach directly to this LinearLayout.
     * ButterKnife.bind must come after, since it looks the clicked ids up among those children and
     * fails if one is absent.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_english_header, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.banner_container)
    public void onBannerClick() {
        TrackUtil.trackEvent("main", "banner_click");
        Routers.open(getContext(), "doremi://product/13");
    }

    @OnClick(R.id.tab_music)
    public void onMusiClick() {
        TrackUtil.trackEvent("main", "erge_click");
        Routers.open(getContext(), "doremi://album/1000");
    }

    @OnClick(R.id.tab_word)
    public void onWordsClick() {
        TrackUtil.trackEvent("main", "words_click");
        Routers.open(getContext(), "doremi://series/1");
    }

    @OnClick(R.id.tab_book)
    public void onBookClick() {
        TrackUtil.trackEvent("main", "book_click");
        Routers.open(getContext(), "doremi://series/2");
    }

    @OnClick(R.id.tab_letter)
    public void onLetterClick() {
        TrackUtil.trackEvent("main", "letter_click");
        FlutterUtils.openCourse(getContext(), "9", true);
    }

    /**
     * Settings is the only action here that logs no tracking event before navigating.
     */
    @OnClick(R.id.setting)
    public void onSettingClick() {
        Routers.open(getContext(), "doremi://setting");
    }
}
