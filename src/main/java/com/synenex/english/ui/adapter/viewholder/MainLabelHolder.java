/*
 * Home-page category label. It shows the label's name and picks a background drawable by matching
 * that name against fixed strings.
 */
package com.synenex.english.ui.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.data.MainLabelObj;

public class MainLabelHolder extends RecyclerView.ViewHolder {
    private TextView mNameTv;
    private ImageView mImageBg;

    public MainLabelHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_label, parent, false));
    }

    public MainLabelHolder(View itemView) {
        super(itemView);
        mNameTv = itemView.findViewById(R.id.label);
        mImageBg = itemView.findViewById(R.id.label_bg);
    }

    /**
     * The name is compared with five fixed strings, and two of them map to home_label_music. A
     * name that matches none leaves mImageBg unchanged, so a recycled holder keeps the image from
     * its previous binding.
     */
    public void bindData(MainLabelObj obj) {
        mNameTv.setText(obj.name);
        if ("儿歌".equals(obj.name)) {
            mImageBg.setImageResource(R.drawable.home_label_music);
        } else if ("故事".equals(obj.name)) {
            mImageBg.setImageResource(R.drawable.home_label_cartoon);
        } else if ("早教".equals(obj.name)) {
            mImageBg.setImageResource(R.drawable.home_label_study);
        } else if ("玩乐".equals(obj.name)) {
            mImageBg.setImageResource(R.drawable.home_label_play);
        } else if ("益智".equals(obj.name)) {
            mImageBg.setImageResource(R.drawable.home_label_music);
        }
    }
}
