/*
 * Supplies AnalyticsPreferences to Dagger by delegating to the StorageModule given at
 * construction; get() and the static helper share one path.
 */
package com.gallerix.customer.dagger.module;

import com.gallerix.customer.analytics.AnalyticsPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvideAnalyticsPreferencesFactory implements Factory<AnalyticsPreferences> {
  private final StorageModule module;

  public StorageModule_ProvideAnalyticsPreferencesFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsPreferences get() {
    // The module is called again on every get(), and nothing is cached here, so whether one
    // instance is reused depends on the module or the component.
    return provideAnalyticsPreferences(module);
  }

  public static StorageModule_ProvideAnalyticsPreferencesFactory create(StorageModule module) {
    return new StorageModule_ProvideAnalyticsPreferencesFactory(module);
  }

  public static AnalyticsPreferences provideAnalyticsPreferences(StorageModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsPreferences());
  }
}
