/*
 * A card-shaped container that inflates view_card into itself. It binds the bordered layout and
 * the pinyin text view as public fields, so callers can style or fill them directly.
 */
package com.synenex.english.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.R;
import com.synenex.english.data.Banner;
import com.liwenwei.pinyintextview.PinyinTextView;

public class CardView extends LinearLayout {

    /**
     * Bound to the layout's border id, so the field name card does not match the id.
     */
    @BindView(R.id.border)
    public RelativeLayout card;

    @BindView(R.id.pinyin)
    public PinyinTextView pinyinTextView;

    public CardView(Context context) {
        super(context);
        init();
    }

    public CardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_card, this);
        ButterKnife.bind(this);
    }

    public void render(Banner data) {
    }
}
