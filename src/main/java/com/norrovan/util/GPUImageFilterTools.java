/*
 * Builds the list of colour filters offered for editing a wallpaper.
 */
package com.norrovan.util;

import com.norrovan.R;
import com.norrovan.model.MyFilter;

import java.util.ArrayList;

public class GPUImageFilterTools {
    /**
     * The filters that the edit screen offers: Normal, with no lookup table (-1), then one entry
     * for each lookup table drawable.
     */
    public static ArrayList<MyFilter> getFiltersList() {
        // A new list on every call, so callers may reorder or change it freely.
        ArrayList<MyFilter> filters = new ArrayList<>();
        // Listed first, so it is the entry at index 0.
        filters.add(new MyFilter("Normal", -1));
        filters.add(new MyFilter("Amber", R.drawable.lookup_amber));
        filters.add(new MyFilter("Frost", R.drawable.lookup_frost));
        filters.add(new MyFilter("Rose", R.drawable.lookup_rose));
        return filters;
    }
}
