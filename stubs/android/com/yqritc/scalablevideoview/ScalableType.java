// Stand-in for the scalable video view fork (com.yqritc.scalablevideoview, not served by any
// registry): how the video fits the view. NONE stretches it over the view, FIT_CENTER keeps its
// aspect ratio, whole and centred. The layout attribute scaleStyle_scalableType holds the ordinal.
package com.yqritc.scalablevideoview;

/**
 * The library defines many more scale types than these two.
 */
public enum ScalableType {
    NONE,
    FIT_CENTER
}
