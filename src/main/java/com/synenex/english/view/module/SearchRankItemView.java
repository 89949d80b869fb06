/*
 * Row view for a ranked search list that inflates its layout into itself and binds an icon, an
 * index label and a text label. Each row shows either an icon or a numeric rank beside the text.
 * The two render methods are the only switch between these modes; each sets the visibility of both
 * the icon and the index, so whichever was called last decides what shows.
 */
package com.synenex.english.view.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.R;

public class SearchRankItemView extends RelativeLayout {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.text)
    TextView text;

    public SearchRankItemView(Context context) {
        super(context);
        init();
    }

    public SearchRankItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchRankItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_search_rank_item, this);
        ButterKnife.bind(this);
    }

    /**
     * Shows the image and hides the index label. The index keeps any old number, but it stays
     * invisible and takes no space.
     */
    public void renderWithIcon(int iconId, String text) {
        icon.setImageResource(iconId);
        this.text.setText(text);

        icon.setVisibility(VISIBLE);
        index.setVisibility(GONE);
    }

    /**
     * pos is zero-based and is shown one-based, so pos 0 displays "1" and pos 9 displays "10". The
     * icon is set to GONE so it takes no space next to the number.
     */
    public void renderWithIndex(int pos, String text) {
        index.setText(String.valueOf(pos + 1));
        this.text.setText(text);

        icon.setVisibility(GONE);
        index.setVisibility(VISIBLE);
    }
}
