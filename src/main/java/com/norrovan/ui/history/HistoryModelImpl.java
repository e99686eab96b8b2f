/*
 * Implements HistoryModel by passing every call unchanged to a HistoryStore, so all persistence
 * rules live in the store.
 */
package com.norrovan.ui.history;

import com.norrovan.model.Gallery;

import java.util.List;

public class HistoryModelImpl implements HistoryModel {
    private final HistoryStore historyStore;

    public HistoryModelImpl(HistoryStore historyStore) {
        this.historyStore = historyStore;
    }

    @Override
    public void addToHistory(Gallery gallery) {
        historyStore.addToHistory(gallery);
    }

    @Override
    public boolean isAdded(int id) {
        return historyStore.isAdded(id);
    }

    @Override
    public List<Gallery> getHistory() {
        return historyStore.getHistory();
    }

    /**
     * The store calls the callback only after its asynchronous delete succeeds.
     */
    @Override
    public void clearAll(ClearCallback callback) {
        historyStore.clearAll(callback);
    }
}
