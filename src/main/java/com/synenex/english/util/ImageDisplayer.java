/*
 * Loads remote images into ImageViews with Glide. The many displayImage overloads fill in defaults
 * and all end in the ten-argument version. That version skips empty URLs, null views and dying
 * activities, and adds a Referer header read from preferences. It then loads either a cross-fading
 * drawable or an RGB_565 bitmap with placeholder rules. formatUrl is a separate helper that
 * rewrites a URL through templates matched by host. Those templates sit in imageSchemas, which
 * init parses once from preference JSON.
 */
package com.synenex.english.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.data.ImageSchema;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ImageDisplayer {

    /**
     * Stays null until init parses a non-empty schema string.
     */
    private static ImageSchema[] imageSchemas;

    public static void displayImage(String image, ImageView imageView) {
        displayImage(image, imageView, ImageView.ScaleType.CENTER_CROP);
    }

    public static void displayImage(String url, boolean cf, ImageView dest) {
        // Cross-fade can be chosen, and no placeholder is requested.
        displayImage(url, 0, 0, "", "", dest, ScaleType.CENTER_CROP, false, -1, cf);
    }

    public static void displayImage(String url, boolean cf, int w, int h, ImageView dest) {
        // "webp" is chosen on API 18 (JELLY_BEAN_MR2) and later, and "jpg" on older devices.
        displayImage(url, w, h, "center_crop", Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? "webp" : "jpg", dest, ScaleType.CENTER_CROP, false, -1, cf);
    }

    public static void displayImage(String image, ImageView imageView, boolean showPlaceholder) {
        displayImage(image, 0, 0, "", "", imageView, ImageView.ScaleType.CENTER_CROP, showPlaceholder, -1, false);
    }

    public static void displayImage(String image, int w, int h, ImageView imageView) {
        displayImage(image, w, h, "center_crop", Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? "webp" : "jpg", imageView, ImageView.ScaleType.CENTER_CROP);
    }

    public static void displayImage(String image, ImageView imageView, ScaleType type) {
        displayImage(image, 0, 0, "", "", imageView, type);
    }

    public static void displayImage(String image, ImageView imageView, ScaleType type, boolean showPlaceholder) {
        displayImage(image, 0, 0, "", "", imageView, type, showPlaceholder, -1, false);
    }

    public static void displayImage(String image, int w, int h, ImageView imageView, ScaleType type) {
        displayImage(image, w, h, "center_crop", Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? "webp" : "jpg", imageView, type);
    }

    public static void displayImage(String image, int w, int h, String resize_mode, String format, ImageView imageView, ScaleType type) {
        // This overload turns the placeholder on and passes -1, which selects the default
        // placeholder drawable.
        displayImage(image, w, h, resize_mode, format, imageView, type, true, -1, false);
    }

    /**
     * A placeHodler value above 0 is used as a drawable resource id; 0 or below means the default
     * placeholder when showPlaceHolder is true.
     */
    public static void displayImage(String image, int w, int h, String resize_mode, String format, ImageView imageView, ScaleType type, boolean showPlaceHolder, int placeHodler, boolean crossFade) {
        if (TextUtils.isEmpty(image))
            return;
        if (imageView == null)
            return;
        Context context = imageView.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // No load is started for an activity that is finishing.
            if (activity.isFinishing())
                return;
            // Activity.isDestroyed exists only from API 17, so older devices check isFinishing
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())
                return;
        }
        try {
            // The referer is read once per call and captured by the Headers object below. An empty
            // value adds no header.
            String REFERER = Preferences.getPreferences(AppCxt.getApplication()).getRefererkey();
            // A string that is not a valid URL makes new URL throw. The exception is caught at the
            // end and printed, and nothing is loaded.
            GlideUrl image_headers = new GlideUrl(new URL(image), new Headers() {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<String, String>();
                    if(!TextUtils.isEmpty(REFERER)){
                        headers.put("Referer", REFERER);
                    }
                    return headers;
                }
            });
            if (crossFade) {
                DrawableRequestBuilder<GlideUrl> builder = (
                        Glide.with(imageView.getContext())
                                .load(image_headers)
                                .crossFade());
                // FIT_XY leaves Glide's default transform in place, CENTER_INSIDE maps to
                // fitCenter, and any other scale type falls to centerCrop.
                switch (type) {
                    case FIT_XY:
                        break;
                    case CENTER_CROP:
                        builder.centerCrop();
                        break;
                    case CENTER_INSIDE:
                        builder.fitCenter();
                        break;
                    default:
                        builder.centerCrop();
                        break;
                }
                builder.into(imageView);
                // The return keeps the bitmap path below from also loading into the same view.
                return;
            }
            BitmapRequestBuilder<GlideUrl, Bitmap> builder = Glide
                    .with(imageView.getContext())
                    .load(image_headers)
                    .asBitmap();
            switch (type) {
                case FIT_XY:
                    break;
                case CENTER_CROP:
                    builder.centerCrop();
                    break;
                case CENTER_INSIDE:
                    builder.fitCenter();
                    break;
                default:
                    builder.centerCrop();
            }
            // RGB_565 uses 2 bytes per pixel instead of 4, which halves memory use but drops the
            // alpha channel.
            builder.format(DecodeFormat.PREFER_RGB_565);
            // With the default placeholder, 100x100 shows none, 100x50 shows it, and 0x0 shows it.
            if (showPlaceHolder && placeHodler <= 0) {
                // square images with a known size get no default placeholder
                if (w != h || w == 0) {
                    builder.placeholder(R.drawable.placeholder);
                }
            } else if (showPlaceHolder && placeHodler > 0) {
                builder.placeholder(placeHodler);
            }

            builder.into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void load() {
    }


    //format url
    public static String formatUrl(String url, int w, int h, String format, String resize_mode) {
        try {

            // If init has not loaded any schemas, the loop throws. The catch prints the error and
            // the original url comes back. A URL without a host ends the same way.
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            for (ImageSchema imageSchema : imageSchemas) {
                String[] hosts = imageSchema.getHosts();
                for (String h2 : hosts) {
                    // The first schema that lists the URL's host wins; later schemas are never
                    // tried.
                    if (host.equals(h2)) {
                        // Each token is swapped for its value. With w=200, h=100 and format
                        // "webp", the width, height and format tokens become "200", "100" and
                        // "webp", and the original-key token becomes the whole url.
                        String src = imageSchema.getSchema()
                                .replace("{_d_original_key_d_}", url)
                                .replace("{_d_width_d_}", String.valueOf(w))
                                .replace("{_d_height_d_}", String.valueOf(h))
                                .replace("{_d_format_d_}", format);
                        // Only the exact value "center_crop" picks the crop mode; any other value,
                        // including "", picks no-crop.
                        if ("center_crop".equals(resize_mode)) {
                            src = src.replace("{_d_resize_mode_d_}", imageSchema.getResizeMode().getCenter_crop());
                        } else {
                            src = src.replace("{_d_resize_mode_d_}", imageSchema.getResizeMode().getNo_crop());
                        }
                        return src;
                    }
                }
            }
            return url;

        }catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    public static void init() {
        // Parsing is tried only while imageSchemas is null, so an empty preference leaves it null
        // and a later call tries again.
        if(imageSchemas==null){
            try{
                String schemasStr= Preferences.getPreferences(AppCxt.getApplication()).getImageSchema();
                if(!TextUtils.isEmpty(schemasStr)){
                    // toObject returns null on bad JSON, which leaves imageSchemas null.
                    imageSchemas=JSONUtil.toObject(schemasStr,ImageSchema[].class);
                }
            }catch (Exception e){
            }
            load();
        }

    }

}
