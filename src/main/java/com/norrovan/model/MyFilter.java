/*
 * Parcelable holder for one filter entry: a thumbnail bitmap, a title, an int kept in lookup and
 * exposed through getDrawable and setDrawable, and locked and checked flags. writeToParcel and the
 * Parcel constructor, reached through CREATOR, must handle the fields in the same order:
 * thumbnail, title, lookup, isLocked, isChecked. If either side changes, the other must change
 * with it.
 */
package com.norrovan.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class MyFilter implements Parcelable {
    private Bitmap thumbnail;
    private String title;
    private int lookup;
    private boolean isLocked;

    /**
     * Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
     * back as true.
     */
    protected MyFilter(Parcel in) {
        thumbnail = in.readParcelable(Bitmap.class.getClassLoader());
        title = in.readString();
        lookup = in.readInt();
        isLocked = in.readByte() != 0;
        isChecked = in.readByte() != 0;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public static final Creator<MyFilter> CREATOR = new Creator<MyFilter>() {
        @Override
        public MyFilter createFromParcel(Parcel in) {
            return new MyFilter(in);
        }

        @Override
        public MyFilter[] newArray(int size) {
            return new MyFilter[size];
        }
    };

    public MyFilter() {
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * The Parcel constructor's value overrides this false, because field initializers run before
     * any constructor body, wherever the field is declared.
     */
    private boolean isChecked = false;

    /**
     * The thumbnail stays null and both flags stay false.
     */
    public MyFilter(String title, int lookup) {
        this.title = title;
        this.lookup = lookup;
    }

    public int getDrawable() {
        return lookup;
    }

    public void setDrawable(int lookup) {
        this.lookup = lookup;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(thumbnail, flags);
        dest.writeString(title);
        dest.writeInt(lookup);
        dest.writeByte((byte) (isLocked ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
