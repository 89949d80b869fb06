/*
 * Collects a URL and a scaling flag in a Builder. into then starts a Glide request that loads that
 * URL into the given ImageView, adding fitCenter if centerInside() was called.
 */
package com.weltavia.utils;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

/**
 * Loads an image URL into an ImageView (Glide). fit() sizes the image to the view, which Glide
 * does for every request; centerInside() scales it to lie inside the view.
 */
public class ImageLoader {
    private final Builder mBuilder;

    private ImageLoader(Builder builder) {
        mBuilder = builder;
    }

    public void into(ImageView imageView) {
        DrawableRequestBuilder<String> request = Glide.with(imageView.getContext()).load(mBuilder.url);
        if (mBuilder.centerInside) {
            // fitCenter scales the picture to fit inside the view and keeps its aspect ratio;
            // without the flag, Glide's default scaling applies.
            request = request.fitCenter();
        }
        request.into(imageView);
    }

    public static class Builder {
        private String url;
        private boolean centerInside;

        public Builder load(String url) {
            this.url = url;
            return this;
        }

        public Builder centerInside() {
            this.centerInside = true;
            return this;
        }

        /**
         * Leaves the builder as it is, so a request with fit() loads the same way as one without
         * it.
         */
        public Builder fit() {
            return this;
        }

        public ImageLoader build() {
            return new ImageLoader(this);
        }
    }
}
