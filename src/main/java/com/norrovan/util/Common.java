/*
 * Turns the screen size into the resolution string sent with wallpaper requests.
 */
package com.norrovan.util;

import android.content.Context;
import android.graphics.Point;

public class Common {
    /**
     * The screen size the API sizes images for, as "widthxheight" in pixels.
     */
    public static String getResolution(Context context) {
        // For example, a 1080 by 2340 pixel screen gives "1080x2340".
        Point size = DynamicParams.instance.getScreenSize(context);
        return size.x + "x" + size.y;
    }
}
