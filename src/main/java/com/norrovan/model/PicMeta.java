/*
 * Holds the attribution part of a wallpaper's details, and is read only through its getters.
 */
package com.norrovan.model;

/**
 * Where a wallpaper comes from: its author, the author's page and the license; each may be null.
 */
public class PicMeta {
    private String author;
    private String authorSource;
    private String license;

    public String getAuthor() {
        return author;
    }

    public String getAuthorSource() {
        return authorSource;
    }

    public String getLicense() {
        return license;
    }
}
