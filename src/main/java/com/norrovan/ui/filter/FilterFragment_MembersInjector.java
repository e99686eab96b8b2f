/*
 * Fills the fragment's presenter field. Each injectMembers call takes one presenter from the
 * provider and assigns it directly to the field, which is why that field is package-private rather
 * than private. create and the constructor only store the provider for later calls.
 */
package com.norrovan.ui.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  private final Provider<FilterContract.Presenter> presenterProvider;

  public FilterFragment_MembersInjector(Provider<FilterContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterFragment> create(
      Provider<FilterContract.Presenter> presenterProvider) {
    return new FilterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FilterFragment instance, FilterContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
