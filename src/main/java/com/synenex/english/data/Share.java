/*
 * Mutable share payload filled by setters before a share client reads it; only the bitmap form
 * holds the image itself, while the other forms are strings.
 */
package com.synenex.english.data;

import android.graphics.Bitmap;

/**
 * What a share sends: title, text, link and an image given as a URL, a local path or a bitmap.
 * The share clients load the bitmap from the path or the URL when it is not set.
 */
public class Share {
    String title;
    String content;
    String url;
    String imageUrl;
    String imagePath;
    /**
     * Keeps the image in memory for as long as this Share is held.
     */
    Bitmap bitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * No setter exists for imagePath, so within this class it stays null.
     */
    public String getImagePath() {
        return imagePath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
