/*
 * Shows a five-star rating inflated from view_evaluator and keeps the chosen score. setEvaluator
 * repaints the stars and notifies the listener. enableClick turns each star into a button that
 * calls setEvaluator with its position. setScore only stores a number, without repainting or
 * notifying.
 */
package com.synenex.english.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.synenex.english.R;

public class EvaluatorView extends LinearLayout {
    /**
     * Array order matters: index i stands for a score of i + 1.
     */
    @BindViews({R.id.starView1, R.id.starView2, R.id.starView3, R.id.starView4, R.id.starView5})
    ImageView[] starViews;
    private int score;
    private OnScoreChangeListener onScoreChangeListener;

    public EvaluatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_evaluator, this);
        ButterKnife.bind(this);
    }

    /**
     * Until this is called the stars only display a score. Tapping the third star (j = 2) sets
     * score 3 and runs setEvaluator(3).
     */
    public void enableClick() {
        for (int i = 0; i < starViews.length; i++) {
            final int j = i;
            starViews[i].setOnClickListener(view -> {
                score = j + 1;
                setEvaluator(score);
            });
        }
    }

    /**
     * The same pixel value is used for width and height, so the stars stay square.
     */
    public void setStarSize(int widthPx) {
        for (ImageView starView : starViews) {
            starView.getLayoutParams().width = widthPx;
            starView.getLayoutParams().height = widthPx;
        }
    }

    public int getScore() {
        return score;
    }

    /**
     * Every star is reset to hollow first and then indexes 0..count-1 are filled. count 3 fills
     * three stars, 0 or less leaves all hollow, and anything above 5 fills all five. The listener
     * receives count unchanged.
     */
    public void setEvaluator(int count) {
        this.score = count;
        for (ImageView starView : starViews) {
            starView.setBackgroundResource(R.drawable.album_comment_edit_star_hollow);
        }
        for (int i = 0; i < starViews.length; i++) {
            if (i <= count - 1)
                starViews[i].setBackgroundResource(R.drawable.album_comment_edit_star_solid);
        }
        if (onScoreChangeListener != null) {
            onScoreChangeListener.onScoreChange(count);
        }
    }

    public OnScoreChangeListener getOnScoreChangeListener() {
        return onScoreChangeListener;
    }

    public void setOnScoreChangeListener(OnScoreChangeListener onScoreChangeListener) {
        this.onScoreChangeListener = onScoreChangeListener;
    }

    /**
     * The stars keep their old drawing and the listener is not called.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public ImageView[] getStarViews() {
        return starViews;
    }

    public void setStarViews(ImageView[] starViews) {
        this.starViews = starViews;
    }

    public interface OnScoreChangeListener {
        void onScoreChange(int score);
    }
}
