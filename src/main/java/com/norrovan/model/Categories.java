/*
 * Holds the list from the categories answer and never hands out null.
 */
package com.norrovan.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories call's answer.
 */
public class Categories {
    private ArrayList<Category> data;

    /**
     * When data is null, each call makes a new empty list that is not stored, so additions to it
     * are lost.
     */
    public List<Category> getData() {
        return data != null ? data : new ArrayList<>();
    }
}
