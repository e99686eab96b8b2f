/*
 * Notified after clearing the whole history succeeds.
 */
package com.norrovan.ui.history;

public interface ClearCallback {

    void onCleared();
}
