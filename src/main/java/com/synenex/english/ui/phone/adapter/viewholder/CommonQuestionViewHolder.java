/*
 * Holds a question-and-answer row inflated from item_common_question. The question and answer
 * texts, the answer frame, a question icon and a divider are public fields. All lookups happen
 * once in the constructor, so the adapter can fill the fields on each bind without searching the
 * view tree again.
 */
package com.synenex.english.ui.phone.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;

public class CommonQuestionViewHolder extends RecyclerView.ViewHolder {
    public TextView mQuestiontxt;
    public TextView mAnswerText;
    public View mQuestionFrame;
    public ImageView mQuestionImg;
    public View mDiviverView;

    public CommonQuestionViewHolder(View view) {
        super(view);
        // Ids are spelled as the layout defines them; findViewById returns null for any id missing
        // from the inflated layout.
        mQuestiontxt = (TextView) view
                .findViewById(R.id.tv_item_common_qusetion);
        mAnswerText = (TextView) view.findViewById(R.id.tv_item_common_answer);
        mQuestionFrame = view
                .findViewById(R.id.rlayout_item_commmon_answer);
        mQuestionImg = (ImageView) view.findViewById(R.id.img_item_common_question);
        mDiviverView = view
                .findViewById(R.id.view_common_answer);
    }

    public CommonQuestionViewHolder(Context context, ViewGroup parent) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches it.
        this(LayoutInflater.from(context).inflate(R.layout.item_common_question,
                parent, false));
    }

}
