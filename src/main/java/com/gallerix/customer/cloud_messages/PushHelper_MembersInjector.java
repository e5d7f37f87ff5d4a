/*
 * Sets the REST API and preferences fields on a PushHelper that was built elsewhere. injectMembers
 * reads each stored provider once and passes the value to the matching static setter. The
 * component in this document skips injectMembers and calls the static setters directly with values
 * it supplies itself.
 */
package com.gallerix.customer.cloud_messages;

import com.gallerix.customer.Preferences;
import com.gallerix.customer.network.RestApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushHelper_MembersInjector implements MembersInjector<PushHelper> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<Preferences> preferencesProvider;

  public PushHelper_MembersInjector(Provider<RestApi> restApiProvider,
      Provider<Preferences> preferencesProvider) {
    this.restApiProvider = restApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PushHelper> create(Provider<RestApi> restApiProvider,
      Provider<Preferences> preferencesProvider) {
    return new PushHelper_MembersInjector(restApiProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PushHelper instance) {
    injectRestApi(instance, restApiProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Plain field assignment with no null check; the value is stored exactly as given.
   */
  public static void injectRestApi(PushHelper instance, RestApi restApi) {
    instance.restApi = restApi;
  }

  public static void injectPreferences(PushHelper instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
