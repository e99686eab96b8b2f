/*
 * Dagger factory for HistoryStore: get() takes a Realm from the provider and builds a new store on
 * each call, leaving any reuse to the component.
 */
package com.norrovan.ui.history;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class HistoryStore_Factory implements Factory<HistoryStore> {
  private final Provider<Realm> realmProvider;

  public HistoryStore_Factory(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override
  public HistoryStore get() {
    return newInstance(realmProvider.get());
  }

  public static HistoryStore_Factory create(Provider<Realm> realmProvider) {
    return new HistoryStore_Factory(realmProvider);
  }

  public static HistoryStore newInstance(Realm realm) {
    return new HistoryStore(realm);
  }
}
