package com.norrovan.ui.favorites;

import com.norrovan.model.Gallery;
import com.norrovan.ui.history.ClearCallback;

import java.util.List;

/**
 * Contract for the favorites list, keyed by wallpaper id. getFavorites returns the newest saved
 * entries first. clearAll reports completion through the callback, not by returning.
 */
public interface FavoritesModel {

    /**
     * Save a wallpaper to favorites.
     *
     * @param gallery A wallpaper to save.
     */
    void setFavorite(Gallery gallery);

    /**
     * Check if a wallpaper is stored in favorites.
     *
     * @param id ID of a wallpaper, which presence in favorites is checked.
     * @return boolean flag.
     */
    boolean isFavorite(int id);

    /**
     * Retrieve a list of wallpapers stored in favorites, last entry is the first one.
     *
     * @return List of wallpapers sorted by save date desc.
     */
    List<Gallery> getFavorites();

    /**
     * Remove a wallpaper from favorites.
     *
     * @param id ID of a wallpaper to remove.
     */
    void unFavorite(int id);

    /**
     * Clear list of wallpapers, stored to favorites.
     */
    void clearAll(ClearCallback callback);
}
