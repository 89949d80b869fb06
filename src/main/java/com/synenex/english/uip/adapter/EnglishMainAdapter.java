/*
 * Shows a grid of lessons below a header view that spans the full grid width, with lesson i at
 * adapter position i + 1. Binding decides for each lesson whether it looks locked and sets a click
 * handler that sends the user to product 13's page, opens the lesson through FlutterUtils, or
 * shows a toast. setHeaderView has to be called before the header row is created, because that row
 * wraps the stored view.
 */
package com.synenex.english.uip.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mzule.activityrouter.router.Routers;
import com.synenex.english.data.ShubaoLesson;
import com.synenex.english.data.User;
import com.synenex.english.uip.view.EnglishMainHeaderView;
import com.synenex.english.uip.view.GridLessonView;
import com.synenex.english.util.FlutterUtils;
import com.synenex.english.util.ToastUtils;
import com.synenex.english.util.TrackUtil;

import java.util.ArrayList;
import java.util.List;

public class EnglishMainAdapter extends RecyclerView.Adapter<EnglishMainAdapter.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_LESSON = 2;

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                // Wraps the one stored header instance, which must already be set.
                return new ViewHolder(headerView);
            case VIEW_TYPE_LESSON:
                return new ViewHolder(new GridLessonView(parent.getContext()));
        }
        // getItemViewType only returns the two types above.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position != 0) {
            // Locked when the lesson has status 3, or when it is past the first lesson and product
            // 13 is not unlocked; position 1, which shows datas.get(0), is locked only by its
            // status.
            boolean locked = (datas.get(position - 1).getStatus() == 3 || position > 1 && !User.isProductUnlock(13));
            ((GridLessonView) holder.itemView).render(position - 1, datas.get(position - 1), locked);
            // only lesson items react to clicks; the header has no lesson at position - 1
            holder.itemView.setOnClickListener(view -> {
                TrackUtil.trackEvent("product", "lesson_click");
                // Same purchase check as the lock: a lesson past the first without product 13
                // routes to the product page instead of opening.
                if (position > 1 && !User.isProductUnlock(13)) {
                    ToastUtils.showShort("购买后才能解锁哦");
                    Routers.open(view.getContext(), "doremi://product/13");
                } else {
                    // Only status 1 opens the course, passing the lesson index; any other status,
                    // including 3 on the first lesson, shows a toast.
                    if (datas.get(position - 1).getStatus() == 1) {
                        FlutterUtils.openCourse(view.getContext(), "4", true, position - 1);
                    } else {
                        ToastUtils.showShort("课程更新中,请下周再来看看~");
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The header plus one row per lesson.
        return datas.size() + 1;
    }

    private List<ShubaoLesson> datas = new ArrayList<>();

    public void setHeaderView(EnglishMainHeaderView headerView) {
        this.headerView = headerView;
    }

    private EnglishMainHeaderView headerView;

    public void setDatas(List<ShubaoLesson> asList) {
        // Copies the given list, so later changes to the caller's list are not seen until setDatas
        // runs again.
        datas.clear();
        datas.addAll(asList);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the span lookup; row 0 takes every span, e.g. 3 of 3, and
        // each lesson takes 1.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_LESSON;
    }
}
