/*
 * Shows strings as selectable options, using the layout chosen at construction for every row.
 * setChoosePosition records one chosen row, and binding disables that row's text so it cannot be
 * picked again. Taps on the other rows are reported to mOnClickListener with their position.
 */
package com.synenex.english.ui.phone.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.ui.base.BaseRecyclerAdapter;
import com.synenex.english.ui.phone.adapter.viewholder.TimerControllerViewHolder;

public class VideoTimerControllerAdapter extends BaseRecyclerAdapter<String> {

    /**
     * 被选中的下标
     */
    private int mChoosePosition = -1;

    /**
     * 布局ID,用于再次设置不同样式
     */
    private int mLayoutId = R.layout.item_phone_video_time_controll;

    public VideoTimerControllerAdapter(Activity activity) {
        super(activity);
    }

    /**
     * this(activity) runs first, so the given layout replaces the default before any holder is
     * created.
     */
    public VideoTimerControllerAdapter(Activity activity, @LayoutRes int layoutId) {
        this(activity);
        this.mLayoutId = layoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TimerControllerViewHolder(mActivity, viewGroup, mLayoutId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        TimerControllerViewHolder holder = (TimerControllerViewHolder) viewHolder;
        holder.mTimerText.setText(mDataList.get(position));
        //如果当前这个Item是被选中的，那么Text显示为不可点
        holder.mTimerText.setEnabled(position != mChoosePosition);
        final TimerControllerViewHolder fHolder = holder;
        // The listener is on the text view, so the disabled text of the chosen row does not fire
        // it; the view passed on is still the whole row.
        fHolder.mTimerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(position, fHolder.itemView);
                }
            }
        });
    }

    /**
     * 在主线程中调用
     * @param position 被选中的位置
     */
    public void setChoosePosition(int position) {
        mChoosePosition = position;
        // Refreshes every row, so the previously chosen option is enabled again and the new one is
        // disabled.
        notifyDataSetChanged();
    }

}
