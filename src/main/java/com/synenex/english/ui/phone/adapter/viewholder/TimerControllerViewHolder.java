/*
 * Holds the single timer text view of a list row. The two convenience constructors inflate a
 * layout, using the default one unless a layout id is given, and pass the view to the first
 * constructor, which finds the text by id.
 */
package com.synenex.english.ui.phone.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;

public class TimerControllerViewHolder extends RecyclerView.ViewHolder {
    public TextView mTimerText;

    public TimerControllerViewHolder(View itemView) {
        super(itemView);
        mTimerText = itemView.findViewById(R.id.tv_item_timer);
    }

    public TimerControllerViewHolder(Context context, ViewGroup parent) {
        this(context, parent, R.layout.item_phone_video_time_controll);
    }

    public TimerControllerViewHolder(Context context, ViewGroup parent, @LayoutRes int layoutResId) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        this(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }
}
