/*
 * A horizontal strip of recently read series, each shown with its cover and title. The strip
 * inflates its own header layout, and setData copies the given list into the adapter and redraws
 * everything. Tapping an item opens BookListActivity with that series passed as JSON.
 */
package com.weltavia.ui.main;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.util.JSONUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.weltavia.data.db.RecentlySeriesEntity;
import com.weltavia.ui.books.BookListActivity;
import com.weltavia.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecentlyListView extends LinearLayout {
    private RecyclerView mRecyclerView;
    private RecentlyAdapter mRecentlyAdapter;

    public RecentlyListView(Context context) {
        this(context, null);
    }

    public RecentlyListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecentlyListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates the header layout with this view as its parent, so its children become children
        // of this LinearLayout before rv_recently is looked up.
        inflate(context, R.layout.header_recently_reading, this);
        mRecyclerView = findViewById(R.id.rv_recently);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecentlyAdapter = new RecentlyAdapter();
        mRecyclerView.setAdapter(mRecentlyAdapter);
    }

    /**
     * Replaces the whole list and redraws every item; an empty list shows an empty strip.
     */
    public void setData(List<RecentlySeriesEntity> seriesList) {
        mRecentlyAdapter.setData(seriesList);
        mRecentlyAdapter.notifyDataSetChanged();
    }

    private static class RecentlyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView coverRiv;
        TextView titleTv;

        RecentlyViewHolder(View itemView) {
            super(itemView);
            coverRiv = itemView.findViewById(R.id.riv_cover);
            titleTv = itemView.findViewById(R.id.tv_title);
        }
    }

    private static class RecentlyAdapter extends RecyclerView.Adapter<RecentlyViewHolder> {
        private List<RecentlySeriesEntity> mList = new ArrayList<>();

        /**
         * Copies the given entries into the adapter's own list, so later changes to the caller's
         * list do not show; addAll throws NullPointerException on a null list.
         */
        public void setData(List<RecentlySeriesEntity> list) {
            this.mList.clear();
            this.mList.addAll(list);
        }

        @NonNull
        @Override
        public RecentlyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecentlyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_item_recently_reading, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecentlyViewHolder holder, int position) {
            // Final so the click listener below can capture the entity bound at this position.
            final RecentlySeriesEntity series = mList.get(position);
            new ImageLoader.Builder()
                    .load(series.getCoverImageUrl() + "?imageView2/3/w/200/h/200/interlace/1")
                    .fit()
                    .build()
                    .into(holder.coverRiv);
            holder.titleTv.setText(series.getTitle());
            // A fresh listener is set on every bind, replacing the one left over from an earlier
            // item when the holder is recycled.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), BookListActivity.class);
                    // BookListActivity parses this extra as a Series, so only the fields whose
                    // JSON names match Series carry over.
                    intent.putExtra("series", JSONUtil.toJSON(series));
                    view.getContext().startActivity(intent);

                    HashMap<String, Object> tracks = new HashMap<>(1);
                    tracks.put("series", series.getTitle());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Backed by the copied list, so the count always matches the last setData call.
            return mList.size();
        }
    }
}
