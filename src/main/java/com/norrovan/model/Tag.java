/*
 * One tag of a wallpaper's details; the id is kept as a Number.
 */
package com.norrovan.model;

public class Tag {
    private Number id;
    private String name;

    public Number getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
