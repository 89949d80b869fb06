/*
 * Carries one page's picture URL, text and audio URL. Gson reads it from JSON, and it passes
 * between Android components as a Parcelable.
 */
package com.weltavia.data.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One page of a picture book: its picture, its text and the audio that reads it.
 */
public class Page implements Parcelable {
    @SerializedName("image_url")
    public String imageUrl;
    public String text;
    @SerializedName("audio_url")
    public String audioUrl;

    public Page() {
    }

    /**
     * Fields are read in the order writeToParcel writes them, so a new field must go in the same
     * place in both.
     */
    protected Page(Parcel in) {
        imageUrl = in.readString();
        text = in.readString();
        audioUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(text);
        dest.writeString(audioUrl);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the page holds no file descriptors.
        return 0;
    }

    public static final Creator<Page> CREATOR = new Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel in) {
            return new Page(in);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };
}
