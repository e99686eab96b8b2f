/*
 * Has no setters, so its values come only from parsing; a missing id stays 0, and a missing name
 * or url stays null.
 */
package com.norrovan.model;

/**
 * A category: its id, name and cover image.
 */
public class Category {
    private int id;
    private String name;
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
