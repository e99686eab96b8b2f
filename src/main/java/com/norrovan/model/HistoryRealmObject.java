/*
 * Stores one viewed wallpaper in Realm, keyed by id, so there is at most one row for each
 * wallpaper id.
 */
package com.norrovan.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A viewed wallpaper as stored; saveTime is when it was last viewed.
 */
public class HistoryRealmObject extends RealmObject {
    @PrimaryKey
    private int id;
    private String original;
    private String preview;
    private long saveTime;

    /**
     * The no-argument constructor is needed by Realm when it reads objects.
     */
    public HistoryRealmObject() {
    }

    /**
     * The id is unboxed, so a Gallery whose id is null throws here. saveTime is the current time,
     * whatever the Gallery held.
     */
    public HistoryRealmObject(Gallery gallery) {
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
