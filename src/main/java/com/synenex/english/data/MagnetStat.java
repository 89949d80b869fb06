/*
 * Pairs an ID with view and click counts; equality and hashing use the ID alone.
 */
package com.synenex.english.data;

import java.io.Serializable;

public class MagnetStat implements Serializable {
    String magnet_id;
    int view;
    int click;

    public MagnetStat(String id, int view, int click) {
        this.magnet_id = id;
        this.view = view;
        this.click = click;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MagnetStat magnet = (MagnetStat) o;

        // Counts are ignored, so a HashSet will not add a stat whose ID matches one already held,
        // even with new counts; two null IDs count as equal.
        return magnet_id != null ? magnet_id.equals(magnet.magnet_id) : magnet.magnet_id == null;

    }

    @Override
    public int hashCode() {
        // A null ID hashes to 0, consistent with equals treating two null IDs as equal.
        return magnet_id != null ? magnet_id.hashCode() : 0;
    }

    public String getId() {
        return magnet_id;
    }

    public void setId(String magnet_id) {
        this.magnet_id = magnet_id;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }
}
