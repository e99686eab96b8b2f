/*
 * Wires the app's object graph with Dagger: Builder gathers the modules, AppComponentImpl turns
 * them into providers for the network stack, context, Realm and favorites and history models, and
 * its plus methods create subcomponents that read those providers to inject one presenter into a
 * fragment or activity. Each provider wrapped in DoubleCheck hands out one instance per component
 * object, so app-level objects are shared by all subcomponents of one AppComponentImpl. Feed and
 * search subcomponents cache nothing and build a new presenter, model and sorting store on each
 * inject, while details, crop and filter cache their presenter per subcomponent instance.
 */
package com.norrovan.ui.base.di.component;

import android.content.Context;

import com.norrovan.api.WallpaperService;
import com.norrovan.ui.base.di.module.AppModule;
import com.norrovan.ui.base.di.module.AppModule_ProvideContextFactory;
import com.norrovan.ui.base.di.module.AppModule_ProvideRealmFactory;
import com.norrovan.ui.base.di.module.NetworkModule;
import com.norrovan.ui.base.di.module.NetworkModule_GetHttpLoggingInterceptorFactory;
import com.norrovan.ui.base.di.module.NetworkModule_GetOkHttpClientFactory;
import com.norrovan.ui.base.di.module.NetworkModule_GetRetrofitFactory;
import com.norrovan.ui.base.di.module.NetworkModule_GetWallpaperServiceFactory;
import com.norrovan.ui.crop.CropContract;
import com.norrovan.ui.crop.CropFragment;
import com.norrovan.ui.crop.CropFragment_MembersInjector;
import com.norrovan.ui.crop.di.CropComponent;
import com.norrovan.ui.crop.di.CropModule;
import com.norrovan.ui.crop.di.CropModule_ProvideModelFactory;
import com.norrovan.ui.crop.di.CropModule_ProvidePresenterFactory;
import com.norrovan.ui.details.DetailsContract;
import com.norrovan.ui.details.WallpaperDetailsFragment;
import com.norrovan.ui.details.WallpaperDetailsFragment_MembersInjector;
import com.norrovan.ui.details.di.DetailsComponent;
import com.norrovan.ui.details.di.DetailsModule;
import com.norrovan.ui.details.di.DetailsModule_ProvideFeedModelFactory;
import com.norrovan.ui.details.di.DetailsModule_ProvideModelFactory;
import com.norrovan.ui.details.di.DetailsModule_ProvidePresenterFactory;
import com.norrovan.ui.favorites.FavoritesModel;
import com.norrovan.ui.favorites.FavoritesStore;
import com.norrovan.ui.favorites.FavoritesStore_Factory;
import com.norrovan.ui.favorites.di.FavoritesModule;
import com.norrovan.ui.favorites.di.FavoritesModule_ProvideFavoritesModelFactory;
import com.norrovan.ui.feed.FeedContract;
import com.norrovan.ui.feed.FeedFragment;
import com.norrovan.ui.feed.FeedFragment_MembersInjector;
import com.norrovan.ui.feed.di.FeedComponent;
import com.norrovan.ui.feed.di.FeedModule;
import com.norrovan.ui.feed.di.FeedModule_ProvideFeedModelFactory;
import com.norrovan.ui.feed.di.FeedModule_ProvideFeedPresenterFactory;
import com.norrovan.ui.feed.di.SearchComponent;
import com.norrovan.ui.feed.di.SearchModule;
import com.norrovan.ui.feed.di.SearchModule_ProvideSearchModelFactory;
import com.norrovan.ui.feed.di.SearchModule_ProvideSearchPresenterFactory;
import com.norrovan.ui.feed.sorting.SortingOptionStore;
import com.norrovan.ui.feed.sorting.SortingOptionStore_Factory;
import com.norrovan.ui.filter.FilterContract;
import com.norrovan.ui.filter.FilterFragment;
import com.norrovan.ui.filter.FilterFragment_MembersInjector;
import com.norrovan.ui.filter.di.FilterComponent;
import com.norrovan.ui.filter.di.FilterModule;
import com.norrovan.ui.filter.di.FilterModule_ProvidePresenterFactory;
import com.norrovan.ui.history.HistoryModel;
import com.norrovan.ui.history.HistoryStore;
import com.norrovan.ui.history.HistoryStore_Factory;
import com.norrovan.ui.history.di.HistoryModule;
import com.norrovan.ui.history.di.HistoryModule_ProvideHistoryModelFactory;
import com.norrovan.ui.search.SearchActivity;
import com.norrovan.ui.search.SearchActivity_MembersInjector;
import com.norrovan.ui.search.SearchContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Builds the application object graph and creates the feed, details, crop, filter and search
 * subcomponents on top of it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // Private so the graph can only be made through builder().
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each module field stays null until its setter runs; the setters reject null through
  // checkNotNull, so a module can't be cleared once set.
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private FavoritesModule favoritesModule;

    private HistoryModule historyModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder favoritesModule(FavoritesModule favoritesModule) {
      this.favoritesModule = Preconditions.checkNotNull(favoritesModule);
      return this;
    }

    public Builder historyModule(HistoryModule historyModule) {
      this.historyModule = Preconditions.checkNotNull(historyModule);
      return this;
    }

    /**
     * AppModule has no default and checkBuilderRequirement throws if it was never set; the other
     * three modules fall back to new no-argument instances. Calling build twice gives two separate
     * graphs, each with its own single instances.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (favoritesModule == null) {
        this.favoritesModule = new FavoritesModule();
      }
      if (historyModule == null) {
        this.historyModule = new HistoryModule();
      }
      return new AppComponentImpl(appModule, networkModule, favoritesModule, historyModule);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    /**
     * Passed to every subcomponent so it can read this component's provider fields directly.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * All provider fields are assigned in initialize, which the constructor calls before any plus
     * method can run, so subcomponents never see them null.
     */
    private Provider<WallpaperService> getWallpaperServiceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<FavoritesModel> provideFavoritesModelProvider;

    private Provider<HistoryModel> provideHistoryModelProvider;

    private Provider<Retrofit> getRetrofitProvider;

    private Provider<OkHttpClient> getOkHttpClientProvider;

    private Provider<HttpLoggingInterceptor> getHttpLoggingInterceptorProvider;

    private Provider<FavoritesStore> favoritesStoreProvider;

    private Provider<Realm> provideRealmProvider;

    private Provider<HistoryStore> historyStoreProvider;

    private AppComponentImpl(AppModule appModule, NetworkModule networkModule,
        FavoritesModule favoritesModule, HistoryModule historyModule) {

      initialize(appModule, networkModule, favoritesModule, historyModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModule, final NetworkModule networkModule,
        final FavoritesModule favoritesModule, final HistoryModule historyModule) {

      // Nested assignments build the chain inside out: the logging interceptor provider is
      // assigned first, then the OkHttpClient that uses it, then Retrofit, then the
      // WallpaperService. Every link is memoized, so the whole app shares one client, one Retrofit
      // and one service object.
      this.getWallpaperServiceProvider = DoubleCheck.provider(NetworkModule_GetWallpaperServiceFactory.create(networkModule, this.getRetrofitProvider = DoubleCheck.provider(NetworkModule_GetRetrofitFactory.create(networkModule, this.getOkHttpClientProvider = DoubleCheck.provider(NetworkModule_GetOkHttpClientFactory.create(networkModule, this.getHttpLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_GetHttpLoggingInterceptorFactory.create(networkModule))))))));
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModule));
      // Memoized, so the favorites and history stores built below both receive the same Realm
      // instance.
      this.provideRealmProvider = DoubleCheck.provider(AppModule_ProvideRealmFactory.create(appModule));
      // Each create call captures the provider field's value at that moment, so the Realm provider
      // must be assigned before the stores and each store before its model; reordering these lines
      // would hand a factory a null provider.
      this.favoritesStoreProvider = DoubleCheck.provider(FavoritesStore_Factory.create(provideRealmProvider));
      this.provideFavoritesModelProvider = DoubleCheck.provider(FavoritesModule_ProvideFavoritesModelFactory.create(favoritesModule, favoritesStoreProvider));
      this.historyStoreProvider = DoubleCheck.provider(HistoryStore_Factory.create(provideRealmProvider));
      this.provideHistoryModelProvider = DoubleCheck.provider(HistoryModule_ProvideHistoryModelFactory.create(historyModule, historyStoreProvider));
    }

    /**
     * Each plus call returns a new subcomponent; anything it memoizes lives only as long as that
     * subcomponent object.
     */
    @Override
    public FeedComponent plus(FeedModule feedModule) {
      Preconditions.checkNotNull(feedModule);
      return new FeedComponentImpl(appComponentImpl, feedModule);
    }

    @Override
    public DetailsComponent plus(DetailsModule detailsModule) {
      Preconditions.checkNotNull(detailsModule);
      return new DetailsComponentImpl(appComponentImpl, detailsModule);
    }

    @Override
    public CropComponent plus(CropModule cropModule) {
      Preconditions.checkNotNull(cropModule);
      return new CropComponentImpl(appComponentImpl, cropModule);
    }

    @Override
    public FilterComponent plus(FilterModule filterModule) {
      Preconditions.checkNotNull(filterModule);
      return new FilterComponentImpl(appComponentImpl, filterModule);
    }

    @Override
    public SearchComponent plus(SearchModule searchModule) {
      Preconditions.checkNotNull(searchModule);
      return new SearchComponentImpl(appComponentImpl, searchModule);
    }
  }

  // Holds no providers of its own: every inject builds a new sorting store, model and presenter,
  // while the service, favorites and history models come from the parent's single instances.
  private static final class FeedComponentImpl implements FeedComponent {
    private final FeedModule feedModule;

    private final AppComponentImpl appComponentImpl;

    private final FeedComponentImpl feedComponentImpl = this;

    private FeedComponentImpl(AppComponentImpl appComponentImpl, FeedModule feedModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.feedModule = feedModuleParam;
    }

    /**
     * A new store per call, built on the app's single Context.
     */
    private SortingOptionStore sortingOptionStore() {
      return new SortingOptionStore(appComponentImpl.provideContextProvider.get());
    }

    private FeedContract.Model model() {
      return FeedModule_ProvideFeedModelFactory.provideFeedModel(feedModule, appComponentImpl.getWallpaperServiceProvider.get(), sortingOptionStore(), appComponentImpl.provideFavoritesModelProvider.get(), appComponentImpl.provideHistoryModelProvider.get());
    }

    /**
     * Calls model() each time, so no two presenters share a model.
     */
    private FeedContract.Presenter presenter() {
      return FeedModule_ProvideFeedPresenterFactory.provideFeedPresenter(feedModule, model());
    }

    @Override
    public void inject(FeedFragment feedFragment) {
      injectFeedFragment(feedFragment);
    }

    /**
     * Stores the new presenter in the fragment's injected field and returns the same fragment.
     */
    private FeedFragment injectFeedFragment(FeedFragment instance) {
      FeedFragment_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  // Builds its providers once in the constructor and memoizes them, so every fragment injected
  // through one DetailsComponentImpl gets the same presenter.
  private static final class DetailsComponentImpl implements DetailsComponent {
    private final AppComponentImpl appComponentImpl;

    private final DetailsComponentImpl detailsComponentImpl = this;

    private Provider<DetailsContract.Model> provideModelProvider;

    private Provider<SortingOptionStore> sortingOptionStoreProvider;

    private Provider<FeedContract.Model> provideFeedModelProvider;

    private Provider<DetailsContract.Presenter> providePresenterProvider;

    private DetailsComponentImpl(AppComponentImpl appComponentImpl,
        DetailsModule detailsModuleParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(detailsModuleParam);

    }

    /**
     * Passes provider objects, not values, so nothing is created until the presenter is first
     * requested; assignment order matters because the presenter factory captures the model and
     * feed model providers assigned before it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DetailsModule detailsModuleParam) {
      this.provideModelProvider = DoubleCheck.provider(DetailsModule_ProvideModelFactory.create(detailsModuleParam, appComponentImpl.getWallpaperServiceProvider));
      // Not memoized itself, but its only consumer is the memoized feed model provider, so one
      // store is built when that model is first requested.
      this.sortingOptionStoreProvider = SortingOptionStore_Factory.create(appComponentImpl.provideContextProvider);
      this.provideFeedModelProvider = DoubleCheck.provider(DetailsModule_ProvideFeedModelFactory.create(detailsModuleParam, appComponentImpl.getWallpaperServiceProvider, sortingOptionStoreProvider, appComponentImpl.provideFavoritesModelProvider, appComponentImpl.provideHistoryModelProvider));
      // The presenter combines the details model, the feed model and the app-wide favorites and
      // history models.
      this.providePresenterProvider = DoubleCheck.provider(DetailsModule_ProvidePresenterFactory.create(detailsModuleParam, provideModelProvider, appComponentImpl.provideFavoritesModelProvider, provideFeedModelProvider, appComponentImpl.provideHistoryModelProvider));
    }

    @Override
    public void inject(WallpaperDetailsFragment wallpaperDetailsFragment) {
      injectWallpaperDetailsFragment(wallpaperDetailsFragment);
    }

    private WallpaperDetailsFragment injectWallpaperDetailsFragment(
        WallpaperDetailsFragment instance) {
      WallpaperDetailsFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Its model is typed by the details contract and built from the shared WallpaperService; model
  // and presenter are memoized per subcomponent instance.
  private static final class CropComponentImpl implements CropComponent {
    private final AppComponentImpl appComponentImpl;

    private final CropComponentImpl cropComponentImpl = this;

    private Provider<DetailsContract.Model> provideModelProvider;

    private Provider<CropContract.Presenter> providePresenterProvider;

    private CropComponentImpl(AppComponentImpl appComponentImpl, CropModule cropModuleParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(cropModuleParam);

    }

    /**
     * The model provider must be assigned before the presenter factory captures it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CropModule cropModuleParam) {
      this.provideModelProvider = DoubleCheck.provider(CropModule_ProvideModelFactory.create(cropModuleParam, appComponentImpl.getWallpaperServiceProvider));
      this.providePresenterProvider = DoubleCheck.provider(CropModule_ProvidePresenterFactory.create(cropModuleParam, provideModelProvider));
    }

    @Override
    public void inject(CropFragment cropFragment) {
      injectCropFragment(cropFragment);
    }

    private CropFragment injectCropFragment(CropFragment instance) {
      CropFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // The presenter is built from the filter module alone and memoized, so it draws on no app-level
  // binding.
  private static final class FilterComponentImpl implements FilterComponent {
    private final AppComponentImpl appComponentImpl;

    private final FilterComponentImpl filterComponentImpl = this;

    private Provider<FilterContract.Presenter> providePresenterProvider;

    private FilterComponentImpl(AppComponentImpl appComponentImpl,
        FilterModule filterModuleParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(filterModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FilterModule filterModuleParam) {
      // Memoized, so fragments injected through one FilterComponentImpl share a presenter.
      this.providePresenterProvider = DoubleCheck.provider(FilterModule_ProvidePresenterFactory.create(filterModuleParam));
    }

    @Override
    public void inject(FilterFragment filterFragment) {
      injectFilterFragment(filterFragment);
    }

    private FilterFragment injectFilterFragment(FilterFragment instance) {
      FilterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Like the feed subcomponent: every inject builds a fresh sorting store, model and presenter.
  private static final class SearchComponentImpl implements SearchComponent {
    private final SearchModule searchModule;

    private final AppComponentImpl appComponentImpl;

    private final SearchComponentImpl searchComponentImpl = this;

    private SearchComponentImpl(AppComponentImpl appComponentImpl,
        SearchModule searchModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.searchModule = searchModuleParam;
    }

    /**
     * A new store per call, built on the app's single Context, as in the feed subcomponent.
     */
    private SortingOptionStore sortingOptionStore() {
      return new SortingOptionStore(appComponentImpl.provideContextProvider.get());
    }

    /**
     * Gets the same app-wide service, favorites and history models as the feed model, plus its own
     * new sorting store.
     */
    private SearchContract.Model model() {
      return SearchModule_ProvideSearchModelFactory.provideSearchModel(searchModule, appComponentImpl.getWallpaperServiceProvider.get(), sortingOptionStore(), appComponentImpl.provideFavoritesModelProvider.get(), appComponentImpl.provideHistoryModelProvider.get());
    }

    /**
     * Calls model() each time, so each injected activity gets its own presenter and model.
     */
    private SearchContract.Presenter presenter() {
      return SearchModule_ProvideSearchPresenterFactory.provideSearchPresenter(searchModule, model());
    }

    @Override
    public void inject(SearchActivity searchActivity) {
      injectSearchActivity(searchActivity);
    }

    /**
     * Stores the new presenter in the activity's injected field and returns the same activity.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivity_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }
}
