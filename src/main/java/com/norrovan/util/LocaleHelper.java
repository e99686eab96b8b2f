/*
 * Gives the language code sent with API requests.
 */
package com.norrovan.util;

import java.util.Locale;

/**
 * The language that the API is asked to answer in: the device's.
 */
public class LocaleHelper {
    public String getRequestLanguage() {
        // Read on every call, so a change of the device language is picked up by the next request.
        return Locale.getDefault().getLanguage();
    }
}
