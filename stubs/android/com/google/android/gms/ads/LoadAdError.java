/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
 * An ad service is not rebuilt: every request answers "no fill", so no ad ever shows.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
