/*
 * Supplies the crop screen's bindings: a details model wrapping the wallpaper service, and a crop
 * presenter wrapping that model, each kept once per CropComponent through CropScope.
 */
package com.norrovan.ui.crop.di;

import com.norrovan.api.WallpaperService;
import com.norrovan.ui.crop.CropContract;
import com.norrovan.ui.crop.CropPresenterImpl;
import com.norrovan.ui.details.DetailsContract;
import com.norrovan.ui.details.WallpaperDetailsModelImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class CropModule {

    @CropScope
    @Provides
    DetailsContract.Model provideModel(WallpaperService wallpaperService) {
        return new WallpaperDetailsModelImpl(wallpaperService);
    }

    @CropScope
    @Provides
    CropContract.Presenter providePresenter(DetailsContract.Model detailsModel) {
        return new CropPresenterImpl(detailsModel);
    }
}
