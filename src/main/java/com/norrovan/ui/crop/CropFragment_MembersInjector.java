/*
 * Dagger members injector that fills CropFragment's presenter field from a Provider of
 * CropContract.Presenter. Each injectMembers call fetches one presenter and assigns it through the
 * static injectPresenter.
 */
package com.norrovan.ui.crop;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropFragment_MembersInjector implements MembersInjector<CropFragment> {
  private final Provider<CropContract.Presenter> presenterProvider;

  public CropFragment_MembersInjector(Provider<CropContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CropFragment> create(
      Provider<CropContract.Presenter> presenterProvider) {
    return new CropFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CropFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CropFragment instance, CropContract.Presenter presenter) {
    // Writes the field directly, so presenter in CropFragment must not be private and must be
    // visible from this package.
    instance.presenter = presenter;
  }
}
