/*
 * A plain holder with public, mutable fields that are set once in the constructor.
 */
package com.norrovan.model;

import android.graphics.Bitmap;

/**
 * One entry of the filter list: its thumbnail, its name and its lookup table drawable (-1 for
 * none).
 */
public class ThumbnailItem {
    public Bitmap image;
    public String filterName;
    /**
     * A drawable resource id, or -1 when the entry applies no lookup.
     */
    public int drawable;

    public ThumbnailItem(Bitmap image, String filterName, int drawable) {
        this.image = image;
        this.filterName = filterName;
        this.drawable = drawable;
    }
}
