/*
 * Disposes RxJava subscriptions in bulk.
 */
package com.norrovan.util;

import io.reactivex.disposables.Disposable;

public class RxUtils {
    /**
     * Disposes each subscription that is set and still live.
     */
    public static void unsubscribe(Disposable... disposables) {
        for (Disposable disposable : disposables) {
            // Null and already disposed entries are skipped, so the call is harmless when nothing
            // was ever subscribed; no arguments is a no-op.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
