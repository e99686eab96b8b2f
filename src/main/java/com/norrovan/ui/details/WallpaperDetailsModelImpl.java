/*
 * Fetches one wallpaper's details from WallpaperService and unwraps the response to its data.
 */
package com.norrovan.ui.details;

import com.norrovan.api.WallpaperService;
import com.norrovan.model.Pic;

import io.reactivex.Observable;

/**
 * Reads one wallpaper's details from the pic call.
 */
public class WallpaperDetailsModelImpl implements DetailsContract.Model {
    private final WallpaperService wallpaperService;

    public WallpaperDetailsModelImpl(WallpaperService wallpaperService) {
        this.wallpaperService = wallpaperService;
    }

    @Override
    public Observable<Pic.PicData> getWallpaperDetails(int id, String resolution, String language) {
        // The map keeps only the data object, so callers receive Pic.PicData rather than the whole
        // response.
        return wallpaperService.getPic(id, resolution, language).map(Pic::getData);
    }
}
