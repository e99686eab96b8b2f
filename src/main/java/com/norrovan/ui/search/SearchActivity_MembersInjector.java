/*
 * Fills SearchActivity's injected presenter field from a Provider when the search component calls
 * inject.
 */
package com.norrovan.ui.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchContract.Presenter> presenterProvider;

  public SearchActivity_MembersInjector(Provider<SearchContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchContract.Presenter> presenterProvider) {
    return new SearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchActivity instance, SearchContract.Presenter presenter) {
    // A direct field write, which works because presenter is package-private and this class is in
    // the same package.
    instance.presenter = presenter;
  }
}
