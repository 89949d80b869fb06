/*
 * A playlist row that inflates its layout into itself, binds the cover, title and count views,
 * then fills them from a playlist model through render. Every constructor runs the same init, so
 * the child views exist however the row is created.
 */
package com.synenex.english.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.R;
import com.synenex.english.data.video.VideoPlaylistsModel;
import com.synenex.english.util.ImageDisplayer;
import com.synenex.english.util.Utility;

public class PlayListItem extends RelativeLayout {

    @BindView(R.id.cover)
    RoundCornerNetworkImageView cover;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.counts)
    TextView counts;

    public PlayListItem(Context context) {
        super(context);
        init();
    }

    public PlayListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this as root attaches the layout's children directly; bind must come after,
     * since it looks the views up among those children.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_playlist_item, this);
        ButterKnife.bind(this);

    }

    public void render(VideoPlaylistsModel model) {
        // A null model returns early and leaves the views showing whatever they held before.
        if (model == null) {
            return;
        }
        title.setText(model.getName());
        counts.setText(String.format("共%1s首 | 听过%2s首", String.valueOf(model.getCount()), "1"));
        cover.setCornerRadius(Utility.dp2px(getContext(), 5));
        ImageDisplayer.displayImage(model.getImage(), cover);
    }
}
