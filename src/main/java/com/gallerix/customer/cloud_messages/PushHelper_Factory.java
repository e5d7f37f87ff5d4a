/*
 * Produces a wired PushHelper on every get call. newInstance runs the no-argument constructor,
 * then the two setters of PushHelper_MembersInjector fill in the REST API and preferences taken
 * from the stored providers.
 */
package com.gallerix.customer.cloud_messages;

import com.gallerix.customer.Preferences;
import com.gallerix.customer.network.RestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushHelper_Factory implements Factory<PushHelper> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<Preferences> preferencesProvider;

  public PushHelper_Factory(Provider<RestApi> restApiProvider,
      Provider<Preferences> preferencesProvider) {
    this.restApiProvider = restApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Nothing is cached here, so each call returns a new PushHelper.
   */
  @Override
  public PushHelper get() {
    PushHelper instance = newInstance();
    PushHelper_MembersInjector.injectRestApi(instance, restApiProvider.get());
    PushHelper_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static PushHelper_Factory create(Provider<RestApi> restApiProvider,
      Provider<Preferences> preferencesProvider) {
    return new PushHelper_Factory(restApiProvider, preferencesProvider);
  }

  /**
   * Returns a PushHelper with no fields set; callers must inject it before use, as get does.
   */
  public static PushHelper newInstance() {
    return new PushHelper();
  }
}
