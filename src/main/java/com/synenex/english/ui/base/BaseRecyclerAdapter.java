/*
 * Holds a RecyclerView adapter's data list and the display settings that subclasses read when
 * binding rows. The list is owned by the adapter. Replacing, appending or clearing it goes through
 * methods that trigger a full rebind, as does toggling edit mode.
 */
package com.synenex.english.ui.base;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.ui.phone.adapter.listener.OnClickListener;
import com.synenex.english.ui.phone.adapter.listener.OnLongClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<E> extends RecyclerView.Adapter {

    /**
     * Owned by the adapter: setDataList copies entries into it instead of keeping the caller's
     * list.
     */
    protected List<E> mDataList = new ArrayList<>();
    protected Activity mActivity;
    protected OnClickListener mOnClickListener;
    protected OnLongClickListener mOnLongClickListener;

    protected boolean misMineDownload = false;

    protected boolean mIsEdit;
    protected String pv = "video.playlist";
    protected String source = "";
    protected int sourceId = -1;

    public BaseRecyclerAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public int getDataCount() {
        return getItemCount();
    }

    // 必须确定传入的List 不为全局引用
    public void setDataList(@NonNull List<E> datas) {
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Skips entries already present by equals(), including repeats within the argument. Adding [B,
     * C, C] to [A, B] gives [A, B, C], and notifyDataSetChanged runs only when something was
     * added.
     */
    public void addDataList(@NonNull List<E> list) {
        boolean refresh = false;
        if(list != null && !list.isEmpty()){
            for (E temp : list) {
                if(!mDataList.contains(temp)){
                    mDataList.add(temp);
                    refresh = true;
                }
            }
        }
        if(refresh) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, so changes made through it are not followed by a notify.
     */
    public List<E> getDataList() {
        return mDataList;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
    }


    public boolean isMineDownload() {
        return misMineDownload;
    }

    public void setMineDownload(boolean mineDownload) {
        this.misMineDownload = mineDownload;
    }

    public boolean isEdit() {
        return mIsEdit;
    }

    public void setEdit(boolean itemState) {
        // A full rebind lets every row pick up the new edit state.
        mIsEdit = itemState;
        notifyDataSetChanged();
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public void clear() {
        if (mDataList != null) {
            mDataList.clear();
            notifyDataSetChanged();
        }
    }
}
