/*
 * Holds image-host settings: a host list, a schema string and the text for two resize modes. It
 * also defines static placeholder tokens and mode names. The class performs no substitution
 * itself; it only stores and exposes these values.
 */
package com.synenex.english.data;

public class ImageSchema {
    String[] hosts;
    String schema;
    ResizeMode resize_mode;

    /**
     * Non-static inner class, so a ResizeMode can be created only through an ImageSchema instance;
     * each field holds the text for one crop mode.
     */
    public class ResizeMode {
        String no_crop;
        String center_crop;

        public String getCenter_crop() {
            return center_crop;
        }

        public void setCenter_crop(String center_crop) {
            this.center_crop = center_crop;
        }

        public String getNo_crop() {
            return no_crop;
        }

        public void setNo_crop(String no_crop) {
            this.no_crop = no_crop;
        }
    }

    public ImageSchema() {
    }

    public String[] getHosts() {
        return hosts;
    }

    public void setHosts(String[] hosts) {
        this.hosts = hosts;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public ResizeMode getResizeMode() {
        return resize_mode;
    }

    public void setResizeMode(ResizeMode mode) {
        this.resize_mode = mode;
    }

    /**
     * Each token is wrapped in braces and differs from the others; CENTER_CROP and NO_CROP equal
     * the ResizeMode field names center_crop and no_crop.
     */
    public static final String KEY_RESIZE_MODE = "{_d_resize_mode_d_}";
    public static final String KEY_ORIGINAL_PATH = "{_d_original_key_d_}";
    public static final String KEY_WIDTH = "{_d_width_d_}";
    public static final String KEY_HEIGHT = "{_d_height_d_}";
    public static final String KEY_FORMAT = "{_d_format_d_}";
    public static final String CENTER_CROP = "center_crop";
    public static final String NO_CROP = "no_crop";

    public static String getKeyResizeMode() {
        return KEY_RESIZE_MODE;
    }

    public static String getKeyOriginalPath() {
        return KEY_ORIGINAL_PATH;
    }

    public static String getKeyWidth() {
        return KEY_WIDTH;
    }

    public static String getKeyHeight() {
        return KEY_HEIGHT;
    }

    public static String getKeyFormat() {
        return KEY_FORMAT;
    }
}
