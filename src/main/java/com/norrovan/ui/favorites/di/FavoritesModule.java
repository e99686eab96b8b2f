/*
 * Dagger module that binds FavoritesModel to a FavoritesModelImpl wrapping the injected
 * FavoritesStore, as a singleton of its component, and pulls in AppModule's bindings.
 */
package com.norrovan.ui.favorites.di;

import com.norrovan.ui.base.di.module.AppModule;
import com.norrovan.ui.favorites.FavoritesModel;
import com.norrovan.ui.favorites.FavoritesModelImpl;
import com.norrovan.ui.favorites.FavoritesStore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {AppModule.class})
public class FavoritesModule {

    @Provides
    @Singleton
    FavoritesModel provideFavoritesModel(FavoritesStore store) {
        return new FavoritesModelImpl(store);
    }
}
