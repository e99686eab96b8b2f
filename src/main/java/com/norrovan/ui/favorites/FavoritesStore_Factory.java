/*
 * Builds FavoritesStore instances, taking a Realm from the provider each time get is called.
 */
package com.norrovan.ui.favorites;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class FavoritesStore_Factory implements Factory<FavoritesStore> {
  private final Provider<Realm> realmProvider;

  public FavoritesStore_Factory(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override
  public FavoritesStore get() {
    // A new store on every call; this class keeps no instance.
    return newInstance(realmProvider.get());
  }

  public static FavoritesStore_Factory create(Provider<Realm> realmProvider) {
    return new FavoritesStore_Factory(realmProvider);
  }

  /**
   * Builds a store from a Realm already in hand, with no provider involved.
   */
  public static FavoritesStore newInstance(Realm realm) {
    return new FavoritesStore(realm);
  }
}
