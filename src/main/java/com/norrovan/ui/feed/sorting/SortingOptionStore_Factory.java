/*
 * Builds SortingOptionStore instances, taking a Context from the provider each time get is called.
 */
package com.norrovan.ui.feed.sorting;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortingOptionStore_Factory implements Factory<SortingOptionStore> {
  private final Provider<Context> contextProvider;

  public SortingOptionStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SortingOptionStore get() {
    // A new store on every call; this class keeps no instance.
    return newInstance(contextProvider.get());
  }

  public static SortingOptionStore_Factory create(Provider<Context> contextProvider) {
    return new SortingOptionStore_Factory(contextProvider);
  }

  /**
   * Builds a store from a Context already in hand, with no provider involved.
   */
  public static SortingOptionStore newInstance(Context context) {
    return new SortingOptionStore(context);
  }
}
