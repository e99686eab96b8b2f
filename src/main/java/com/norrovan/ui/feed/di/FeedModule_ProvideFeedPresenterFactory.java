/*
 * Builds the feed presenter for Dagger: get() takes one model from the model provider per call and
 * passes it to the module, so each presenter gets whatever model that provider supplies at that
 * moment. A null result from the module throws in checkNotNullFromProvides.
 */
package com.norrovan.ui.feed.di;

import com.norrovan.ui.feed.FeedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideFeedPresenterFactory implements Factory<FeedContract.Presenter> {
  private final FeedModule module;

  private final Provider<FeedContract.Model> modelProvider;

  public FeedModule_ProvideFeedPresenterFactory(FeedModule module,
      Provider<FeedContract.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedContract.Presenter get() {
    return provideFeedPresenter(module, modelProvider.get());
  }

  public static FeedModule_ProvideFeedPresenterFactory create(FeedModule module,
      Provider<FeedContract.Model> modelProvider) {
    return new FeedModule_ProvideFeedPresenterFactory(module, modelProvider);
  }

  public static FeedContract.Presenter provideFeedPresenter(FeedModule instance,
      FeedContract.Model model) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedPresenter(model));
  }
}
