/*
 * Contract for recording viewed galleries, checking them by id, listing them and clearing all.
 */
package com.norrovan.ui.history;

import com.norrovan.model.Gallery;

import java.util.List;

public interface HistoryModel {

    void addToHistory(final Gallery gallery);

    boolean isAdded(int id);

    List<Gallery> getHistory();

    void clearAll(final ClearCallback callback);
}
