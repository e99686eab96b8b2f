/*
 * Produces the crop presenter by taking a details model from its provider and passing it to
 * CropModule.providePresenter. The static providePresenter can be called without a factory
 * instance, and it throws a NullPointerException if the module returns null instead of a
 * presenter.
 */
package com.norrovan.ui.crop.di;

import com.norrovan.ui.crop.CropContract;
import com.norrovan.ui.details.DetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CropModule_ProvidePresenterFactory implements Factory<CropContract.Presenter> {
  private final CropModule module;

  private final Provider<DetailsContract.Model> detailsModelProvider;

  public CropModule_ProvidePresenterFactory(
      CropModule module, Provider<DetailsContract.Model> detailsModelProvider) {
    this.module = module;
    this.detailsModelProvider = detailsModelProvider;
  }

  @Override
  public CropContract.Presenter get() {
    // Whether the model is shared depends on the provider passed in, because this factory fetches
    // it on every call.
    return providePresenter(module, detailsModelProvider.get());
  }

  public static CropModule_ProvidePresenterFactory create(
      CropModule module, Provider<DetailsContract.Model> detailsModelProvider) {
    return new CropModule_ProvidePresenterFactory(module, detailsModelProvider);
  }

  public static CropContract.Presenter providePresenter(CropModule instance, DetailsContract.Model detailsModel) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(detailsModel));
  }
}
