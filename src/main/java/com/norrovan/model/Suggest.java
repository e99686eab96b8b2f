/*
 * Wraps the list of terms from the suggest answer.
 */
package com.norrovan.model;

import java.util.List;

/**
 * The suggest call's answer: search terms that start with the typed text.
 */
public class Suggest {
    private List<String> data;

    /**
     * Unlike Categories.getData, this may return null.
     */
    public List<String> getData() {
        return data;
    }
}
