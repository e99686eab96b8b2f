/*
 * Dagger members injector for FeedFragment: injectMembers takes a FeedContract.Presenter from its
 * provider and assigns it straight to the fragment's presenter field, which therefore must stay
 * visible within the package. The static injectPresenter does the same assignment for a presenter
 * supplied directly.
 */
package com.norrovan.ui.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<FeedContract.Presenter> presenterProvider;

  public FeedFragment_MembersInjector(Provider<FeedContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedFragment> create(
      Provider<FeedContract.Presenter> presenterProvider) {
    return new FeedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FeedFragment instance,
      FeedContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
