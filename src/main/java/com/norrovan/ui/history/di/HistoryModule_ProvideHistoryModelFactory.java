package com.norrovan.ui.history.di;

import com.norrovan.ui.history.HistoryModel;
import com.norrovan.ui.history.HistoryStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the {@link HistoryModel} of the
 * {@link com.norrovan.ui.history.di.HistoryModule}.
 */
public final class HistoryModule_ProvideHistoryModelFactory
    implements Factory<HistoryModel> {

  private final HistoryModule module;
  /**
   * A Provider rather than an instance, so the store is resolved on each get().
   */
  private final Provider<HistoryStore> storeProvider;

  public HistoryModule_ProvideHistoryModelFactory(
          HistoryModule module,
          Provider<HistoryStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  /**
   * Get an instance of {@link HistoryModel}.
   * @return instance of {@link HistoryModel}.
   */
  @Override
  public HistoryModel get() {
    // Nothing is cached here; singleton reuse depends on what wraps this factory.
    return provideHistoryModel(module, storeProvider.get());
  }

  /**
   * Allows to create a new creator of {@link Factory} of {@link HistoryModel} from a module.
   * @param module used to create a {@link Factory}.
   * @return a {@link Factory} for a {@link HistoryModel}.
   */
  public static HistoryModule_ProvideHistoryModelFactory create(
          HistoryModule module,
          Provider<HistoryStore> storeProvider) {
    return new HistoryModule_ProvideHistoryModelFactory(module, storeProvider);
  }

  /**
   * Static so a component can pass in an already-resolved store without building a factory object.
   */
  public static HistoryModel provideHistoryModel(
          HistoryModule instance,
          HistoryStore store) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryModel(store));
  }
}
