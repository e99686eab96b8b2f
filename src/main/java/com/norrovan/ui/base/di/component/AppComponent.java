/*
 * Declares the root graph: the app, network, favorites and history modules, all in @Singleton
 * scope. Each plus method takes a screen module and returns that screen's subcomponent, which can
 * also use every binding of this graph.
 */
package com.norrovan.ui.base.di.component;

import com.norrovan.ui.base.di.module.AppModule;
import com.norrovan.ui.base.di.module.NetworkModule;
import com.norrovan.ui.crop.di.CropComponent;
import com.norrovan.ui.crop.di.CropModule;
import com.norrovan.ui.details.di.DetailsComponent;
import com.norrovan.ui.details.di.DetailsModule;
import com.norrovan.ui.favorites.di.FavoritesModule;
import com.norrovan.ui.feed.di.FeedComponent;
import com.norrovan.ui.feed.di.FeedModule;
import com.norrovan.ui.feed.di.SearchComponent;
import com.norrovan.ui.feed.di.SearchModule;
import com.norrovan.ui.filter.di.FilterComponent;
import com.norrovan.ui.filter.di.FilterModule;
import com.norrovan.ui.history.di.HistoryModule;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The application graph; each screen's subcomponent is made from it with plus.
 */
@Singleton
@Component(modules = {AppModule.class, NetworkModule.class, FavoritesModule.class, HistoryModule.class})
public interface AppComponent {
    // A new FeedModule per call gives a new subcomponent; BaseApplication.createFeedComponent
    // passes one each time.
    FeedComponent plus(FeedModule feedModule);

    DetailsComponent plus(DetailsModule detailsModule);

    CropComponent plus(CropModule cropModule);

    FilterComponent plus(FilterModule filterModule);

    // Used by BaseApplication.createSearchComponent in the same way as the other plus methods.
    SearchComponent plus(SearchModule searchModule);
}
