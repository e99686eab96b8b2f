/*
 * Keeps favorited galleries as GalleryRealmObject rows in one injected Realm and answers queries
 * on them. Saving and clearing run as asynchronous Realm transactions, and lookups read the Realm
 * directly. getFavorites copies the rows into plain Gallery objects, newest saveTime first.
 */
package com.norrovan.ui.favorites;

import com.norrovan.model.Gallery;
import com.norrovan.model.GalleryRealmObject;
import com.norrovan.ui.history.ClearCallback;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FavoritesStore {

    private final Realm realm;

    @Inject
    public FavoritesStore(Realm realm) {
        this.realm = realm;
    }

    /**
     * The write runs in the background, so an isFavorite call made right after this may still
     * return false until the transaction commits; copyToRealmOrUpdate updates an existing row
     * instead of failing on it.
     */
    public void setFavorite(Gallery gallery) {
        realm.executeTransactionAsync(realm ->
                realm.copyToRealmOrUpdate(new GalleryRealmObject(gallery)));
    }

    public boolean isFavorite(int id) {
        GalleryRealmObject result = realm.where(GalleryRealmObject.class).equalTo("id", id)
                .findFirst();
        return result != null;
    }

    /**
     * Each row is copied into a new Gallery, so the returned list holds no live Realm objects; an
     * empty store gives an empty list.
     */
    public List<Gallery> getFavorites() {
        RealmResults<GalleryRealmObject> list = realm.where(GalleryRealmObject.class)
                .sort("saveTime", Sort.DESCENDING)
                .findAll();
        List<Gallery> result = new ArrayList<>();
        for (GalleryRealmObject galleryRealmObject : list) {
            result.add(galleryRealmObjectToGallery(galleryRealmObject));
        }
        return result;
    }

    /**
     * Runs a synchronous transaction on the calling thread, unlike setFavorite and clearAll; an
     * unknown id commits with no change.
     */
    public void unfavorite(int id) {
        realm.beginTransaction();
        GalleryRealmObject galleryRealmObject = realm.where(GalleryRealmObject.class).equalTo("id", id)
                .findFirst();

        if (galleryRealmObject != null) {
            galleryRealmObject.deleteFromRealm();
        }
        realm.commitTransaction();
    }

    private Gallery galleryRealmObjectToGallery(GalleryRealmObject galleryRealmObject) {
        Gallery gallery = new Gallery();
        gallery.setId(galleryRealmObject.getId());
        gallery.setOriginal(galleryRealmObject.getOriginal());
        gallery.setPreview(galleryRealmObject.getPreview());
        gallery.setSaveTime(galleryRealmObject.getSaveTime());
        return gallery;
    }

    /**
     * callback.onCleared is passed as the success handler, so it runs only after the delete
     * transaction commits.
     */
    public void clearAll(ClearCallback callback) {
        realm.executeTransactionAsync(realm ->
                        realm.delete(GalleryRealmObject.class),
                callback::onCleared
        );
    }
}
