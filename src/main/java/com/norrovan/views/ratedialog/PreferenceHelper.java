/*
 * Static reads and writes over one private SharedPreferences file. Each call fetches the file by
 * name from the given context, and writes use apply, so a new value is readable at once while the
 * disk write happens in the background.
 */
package com.norrovan.views.ratedialog;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and counters.
 */
public class PreferenceHelper {
    /**
     * The single file behind every setting here.
     */
    private static final String PREFERENCES = "wallpapers_preferences";
    private static final String IS_ADS = "is_ads";
    private static final String OPEN_DETAILS = "open_details";
    private static final String WALLPAPERS_ARRAY = "wallpapers_array";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Ads show until a purchase turns them off, and nothing in the app records one.
     */
    public static boolean isAds(Context context) {
        // Defaults to true, so ads show when nothing was ever stored.
        return preferences(context).getBoolean(IS_ADS, true);
    }

    /**
     * How many times details were opened since the last interstitial.
     */
    public static int getOpenDetails(Context context) {
        // 0 when never stored.
        return preferences(context).getInt(OPEN_DETAILS, 0);
    }

    public static void setOpenDetails(Context context, int count) {
        // The caller stores the new count, such as a reset to 0 after an interstitial.
        preferences(context).edit().putInt(OPEN_DETAILS, count).apply();
    }

    /**
     * The list that the details screen opens, as Gson JSON.
     */
    public static String getWallpapersArray(Context context) {
        // Defaults to "[]", so reading before anything was saved gives an empty list.
        return preferences(context).getString(WALLPAPERS_ARRAY, "[]");
    }

    public static void setWallpapersArray(Context context, String json) {
        preferences(context).edit().putString(WALLPAPERS_ARRAY, json).apply();
    }
}
