/*
 * Lists audio albums with one AudioAlbumHolder row per album, copying the given array into its own
 * list at construction and using each position as the item id.
 */
package com.synenex.english.uip.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.data.AudioAlbum;
import com.synenex.english.uip.adapter.viewholder.AudioAlbumHolder;
import com.weltavia.widgets.recyclerview.TitanAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudioAlbumAdapter extends TitanAdapter {

    private List<AudioAlbum> datas = new ArrayList<>();

    public AudioAlbumAdapter(AudioAlbum[] albums) {
        datas.addAll(Arrays.asList(albums));
    }

    @Override
    protected RecyclerView.ViewHolder createVHolder(ViewGroup parent, int viewType) {
        return new AudioAlbumHolder(parent);
    }

    @Override
    protected void showItemView(RecyclerView.ViewHolder vh, int realPosition) {
        AudioAlbumHolder holder = (AudioAlbumHolder) vh;
        // There is no header here, so realPosition indexes the album list directly.
        holder.render(datas.get(realPosition));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public long getAdapterItemId(int position) {
        return position;
    }
}
