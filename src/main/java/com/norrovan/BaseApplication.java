/*
 * Starts the process-wide state and the dependency graph, and then serves as the place where
 * screens get their parts of that graph. onCreate sets the static instance and the locale helper,
 * initialises Realm and builds the AppComponent. After that, each screen calls its create method
 * to get a subcomponent made with plus and injects itself, then calls the matching release method
 * when it is destroyed. The static accessors depend on onCreate having run, because the instance
 * field is empty until then.
 */
package com.norrovan;

import android.app.Application;
import android.content.Context;

import com.norrovan.ui.base.di.component.AppComponent;
import com.norrovan.ui.base.di.component.DaggerAppComponent;
import com.norrovan.ui.base.di.module.AppModule;
import com.norrovan.ui.crop.di.CropComponent;
import com.norrovan.ui.crop.di.CropModule;
import com.norrovan.ui.details.di.DetailsComponent;
import com.norrovan.ui.details.di.DetailsModule;
import com.norrovan.ui.feed.di.FeedComponent;
import com.norrovan.ui.feed.di.FeedModule;
import com.norrovan.ui.feed.di.SearchComponent;
import com.norrovan.ui.feed.di.SearchModule;
import com.norrovan.ui.filter.di.FilterComponent;
import com.norrovan.ui.filter.di.FilterModule;
import com.norrovan.util.LocaleHelper;

import io.realm.Realm;

/**
 * Builds the application graph at start and hands each screen its subcomponent; a screen releases
 * its subcomponent when it is destroyed.
 */
public class BaseApplication extends Application {
    /**
     * Created in onCreate, so it is null for any code that reads it before then.
     */
    public static LocaleHelper localeHelper;
    /**
     * Set once an interstitial has been shown in this process.
     */
    public static boolean isInterstitialShowed = false;
    /**
     * Set as the first step of onCreate; before that, getApplication returns null and getContext
     * throws NullPointerException.
     */
    private static BaseApplication application;

    private AppComponent appComponent;
    private FeedComponent feedComponent;
    private SearchComponent searchComponent;
    private DetailsComponent detailsComponent;
    private CropComponent cropComponent;
    private FilterComponent filterComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        localeHelper = new LocaleHelper();
        // Must run before the graph hands out a Realm, because AppModule.provideRealm calls
        // Realm.getDefaultInstance.
        Realm.init(this);
        // The AppModule carries this Application, which the graph then offers wherever a Context
        // is injected.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    /**
     * Works from any Context of this process, because it casts the application context rather than
     * the Context it is given.
     */
    public static BaseApplication get(Context context) {
        return (BaseApplication) context.getApplicationContext();
    }

    public static BaseApplication getApplication() {
        return application;
    }

    public static Context getContext() {
        return application.getApplicationContext();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Each call builds a new subcomponent with a fresh module and replaces the one held before;
     * the other create methods work the same way.
     */
    public FeedComponent createFeedComponent() {
        feedComponent = appComponent.plus(new FeedModule());
        return feedComponent;
    }

    /**
     * Drops only the reference held here; screens call their release method from onDestroy, as
     * CropFragment does.
     */
    public void releaseFeedComponent() {
        feedComponent = null;
    }

    public SearchComponent createSearchComponent() {
        searchComponent = appComponent.plus(new SearchModule());
        return searchComponent;
    }

    public void releaseSearchComponent() {
        searchComponent = null;
    }

    public DetailsComponent createDetailsComponent() {
        detailsComponent = appComponent.plus(new DetailsModule());
        return detailsComponent;
    }

    public void releaseDetailsComponent() {
        detailsComponent = null;
    }

    public CropComponent createCropComponent() {
        cropComponent = appComponent.plus(new CropModule());
        return cropComponent;
    }

    public void releaseCropComponent() {
        cropComponent = null;
    }

    public FilterComponent createFilterComponent() {
        filterComponent = appComponent.plus(new FilterModule());
        return filterComponent;
    }

    public void releaseFilterComponent() {
        filterComponent = null;
    }
}
