/*
 * Sets the presenter field of a WallpaperDetailsFragment. injectMembers takes a value from
 * presenterProvider on each call, while injectPresenter writes a given presenter directly.
 */
package com.norrovan.ui.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WallpaperDetailsFragment_MembersInjector implements MembersInjector<WallpaperDetailsFragment> {
  private final Provider<DetailsContract.Presenter> presenterProvider;

  public WallpaperDetailsFragment_MembersInjector(
      Provider<DetailsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WallpaperDetailsFragment> create(
      Provider<DetailsContract.Presenter> presenterProvider) {
    return new WallpaperDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WallpaperDetailsFragment instance) {
    // Whether the presenter is new or shared is up to the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WallpaperDetailsFragment instance,
      DetailsContract.Presenter presenter) {
    // Writes the package-private field directly, which needs this class to be in the fragment's
    // package.
    instance.presenter = presenter;
  }
}
