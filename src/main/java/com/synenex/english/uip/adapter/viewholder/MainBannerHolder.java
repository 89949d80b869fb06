/*
 * Shows a list of Banner entries in a ViewPager that moves to the next page every 4 seconds.
 * bindData sets a new BannerPagerAdapter and starts the timer. The next runnable advances one
 * page, wraps to the first page after the last, and posts itself again. Attaching the row restarts
 * the timer once an adapter exists, detaching cancels it, and tapping a banner stops it before
 * routing.
 */
package com.synenex.english.uip.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synenex.english.R;
import com.synenex.english.data.Banner;
import com.synenex.english.ui.activity.WebLandActivity;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;
import com.synenex.english.view.BannerView;

import java.util.List;

public class MainBannerHolder extends RecyclerView.ViewHolder {
    private ViewPager pager;
    private Context mContext;
    private static final float RATIO_BIG_BANNER = 0.5208333f;
    private static final float RATIO_BOTTOM_BANNER = 0.21604939f;

    private static final float RATIO = 0.375f;


    private String mPageName = "HOME";
    private BannerPagerAdapter adapter;


    public MainBannerHolder(View itemView) {
        super(itemView);
        initViews();
        // Ties the timer to the row being attached to a window, so a detached row stops changing
        // pages.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The timer starts only after bindData has set an adapter, because next reads the
                // adapter's count.
                if (adapter != null) {
                    delayNext();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(next);
            }
        });
    }

    public MainBannerHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_p_main_banner, parent, false));
        initViews();
    }

    private void initViews() {
        mContext = itemView.getContext();
        pager = (ViewPager) itemView.findViewById(R.id.banners);
    }

    public void bindData(List<com.synenex.english.data.Banner> banners) {
        // A null or empty list returns early and leaves any previous adapter and timer as they
        // were.
        if (banners == null || banners.isEmpty()) {
            return;
        } else {
            pager = (ViewPager) itemView.findViewById(R.id.banners);
            adapter = new BannerPagerAdapter(banners);
            pager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            delayNext();
        }
    }

    /**
     * A no-argument Handler uses the constructing thread's Looper, so next runs on the thread that
     * built the holder.
     */
    Handler handler = new Handler();
    Runnable next = new Runnable() {
        @Override
        public void run() {
            int current = pager.getCurrentItem();
            int target = current + 1;
            // For example, with 3 banners on page 2, the target is 3, which reaches the count and
            // wraps to 0.
            if (target >= adapter.getCount()) {
                target = 0;
            }
            pager.setCurrentItem(target);
            delayNext();
        }
    };

    private void delayNext() {
        // Removing before posting keeps at most one advance pending, so repeated binds or attaches
        // don't speed up the rotation.
        handler.removeCallbacks(next);
        handler.postDelayed(next, 4000);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        private List<Banner> banners;

        public BannerPagerAdapter(List<Banner> banners) {
            this.banners = banners;
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its view, because instantiateItem returns the view it
            // adds.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, final int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            BannerView bannerView = new BannerView(container.getContext());
            bannerView.render(banners.get(position));
            container.addView(bannerView);

            bannerView.setOnClickListener(v -> {
                // The timer is not restarted here; it resumes on the next bind or attach.
                handler.removeCallbacks(next);
                // One router value opens a fixed page in WebLandActivity; every other value goes
                // to Utility.parseTargetUrl. Both paths cast the container's context to Activity.
                if ("doremi://web-cocos".equals(banners.get(position).getRouter())) {
                    WebLandActivity.start((Activity) container.getContext(), "http://songs.example/web-mobile/index.html", "互动儿歌","window.cc.AppDelegate.jumpToScene('bus')");
                } else {
                    Utility.parseTargetUrl((Activity) container.getContext(), banners.get(position).getRouter());
                }
                TrackUtil.trackEvent("banner", "click", banners.get(position).getName(), 1L);
            });

            return bannerView;
        }


    }

}
