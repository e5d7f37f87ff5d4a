package com.gallerix.customer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the preferences field of the App instance that the system created. App is never built by
 * Dagger, so no factory exists for it.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<Preferences> preferencesProvider;

  public App_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<App> create(Provider<Preferences> preferencesProvider) {
    return new App_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Direct field assignment: the field must stay non-private for this class to compile.
   */
  public static void injectPreferences(App instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
