/*
 * Implements FavoritesModel by forwarding each call unchanged to the FavoritesStore given to its
 * constructor, so threading, ordering and empty-store behaviour are exactly those of the store;
 * unFavorite maps to the store's unfavorite, and clearAll passes its callback through.
 */
package com.norrovan.ui.favorites;

import com.norrovan.model.Gallery;
import com.norrovan.ui.history.ClearCallback;

import java.util.List;

public class FavoritesModelImpl implements FavoritesModel {

    private final FavoritesStore favoritesStore;

    public FavoritesModelImpl(FavoritesStore favoritesStore) {
        this.favoritesStore = favoritesStore;
    }

    @Override
    public void setFavorite(Gallery gallery) {
        favoritesStore.setFavorite(gallery);
    }

    @Override
    public boolean isFavorite(int id) {
        return favoritesStore.isFavorite(id);
    }

    @Override
    public List<Gallery> getFavorites() {
        return favoritesStore.getFavorites();
    }

    @Override
    public void unFavorite(int id) {
        favoritesStore.unfavorite(id);
    }

    @Override
    public void clearAll(ClearCallback callback) {
        favoritesStore.clearAll(callback);
    }
}
