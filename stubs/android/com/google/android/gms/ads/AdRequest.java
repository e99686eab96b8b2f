/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
 * An ad service is not rebuilt: every request answers "no fill", so no ad ever shows.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
