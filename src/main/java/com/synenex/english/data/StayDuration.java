/*
 * Records a stay on a resource: type code, resource and parent ids, duration, finished flag and a
 * source string. Identity rests only on stayDurationId, so equals and hashCode ignore every other
 * field. Duration starts at 0, finished starts at false and source starts at "unknown".
 */
package com.synenex.english.data;

import java.io.Serializable;

public class StayDuration implements Serializable {
    public static final String SOURCE_HISTORY = "history";
    public static final String SOURCE_SEARCH = "search";
    public static final String SOURCE_BANNER = "banner";
    public static final String SOURCE_CACHE = "cache";
    public static final String SOURCE_ALBUM_VIDEO = "album_video";
    /**
     * The constant's name and its value differ, so compare by value.
     */
    public static final String SOURCE_EMPTY_LIST_RECOMMEND = "cache_recommend";
    public static final String SOURCE_PRODUCT = "product";
    public static final String SOURCE_HOME_NODES = "home_nodes";
    public static final String SOURCE_HOME_CATEGORY = "home_categories";
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_ALBUM = 3;
    public static final int TYPE_CACHE = 4;
    private Long stayDurationId;
    private long duration = 0;
    private int type;
    private int resource_id;
    private int resource_parent_id;
    /**
     * A boxed Boolean: setFinished accepts null, isFinished then returns null, and unboxing that
     * to boolean throws.
     */
    private Boolean isFinished = false;
    private String source = "unknown";



    public Long getStayDurationId() {
        return stayDurationId;
    }

    public void setStayDurationId(Long stayDurationId) {
        this.stayDurationId = stayDurationId;
    }


    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Boolean isFinished() {
        return isFinished;
    }

    public void setFinished(Boolean finished) {
        isFinished = finished;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public int getResource_parent_id() {
        return resource_parent_id;
    }

    public void setResource_parent_id(int resource_parent_id) {
        this.resource_parent_id = resource_parent_id;
    }


    /**
     * Instances are equal when their stayDurationId values are equal or both null, so two records
     * with null ids count as equal even when all other fields differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StayDuration that = (StayDuration) o;

        return stayDurationId != null ? stayDurationId.equals(that.stayDurationId) : that.stayDurationId == null;

    }

    /**
     * Hashes only stayDurationId to match equals; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return stayDurationId != null ? stayDurationId.hashCode() : 0;
    }
}
