/*
 * Fills a ChatManager's context, preferences and REST client by writing its fields directly.
 * injectMembers draws one value from each provider per call and passes it to the static setters,
 * which ChatManager_Factory also calls; a later call replaces the earlier values.
 */
package com.gallerix.customer.chat;

import android.content.Context;

import com.gallerix.customer.Preferences;
import com.gallerix.customer.network.RestApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three fields of an existing ChatManager from their providers. It never constructs the
 * manager, so the caller owns the instance.
 */
public final class ChatManager_MembersInjector implements MembersInjector<ChatManager> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<RestApi> restApiProvider;

  public ChatManager_MembersInjector(Provider<Context> applicationContextProvider,
      Provider<Preferences> preferencesProvider, Provider<RestApi> restApiProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.preferencesProvider = preferencesProvider;
    this.restApiProvider = restApiProvider;
  }

  /**
   * Each call builds a new injector that holds only the providers, not any values drawn from them.
   */
  public static MembersInjector<ChatManager> create(Provider<Context> applicationContextProvider,
      Provider<Preferences> preferencesProvider, Provider<RestApi> restApiProvider) {
    return new ChatManager_MembersInjector(applicationContextProvider, preferencesProvider, restApiProvider);
  }

  @Override
  public void injectMembers(ChatManager instance) {
    // The providers are asked in this order, the context first and the REST client last, once each
    // per call.
    injectApplicationContext(instance, applicationContextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectRestApi(instance, restApiProvider.get());
  }

  /**
   * The static setters store the value as given, null included, so they need these fields to be
   * visible within this package.
   */
  public static void injectApplicationContext(ChatManager instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectPreferences(ChatManager instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRestApi(ChatManager instance, RestApi restApi) {
    instance.restApi = restApi;
  }
}
