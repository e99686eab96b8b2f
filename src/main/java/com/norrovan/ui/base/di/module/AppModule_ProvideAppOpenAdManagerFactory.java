/*
 * Dagger factory that supplies AppOpenAdManager. On each get() it takes the Application from its
 * provider and passes it to AppModule.provideAppOpenAdManager. create builds the factory, and the
 * static method can be called directly.
 */
package com.norrovan.ui.base.di.module;

import android.app.Application;

import com.norrovan.ads.AppOpenAdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppOpenAdManagerFactory implements Factory<AppOpenAdManager> {
  private final AppModule module;

  private final Provider<Application> contextProvider;

  public AppModule_ProvideAppOpenAdManagerFactory(AppModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppOpenAdManager get() {
    return provideAppOpenAdManager(module, contextProvider.get());
  }

  public static AppModule_ProvideAppOpenAdManagerFactory create(AppModule module,
      Provider<Application> contextProvider) {
    return new AppModule_ProvideAppOpenAdManagerFactory(module, contextProvider);
  }

  public static AppOpenAdManager provideAppOpenAdManager(AppModule instance, Application context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppOpenAdManager(context));
  }
}
