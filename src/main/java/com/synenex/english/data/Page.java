/*
 * Records one page visit: its name, start, end and duration times, plus lists of Extra data and
 * timed Action entries. Action and Extra stamp System.currentTimeMillis when built, and Extra can
 * pick its type label from the class of its data. Nothing here computes duration or end_time;
 * callers must set them.
 */
package com.synenex.english.data;

import com.synenex.english.data.video.VideoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc   :页面统计(用来控制页面停留时间)
 */
public class Page implements Serializable {
    public String name;
    public long start_time;
    public long end_time;
    public long duration;
    public List<Extra> extras;
    public boolean is_pure_start;
    public List<Action> actions;

    /**
     * Both lists start empty, so callers can add entries without null checks.
     */
    public Page() {
        extras = new ArrayList<Extra>();
        actions = new ArrayList<Action>();
    }

    public class Type {
        public static final String ALBUM = "ALBUM";
        public static final String VIDEO = "VIDEO";
        public static final String CATEGORY = "CATEGORY";
        public static final String BANNER = "BANNER";
        public static final String NULL = "NULL";
        public static final String UNKNOWN = "UNKNOWN";
    }

    public static class Action {
        public String name;
        public long time;
        public List<Extra> extras;

        /**
         * Each vararg value becomes one auto-typed Extra. Passing no values gives an empty list,
         * and a single null value gives one Extra of type NULL.
         */
        public Action(String name, Serializable... datas) {
            this.name = name;
            this.time = System.currentTimeMillis();
            extras = new ArrayList<Extra>();
            for (Serializable xData : datas) {
                extras.add(new Extra(xData));
            }
        }
    }

    public static class Extra {
        public String type;
        public Serializable data;
        public long time;

        public Extra(){
            time = System.currentTimeMillis();
        }

        public Extra(Serializable xData) {
            time = System.currentTimeMillis();
            data = xData;
            autoType();
        }

        /**
         * Uses the given type as is and skips autoType.
         */
        public Extra(String xType, Serializable xData) {
            time = System.currentTimeMillis();
            type = xType;
            data = xData;
        }

        /**
         * Checks run in order and the first match wins; for example, an Album yields ALBUM and a
         * String yields UNKNOWN.
         */
        public void autoType() {
            if (data == null) {
                type = Type.NULL;
            } else if (data instanceof VideoModel) {
                type = Type.VIDEO;
            } else if (data instanceof Album) {
                type = Type.ALBUM;
            } else if (data instanceof AlbumCategory) {
                type = Type.CATEGORY;
            } else if (data instanceof Banner) {
                type = Type.BANNER;
            } else {
                type = Type.UNKNOWN;
            }
        }
    }
}
