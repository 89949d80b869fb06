package com.synenex.english.ui.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mzule.activityrouter.router.Routers;
import com.synenex.english.R;
import com.synenex.english.util.TrackUtil;

public class MainToolbarHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.home_tab_search)
    View btnSearch;
    @BindView(R.id.home_tab_cache)
    View btnCache;
    @BindView(R.id.home_tab_setting)
    View btnSetting;

    /**
     * Prefix for the tracking events. Nothing here changes it, so every event is logged under
     * HOME.
     */
    private String mPageName = "HOME";
    private Context mContext;

    public MainToolbarHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_main_toolbar, parent, false));
    }

    public MainToolbarHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        // bind must come before init. Otherwise the three button fields are still null and
        // setOnClickListener throws.
        ButterKnife.bind(this, itemView);
        init();
    }

    private void init() {
        btnSearch.setOnClickListener(this);
        btnCache.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Matches the clicked view by identity against the bound fields. Each branch opens its
        // route first and then logs the matching click event.
        if (view == btnSearch) {
            Routers.open(itemView.getContext(), "doremi://search");
            TrackUtil.trackEvent(mPageName, "search.click");
        } else if (view == btnSetting) {
            Routers.open(itemView.getContext(), "doremi://setting");
            TrackUtil.trackEvent(mPageName, "setting.click");
        } else if (view == btnCache) {
            Routers.open(itemView.getContext(), "doremi://cache");
            TrackUtil.trackEvent(mPageName, "cache.click");
        }
    }

}
