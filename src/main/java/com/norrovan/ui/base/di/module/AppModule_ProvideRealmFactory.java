/*
 * Exposes AppModule.provideRealm as a Factory<Realm>. Each get() calls the module again, and a
 * null result throws NullPointerException through checkNotNullFromProvides.
 */
package com.norrovan.ui.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class AppModule_ProvideRealmFactory implements Factory<Realm> {
  private final AppModule module;

  public AppModule_ProvideRealmFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    return provideRealm(module);
  }

  public static AppModule_ProvideRealmFactory create(AppModule module) {
    return new AppModule_ProvideRealmFactory(module);
  }

  public static Realm provideRealm(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRealm());
  }
}
