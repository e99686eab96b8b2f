/*
 * Holds a single integer in memory, zero until set; the injected Context is accepted but never
 * stored.
 */
package com.norrovan.ui.feed.sorting;

import android.content.Context;

import javax.inject.Inject;

public class SortingOptionStore {
    private int value;

    @Inject
    public SortingOptionStore(Context context) {
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
