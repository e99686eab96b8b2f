/*
 * A wallpaper value passed between screens as a Parcelable; CropFragment, for one, puts it in its
 * arguments. The parcel carries id, original, preview and saveTime in a fixed order, which the
 * Parcel constructor reads back in the same order.
 */
package com.norrovan.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One wallpaper of a list, as the API sends it. A Gallery that carries picData is the info header
 * of the details list; picData is transient, so Gson and the parcel leave it out.
 */
public class Gallery implements Parcelable {
    /**
     * An Integer, so it may be null; the parcel keeps that null.
     */
    private Integer id;
    private String original;
    private String preview;
    private long saveTime;
    private transient Pic.PicData picData;

    public Gallery() {
    }

    /**
     * The reads must stay in the same order as the writes in writeToParcel; changing one without
     * the other shifts every field.
     */
    protected Gallery(Parcel in) {
        // readValue pairs with writeValue, which records the type, so both a null id and a set id
        // come back as written.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        original = in.readString();
        preview = in.readString();
        saveTime = in.readLong();
    }

    /**
     * Parcelable looks up this static field by name to rebuild instances.
     */
    public static final Creator<Gallery> CREATOR = new Creator<Gallery>() {
        @Override
        public Gallery createFromParcel(Parcel in) {
            return new Gallery(in);
        }

        @Override
        public Gallery[] newArray(int size) {
            return new Gallery[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public Pic.PicData getPicData() {
        return picData;
    }

    /**
     * Set on a Gallery that serves as the details header; the value is lost after a round trip
     * through a parcel.
     */
    public void setPicData(Pic.PicData picData) {
        this.picData = picData;
    }

    @Override
    public int describeContents() {
        // 0, as no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(original);
        dest.writeString(preview);
        dest.writeLong(saveTime);
    }
}
