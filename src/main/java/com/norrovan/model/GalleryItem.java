/*
 * Holds one page of the list answer and never hands out null.
 */
package com.norrovan.model;

import java.util.ArrayList;

/**
 * One page of wallpapers from the gallery and similar calls.
 */
public class GalleryItem {
    private ArrayList<Gallery> list;

    /**
     * A null list yields a new empty list each call; additions to it are not kept.
     */
    public ArrayList<Gallery> getList() {
        return list != null ? list : new ArrayList<>();
    }
}
