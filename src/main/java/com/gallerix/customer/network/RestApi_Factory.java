/*
 * Builds RestApi instances for Dagger: the factory holds providers for a Context and Preferences,
 * and each get() reads both and passes them to the RestApi constructor through newInstance.
 */
package com.gallerix.customer.network;

import android.content.Context;

import com.gallerix.customer.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestApi_Factory implements Factory<RestApi> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public RestApi_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RestApi get() {
    // Both providers are read on every call, so whether instances are shared depends on how the
    // providers are bound, not on this factory.
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static RestApi_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider) {
    return new RestApi_Factory(contextProvider, preferencesProvider);
  }

  public static RestApi newInstance(Context context, Preferences preferences) {
    return new RestApi(context, preferences);
  }
}
