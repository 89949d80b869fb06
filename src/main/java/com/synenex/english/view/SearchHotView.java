/*
 * A hot-search panel: it inflates a titled layout, splits a list of search terms into two columns
 * of rank items and passes a tapped item's text to one optional listener. Item position picks the
 * look: the first three get distinct fire icons and the rest show their index.
 */
package com.synenex.english.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.R;
import com.synenex.english.view.module.SearchRankItemView;

import java.util.List;

public class SearchHotView extends RelativeLayout {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.item_container_left)
    LinearLayout containerLeft;

    @BindView(R.id.item_container_right)
    LinearLayout containerRight;

    private OnTextItemClickListener onTextItemClickListener;

    public SearchHotView(Context context) {
        super(context);
        init();
    }

    public SearchHotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchHotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_search_hot, this);
        ButterKnife.bind(this);
        title.setText("热门搜索");
    }

    /**
     * Each call clears both columns and rebuilds them from items, which must not be null.
     */
    public void renderItems(List<String> items) {
        containerLeft.removeAllViews();
        containerRight.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            View item = createItem(i, items.get(i));
            // Integer division sends indexes up to size/2 left: 5 items give 2, so 0 to 2 go left
            // and 3 to 4 right; 4 items also put 0 to 2 left and only 3 right.
            if (i <= items.size() / 2) {
                containerLeft.addView(item);
            } else {
                containerRight.addView(item);
            }
        }
    }

    private View createItem(final int position, String text) {
        SearchRankItemView itemView = new SearchRankItemView(getContext());
        switch (position) {
            case 0:
                itemView.renderWithIcon(R.drawable.icon_keyword_fire1, text);
                break;
            case 1:
                itemView.renderWithIcon(R.drawable.icon_keyword_fire2, text);
                break;
            case 2:
                itemView.renderWithIcon(R.drawable.icon_keyword_fire3, text);
                break;
            default:
                // position is the zero-based list index, so the fourth item passes 3.
                itemView.renderWithIndex(position, text);
                break;
        }
        // The listener is read at tap time, so one set after rendering still works; without one
        // the tap is ignored.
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

    public void setOnItemClickListener(OnTextItemClickListener listener) {
        onTextItemClickListener = listener;
    }
}
