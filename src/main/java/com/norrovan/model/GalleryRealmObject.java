/*
 * Stores one favorite in Realm, copied from a Gallery and keyed by its id.
 */
package com.norrovan.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A favorite wallpaper as stored; saveTime is when it was added.
 */
public class GalleryRealmObject extends RealmObject {
    @PrimaryKey
    private int id;
    private String original;
    private String preview;
    private long saveTime;

    /**
     * The no-argument constructor is needed by Realm to build instances when reading.
     */
    public GalleryRealmObject() {
    }

    /**
     * Unboxes gallery.getId(), so a Gallery with a null id throws NullPointerException here.
     * saveTime is stamped at construction, not taken from the Gallery.
     */
    public GalleryRealmObject(Gallery gallery) {
        id = gallery.getId();
        original = gallery.getOriginal();
        preview = gallery.getPreview();
        saveTime = System.currentTimeMillis();
    }

    public int getId() {
        return id;
    }

    public String getOriginal() {
        return original;
    }

    public String getPreview() {
        return preview;
    }

    public long getSaveTime() {
        return saveTime;
    }
}
