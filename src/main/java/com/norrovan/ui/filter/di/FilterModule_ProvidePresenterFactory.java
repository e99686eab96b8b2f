package com.norrovan.ui.filter.di;

import com.norrovan.ui.filter.FilterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the {@link FilterContract.Presenter} of the {@link FilterModule}.
 */
public final class FilterModule_ProvidePresenterFactory
        implements Factory<FilterContract.Presenter> {
  private final FilterModule module;

  public FilterModule_ProvidePresenterFactory(FilterModule module) {
    this.module = module;
  }

  /**
   * Provide presenter instance.
   * @return instance of {@link FilterContract.Presenter}.
   */
  @Override
  public FilterContract.Presenter get() {
    // This factory keeps no instance, so every call builds a new presenter.
    return providePresenter(module);
  }

  /**
   * Allows to create a new creator of {@link Factory} from a {@link FilterModule}.
   * @param module used to create a {@link Factory}.
   * @return a {@link Factory} for a {@link FilterContract.Presenter}.
   */
  public static FilterModule_ProvidePresenterFactory create(FilterModule module) {
    return new FilterModule_ProvidePresenterFactory(module);
  }

  /**
   * Static so a component can call the module directly without a factory object. It throws if the
   * module method returns null.
   */
  public static FilterContract.Presenter providePresenter(FilterModule instance) {
    return Preconditions
            .checkNotNullFromProvides(instance.providePresenter());
  }
}
