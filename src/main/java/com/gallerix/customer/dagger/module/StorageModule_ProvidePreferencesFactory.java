/*
 * Supplies Preferences to Dagger by delegating to the StorageModule given at construction; get()
 * and the static helper share one path.
 */
package com.gallerix.customer.dagger.module;

import com.gallerix.customer.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvidePreferencesFactory implements Factory<Preferences> {
  private final StorageModule module;

  public StorageModule_ProvidePreferencesFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public Preferences get() {
    // No caching happens here; each get() calls the module method afresh.
    return providePreferences(module);
  }

  public static StorageModule_ProvidePreferencesFactory create(StorageModule module) {
    return new StorageModule_ProvidePreferencesFactory(module);
  }

  public static Preferences providePreferences(StorageModule instance) {
    // A null from the module becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.providePreferences());
  }
}
