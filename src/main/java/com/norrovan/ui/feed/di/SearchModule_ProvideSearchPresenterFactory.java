/*
 * Dagger factory for SearchContract.Presenter. get() takes a model from modelProvider and hands it
 * to SearchModule.provideSearchPresenter, so the presenter's model comes from whatever binding
 * backs that provider.
 */
package com.norrovan.ui.feed.di;

import com.norrovan.ui.search.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchPresenterFactory implements Factory<SearchContract.Presenter> {
  private final SearchModule module;

  private final Provider<SearchContract.Model> modelProvider;

  public SearchModule_ProvideSearchPresenterFactory(SearchModule module,
      Provider<SearchContract.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchContract.Presenter get() {
    // Each call asks modelProvider again, and SearchModule wraps the result in a new
    // SearchPresenterImpl every time.
    return provideSearchPresenter(module, modelProvider.get());
  }

  public static SearchModule_ProvideSearchPresenterFactory create(SearchModule module,
      Provider<SearchContract.Model> modelProvider) {
    return new SearchModule_ProvideSearchPresenterFactory(module, modelProvider);
  }

  public static SearchContract.Presenter provideSearchPresenter(SearchModule instance,
      SearchContract.Model model) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchPresenter(model));
  }
}
