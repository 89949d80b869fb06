/*
 * Collects one playback session's telemetry into a serializable record: ids, start and end times,
 * duration, final position, cache config and online flag, plus capped lists of Extra events for
 * loads, lags, failures and prepare steps. Callers fill a report through setters and the add
 * methods. filter then decides whether the report is recent enough, and checkReports vets a whole
 * batch. RelatedAlbum optionally links the report to an album and a positive source.
 */
package com.synenex.english.data;

import com.danikula.videocache.ProxyCache;
import com.synenex.english.ui.player.IQiYiPlayHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayReport implements Serializable {
    String mark;
    String video_id;
    RelatedAlbum related_stats;
    long start_time;
    long end_time;
    long duration;
    long end_position;
    ProxyCache.Config config;
    boolean online;
    /**
     * Each add method caps its list, at 5 for loads, fails and prepare and at 10 for lags, so the
     * earliest events are kept and later ones are silently dropped.
     */
    ArrayList<Extra> loads = new ArrayList<Extra>();
    ArrayList<Extra> lags = new ArrayList<Extra>();
    ArrayList<Extra> fails = new ArrayList<Extra>();
    ArrayList<Extra> prepare = new ArrayList<Extra>();

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getEnd_position() {
        return end_position;
    }

    public void setEnd_position(long end_position) {
        this.end_position = end_position;
    }

    /**
     * Replaces any earlier RelatedAlbum; RelatedAlbum's constructor keeps the source only when it
     * is positive.
     */
    public void setRelated_stats(Integer album_id, Integer source) {
        this.related_stats = new RelatedAlbum(album_id, source);
    }

    public void setRelated_stats(Integer album_id) {
        this.related_stats = new RelatedAlbum(album_id);
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public ProxyCache.Config getConfig() {
        return config;
    }

    public void setConfig(ProxyCache.Config config) {
        this.config = config;
    }

    public void addLoad(Extra load){
        if(loads.size() < 5) {
            loads.add(load);
        }
    }
    public void addLag(Extra lag){
        if(lags.size() < 10) {
            lags.add(lag);
        }
    }
    public void addFail(Extra fail){
        if(fails.size() < 5) {
            fails.add(fail);
        }
    }
    public void addPrepare(Extra prepare){
        if(this.prepare.size() < 5) {
            this.prepare.add(prepare);
        }
    }

    /**
     * True only when the report started within the last two days. The local start_time shadows the
     * field and holds the field times 1000, compared with System.currentTimeMillis, so the field
     * is treated as seconds. Example: a start 3600 s ago gives current = 3,600,000 ms, inside the
     * 172,800,000 ms window, so true. A future start makes current negative and returns false.
     */
    public boolean filter(){
        long start_time = getStart_time() * 1000;
        long current = System.currentTimeMillis() - start_time;
        return current <= 2 * 24 * 60 * 60 *1000 && current >= 0;
    }

    /**
     * Returns the live list, so a caller adding through it bypasses addLoad's cap; checkReports
     * still rejects more than 10.
     */
    public ArrayList<Extra> getLoads() {
        return loads;
    }

    public ArrayList<Extra> getLags() {
        return lags;
    }

    public ArrayList<Extra> getFails() {
        return fails;
    }

    /**
     * One playback event. Which fields get filled depends on the constructor used; the rest stay
     * null or 0.
     */
    public static class Extra{
        String url;
        long time;
        long position;
        long duration;
        String error_code;
        String header_code;
        String header_info;
        String error_stack;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public long getPosition() {
            return position;
        }

        public void setPosition(long position) {
            this.position = position;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getError_code() {
            return error_code;
        }

        public void setError_code(String error_code) {
            this.error_code = error_code;
        }

        public String getHeader_code() {
            return header_code;
        }

        public void setHeader_code(String header_code) {
            this.header_code = header_code;
        }

        public String getHeader_info() {
            return header_info;
        }

        public void setHeader_info(String header_info) {
            this.header_info = header_info;
        }

        public String getError_stack() {
            return error_stack;
        }

        public void setError_stack(String error_stack) {
            this.error_stack = error_stack;
        }

        /**
         * Records an error code and URL, leaving duration 0.
         */
        public Extra(long time,long position,String url, String error_code){
            this.time = time;
            this.position = position;
            this.error_code = error_code;
            this.url = url;
        }

        /**
         * Records a measured duration and URL, leaving error_code null.
         */
        public Extra(long time,long position,long duration,String url){
            this.time = time;
            this.position = position;
            this.duration = duration;
            this.url = url;
        }

        /**
         * Builds an event from a player helper error. A null error leaves error_code and url null.
         * The message goes into url only when it is shorter than 1024 chars; otherwise url stays
         * null. position stays 0.
         */
        public Extra(long time,long duration, IQiYiPlayHelper.Error error){
            this.time = time;
            this.duration = duration;
            if(error != null){
                this.error_code = error.getErrorCode();
                if(error.getMessage() != null && error.getMessage().length() < 1024){
                    this.url = error.getMessage();
                }
            }
        }

    }

    /**
     * Rejects a batch of more than 100 reports, or one where any report has more than 10 lags,
     * fails or loads; prepare lists are not checked, and an empty list passes. Example: 3 reports,
     * one with 11 loads, returns false at that report.
     */
    public static boolean checkReports(List<PlayReport> reports){
        if(reports.size() > 100){
            return  false;
        }
        for(PlayReport report:reports){
            if(report.getLags().size()>10){
                return  false;
            }
            if(report.getFails().size()>10){
                return  false;
            }
            if(report.getLoads().size()>10){
                return  false;
            }
        }
        return true;
    }

    /**
     * Uses boxed Integers so that an absent source can stay null.
     */
    public static class RelatedAlbum{
        Integer album_id;
        Integer source;

        public RelatedAlbum(Integer album_id, Integer source) {
            this.album_id = album_id;
            // Null, zero or negative sources are dropped and left null.
            if(source != null && source > 0) {
                this.source = source;
            }
        }

        public RelatedAlbum(Integer album_id) {
            this.album_id = album_id;
        }

        /**
         * Unboxes album_id, so a null id given to the constructor makes this throw
         * NullPointerException.
         */
        public int getAlbum_id() {
            return album_id;
        }

        public void setAlbum_id(int related_stats_album_id) {
            this.album_id = related_stats_album_id;
        }

        /**
         * Unboxes source, which is null when the constructor dropped it, so this throws
         * NullPointerException unless a positive source was given.
         */
        public int getSource() {
            return source;
        }

        public void setSource(int related_stats_source) {
            this.source = related_stats_source;
        }
    }

}
