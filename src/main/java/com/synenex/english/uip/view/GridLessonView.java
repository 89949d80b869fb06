/*
 * Lesson tile view that inflates its own layout, binds its name, cover and lock views through
 * ButterKnife, and fills them in render from a ShubaoLesson. The cover comes from a fixed cycle of
 * nine background drawables chosen by position, not from the lesson itself.
 */
package com.synenex.english.uip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.R;
import com.synenex.english.data.ShubaoLesson;

public class GridLessonView extends LinearLayout {
    @BindView(R.id.lesson_name)
    TextView name;
    @BindView(R.id.lesson_cover)
    ImageView cover;
    @BindView(R.id.lock)
    ImageView lock;

    /**
     * Nine backgrounds used in turn by render; adding or removing entries changes the cycle
     * length.
     */
    int[] lessonBgs = {
            R.drawable.bg_lesson1,
            R.drawable.bg_lesson2,
            R.drawable.bg_lesson3,
            R.drawable.bg_lesson4,
            R.drawable.bg_lesson5,
            R.drawable.bg_lesson6,
            R.drawable.bg_lesson7,
            R.drawable.bg_lesson8,
            R.drawable.bg_lesson9
    };

    public GridLessonView(Context context) {
        super(context);
        init();
    }

    public GridLessonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GridLessonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_english_lesson_item, this);
        ButterKnife.bind(this);
    }

    public void render(int position, ShubaoLesson lesson, boolean locked) {
        name.setText(lesson.getName());
        // Position wraps modulo the array length, e.g. position 10 gives index 1 and bg_lesson2;
        // position must be non-negative, or the index is negative and the lookup throws.
        cover.setImageResource(lessonBgs[position % lessonBgs.length]);

        lock.setVisibility(locked ? VISIBLE : GONE);
    }
}
