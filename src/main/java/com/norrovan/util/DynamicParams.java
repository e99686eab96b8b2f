/*
 * Reads the screen size in pixels from the context's display metrics.
 */
package com.norrovan.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class DynamicParams {
    /**
     * The single shared instance that callers such as Common use.
     */
    public static final DynamicParams instance = new DynamicParams();

    /**
     * The screen's width and height in pixels.
     */
    public Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A new Point each call, so a caller may change it without affecting others.
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
