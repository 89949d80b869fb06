/*
 * A recent-search panel: it reuses the hot-search layout with its own title, lays a list of
 * strings out as icon items in two columns, and passes a tapped item's text to one optional
 * listener. showEmpty and hideEmpty switch between the columns and a not-found view.
 */
package com.synenex.english.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.R;
import com.synenex.english.view.module.SearchRankItemView;

import java.util.List;

public class SearchHistoryView extends LinearLayout {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.item_container_left)
    LinearLayout containerLeft;

    @BindView(R.id.item_container_right)
    LinearLayout containerRight;

    @BindView(R.id.search_not_found)
    View searchNotFound;

    private OnTextItemClickListener onTextItemClickListener;
    public SearchHistoryView(Context context) {
        super(context);
        init();
    }

    public SearchHistoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_search_hot, this);
        ButterKnife.bind(this);
        title.setText("最近搜索");
    }

    public void showEmpty() {
        containerLeft.setVisibility(GONE);
        containerRight.setVisibility(GONE);
        searchNotFound.setVisibility(VISIBLE);
    }

    public void hideEmpty() {
        containerLeft.setVisibility(VISIBLE);
        containerRight.setVisibility(VISIBLE);
        searchNotFound.setVisibility(GONE);
    }

    /**
     * Both columns are emptied first, so each call replaces the previous list; items must not be
     * null.
     */
    public void renderItems(List<String> items) {
        containerLeft.removeAllViews();
        containerRight.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            View item = createItem(i, items.get(i));
            // The first half, rounded up, goes left: 5 items give 2.5, putting indexes 0 to 2 left
            // and 3 to 4 right, while 4 items put 0 to 1 left and 2 to 3 right.
            if (i == 0 || i < items.size() / 2.0f) {
                containerLeft.addView(item);
            } else {
                containerRight.addView(item);
            }
        }
    }

    private View createItem(final int position, String text) {
        SearchRankItemView itemView = new SearchRankItemView(getContext());

        itemView.renderWithIcon(R.drawable.icon_search_history, text);
        // The listener is read at tap time, so one set after rendering still receives clicks; with
        // none set, taps do nothing.
        itemView.setOnClickListener(v -> {
            if (onTextItemClickListener != null) {
                onTextItemClickListener.onTextItemClick(text);
            }
        });
        return itemView;
    }

    public interface OnTextItemClickListener {
        void onTextItemClick(String text);
    }

    /**
     * Replaces any earlier listener; passing null turns click reporting off.
     */
    public void setOnItemClickListener(OnTextItemClickListener listener) {
        onTextItemClickListener = listener;
    }
}
