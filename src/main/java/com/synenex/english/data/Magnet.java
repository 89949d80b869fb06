/*
 * Video ad record parsed from JSON; filter gates it through the time and limit restrictions, and
 * show and click report tracking events keyed by its id.
 */
package com.synenex.english.data;

import com.norvilin.library.player.MagnetVideo;
import com.synenex.english.util.Magnet.LimitRestriction;
import com.synenex.english.util.Magnet.TimeRestriction;
import com.synenex.english.util.TrackUtil;

import java.io.Serializable;

/**
 * A video ad shown before ("pre") or after ("after") a video. Among the magnets of one position,
 * one is picked at random by weight; url is the target its button opens, with url_intro as the
 * button text.
 */
public class Magnet implements Serializable {
    String id;
    String position;
    int weight;
    String sid;
    String type;
    String url;
    String url_intro;
    MagnetVideo prevideo;

    public String getId() {
        return id;
    }

    public String getPosition() {
        return position;
    }

    public int getWeight() {
        return weight;
    }

    public String getSid() {
        return sid;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_intro() {
        return url_intro;
    }

    public MagnetVideo getPrevideo() {
        return prevideo;
    }

    /**
     * True when the magnet passes its time and limit restrictions.
     */
    public boolean filter() {
        // Both restrictions must pass; && skips the limit check when the time check already fails,
        // and new restriction objects are made on every call.
        return new TimeRestriction().check(this) && new LimitRestriction().check(this);
    }

    public void show() {
        // Each call counts one show, so calling it twice for one display would count it twice.
        TrackUtil.trackEvent("magnet", "show", id, 1L);
    }

    public void click() {
        TrackUtil.trackEvent("magnet", "click", id, 1L);
    }
}
