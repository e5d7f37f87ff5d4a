package com.gallerix.customer.chat;

import android.content.Context;

import com.gallerix.customer.Preferences;
import com.gallerix.customer.network.RestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ChatManager with its no-argument constructor, then sets its fields through
 * ChatManager_MembersInjector. The component wraps this factory so only one ChatManager exists.
 */
public final class ChatManager_Factory implements Factory<ChatManager> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<RestApi> restApiProvider;

  public ChatManager_Factory(Provider<Context> applicationContextProvider,
      Provider<Preferences> preferencesProvider, Provider<RestApi> restApiProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.preferencesProvider = preferencesProvider;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public ChatManager get() {
    // The constructor already injects through App.appComponent; these calls replace its RestApi
    // with one from restApiProvider.
    ChatManager instance = newInstance();
    ChatManager_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    ChatManager_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    ChatManager_MembersInjector.injectRestApi(instance, restApiProvider.get());
    return instance;
  }

  public static ChatManager_Factory create(Provider<Context> applicationContextProvider,
      Provider<Preferences> preferencesProvider, Provider<RestApi> restApiProvider) {
    return new ChatManager_Factory(applicationContextProvider, preferencesProvider, restApiProvider);
  }

  public static ChatManager newInstance() {
    return new ChatManager();
  }
}
