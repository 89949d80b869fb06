/*
 * Holds a recommendation header of eight slots, each made of a container layout, an image and a
 * caption, plus two separator views, all from item_remmend_header. The constructor resolves every
 * view once and exposes it as a public field, so the adapter fills the slots by name rather than
 * by index. The ids follow the txt_, iv_ and rlayout_remmend_header_ patterns plus a suffix; the
 * seventh and eighth slots use the suffixes seven and eight.
 */
package com.synenex.english.ui.phone.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;

public class HeaderRemmendViewHolder extends RecyclerView.ViewHolder {

    /**
     * Caption of each slot, first to eighth; each pairs with the image and layout field of the
     * same ordinal, and the names keep their spelling.
     */
    public TextView mFristRecommendTxt;
    public TextView mSecondRecommendTxt;
    public TextView mThirdRecommendTxt;
    public TextView mFourthRecommendTxt;
    public TextView mFifthRecommendTxt;
    public TextView mSixthRecommendTxt;
    public TextView mSeventhRecommendTxt;
    public TextView mEighthRecommendTxt;
    /**
     * Image of each slot; findViewById yields null if the layout lacks an id, and the cast throws
     * if the view is not an ImageView.
     */
    public ImageView mFristRecommendImage;
    public ImageView mSecondRecommendImage;
    public ImageView mThirdRecommendImage;
    public ImageView mFourthRecommendImage;
    public ImageView mFifthRecommendImage;
    public ImageView mSixthRecommendImage;
    public ImageView mSeventhRecommendImage;
    public ImageView mEighthRecommendImage;
    /**
     * Container of each slot; the first and third to eighth use the Recomment spelling while the
     * second uses Recommend, so search for both spellings when renaming.
     */
    public RelativeLayout mFristRecommentLayout;
    public RelativeLayout mSecondRecommendLayout;
    public RelativeLayout mThirdRecommentLayout;
    public RelativeLayout mFourthRecommentLayout;
    public RelativeLayout mFifthRecommentLayout;
    public RelativeLayout mSixthRecommentLayout;
    public RelativeLayout mSeventhRecommentLayout;
    public RelativeLayout mEighthRecommentLayout;
    /**
     * Separator views, kept as plain View since only View members are needed to reach them.
     */
    public View line0;
    public View line1;

    public HeaderRemmendViewHolder(View view) {
        super(view);
        // Captions are looked up first, then images, then layouts; each lookup is independent, so
        // this order has no effect.
        mFristRecommendTxt = (TextView) view.findViewById(R.id.txt_remmend_header_frist);
        mSecondRecommendTxt = (TextView) view.findViewById(R.id.txt_remmend_header_second);
        mThirdRecommendTxt = (TextView) view.findViewById(R.id.txt_remmend_header_third);
        mFourthRecommendTxt = (TextView) view
                .findViewById(R.id.txt_remmend_header_fourth);
        mFifthRecommendTxt = (TextView) view.findViewById(R.id.txt_remmend_header_fifth);
        mSixthRecommendTxt = (TextView) view.findViewById(R.id.txt_remmend_header_sixth);
        // This id ends in seven, not seventh, and the matching image and layout ids do the same.
        mSeventhRecommendTxt = (TextView) view
                .findViewById(R.id.txt_remmend_header_seven);
        // The eighth slot's ids likewise end in eight.
        mEighthRecommendTxt = (TextView) view.findViewById(R.id.txt_remmend_header_eight);
        mFristRecommendImage = (ImageView) view.findViewById(R.id.iv_remmend_header_frist);
        mSecondRecommendImage = (ImageView) view
                .findViewById(R.id.iv_remmend_header_second);
        mThirdRecommendImage = (ImageView) view.findViewById(R.id.iv_remmend_header_third);
        mFourthRecommendImage = (ImageView) view
                .findViewById(R.id.iv_remmend_header_fourth);
        mFifthRecommendImage = (ImageView) view.findViewById(R.id.iv_remmend_header_fifth);
        mSixthRecommendImage = (ImageView) view.findViewById(R.id.iv_remmend_header_sixth);
        mSeventhRecommendImage = (ImageView) view
                .findViewById(R.id.iv_remmend_header_seven);
        mEighthRecommendImage = (ImageView) view.findViewById(R.id.iv_remmend_header_eight);
        mFristRecommentLayout = (RelativeLayout) view
                .findViewById(R.id.rlayout_remmend_header_frist);
        mSecondRecommendLayout = (RelativeLayout) view
                .findViewById(R.id.rlayout_remmend_header_second);
        mThirdRecommentLayout = (RelativeLayout) view
                .findViewById(R.id.rlayout_remmend_header_third);
        mFourthRecommentLayout = (RelativeLayout) view
                .findViewById(R.id.rlayout_remmend_header_fourth);
        mFifthRecommentLayout = (RelativeLayout) view
                .findViewById(R.id.rlayout_remmend_header_fifth);
        mSixthRecommentLayout = (RelativeLayout) view
                .findViewById(R.id.rlayout_remmend_header_sixth);
        mSeventhRecommentLayout = (RelativeLayout) view
                .findViewById(R.id.rlayout_remmend_header_seven);
        mEighthRecommentLayout = (RelativeLayout) view
                .findViewById(R.id.rlayout_remmend_header_eight);
        // Either separator is null if the inflated layout lacks its id.
        line0 = view.findViewById(R.id.recommend_album_line_0);
        line1 = view.findViewById(R.id.recommend_album_line_1);
    }

    public HeaderRemmendViewHolder(Context context, ViewGroup parent) {
        // Inflated against the parent for layout params without attaching, as RecyclerView adds
        // the view itself.
        this(LayoutInflater.from(context).inflate(R.layout.item_remmend_header, parent,
                false));
    }

}
