/*
 * Persists viewed galleries in Realm as HistoryRealmObject records matched by id and maps them
 * back to Gallery objects. addToHistory and clearAll write in asynchronous Realm transactions,
 * while the reads and deleteFromHistory run synchronously on the injected Realm instance, which
 * Realm ties to the thread that opened it.
 */
package com.norrovan.ui.history;

import com.norrovan.model.Gallery;
import com.norrovan.model.HistoryRealmObject;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HistoryStore {
    private final Realm realm;

    @Inject
    public HistoryStore(Realm realm) {
        this.realm = realm;
    }


    /**
     * copyToRealmOrUpdate replaces a record with the same primary key, so revisiting a gallery
     * updates it rather than duplicating it; because the write is asynchronous, an immediate
     * isAdded may still return false.
     */
    public void addToHistory(final Gallery history) {
        realm.executeTransactionAsync(realm -> realm.
                copyToRealmOrUpdate(new HistoryRealmObject(history)));
    }


    public boolean isAdded(final int id) {
        final HistoryRealmObject realmObject = realm.where(HistoryRealmObject.class)
                .equalTo("id", id)
                .findFirst();
        return realmObject != null;
    }

    public List<Gallery> getHistory() {
        // Newest first by saveTime, copied into plain Gallery objects so callers hold no live
        // Realm results.
        final RealmResults<HistoryRealmObject> realmObjectList = realm.where(HistoryRealmObject.class)
                .sort("saveTime", Sort.DESCENDING)
                .findAll();
        List<Gallery> historyGalleries = new ArrayList<>();

        for (HistoryRealmObject realmObject : realmObjectList) {
            historyGalleries.add(realmObjectToHistory(realmObject));
        }

        return historyGalleries;
    }

    public void deleteFromHistory(final int id) {
        // A missing id deletes nothing, yet the empty transaction is still committed.
        realm.beginTransaction();

        HistoryRealmObject realmObject = realm.where(HistoryRealmObject.class)
                .equalTo("id", id)
                .findFirst();

        if (realmObject != null) {
            realmObject.deleteFromRealm();
        }

        realm.commitTransaction();
    }

    private Gallery realmObjectToHistory(HistoryRealmObject realmObject) {
        Gallery history = new Gallery();
        history.setId(realmObject.getId());
        history.setOriginal(realmObject.getOriginal());
        history.setPreview(realmObject.getPreview());
        history.setSaveTime(realmObject.getSaveTime());
        return history;
    }

    public void clearAll(ClearCallback callback) {
        // Removes every HistoryRealmObject; the callback runs only on success.
        realm.executeTransactionAsync(realm -> {
            realm.delete(HistoryRealmObject.class);
        }, callback::onCleared);
    }
}
