/*
 * Stand-in for PictureSelector 2.x's LocalMedia (com.luck.picture.lib.entity): a small working
 * replacement written from this app's callers. One picked medium: the file, its cropped and
 * compressed copies when those were asked for, and its MIME type. Parcelable, as the app passes
 * lists of them in Intents.
 */
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMedia implements Parcelable {
    private String path;
    private String compressPath;
    private String cutPath;
    private String pictureType;

    public LocalMedia() {
    }

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The compressed copy, or null when compressing was not asked for. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The cropped copy, or null when cropping was not asked for. */
    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    /** The MIME type, such as "image/jpeg" or "video/mp4"; null for a medium made from a url. */
    public String getPictureType() {
        return pictureType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeString(cutPath);
        dest.writeString(pictureType);
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            LocalMedia media = new LocalMedia();
            media.path = in.readString();
            media.compressPath = in.readString();
            media.cutPath = in.readString();
            media.pictureType = in.readString();
            return media;
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
