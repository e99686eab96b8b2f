/*
 * Builds simple state drawables for touch feedback.
 */
package com.norrovan.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

public class Theme {
    /**
     * A background that shows the colour while pressed and nothing otherwise.
     */
    public static StateListDrawable createSelectorDrawable(int pressedColor) {
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, so the pressed entry must come
        // before the empty one.
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        // The empty state set matches any state; colour 0 is fully transparent.
        drawable.addState(new int[]{}, new ColorDrawable(0));
        return drawable;
    }
}
