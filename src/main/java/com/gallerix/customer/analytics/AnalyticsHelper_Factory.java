package com.gallerix.customer.analytics;

import android.content.Context;

import com.gallerix.customer.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AnalyticsHelper with its no-argument constructor, then sets its fields through
 * AnalyticsHelper_MembersInjector.
 */
public final class AnalyticsHelper_Factory implements Factory<AnalyticsHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsPreferences> preferencesProvider;

  private final Provider<Preferences> sharedPreferenesProvider;

  public AnalyticsHelper_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsPreferences> preferencesProvider,
      Provider<Preferences> sharedPreferenesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferenesProvider = sharedPreferenesProvider;
  }

  @Override
  public AnalyticsHelper get() {
    // The constructor already injects through App.appComponent; the fields are then set again
    // from these providers.
    AnalyticsHelper instance = newInstance();
    AnalyticsHelper_MembersInjector.injectContext(instance, contextProvider.get());
    AnalyticsHelper_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    AnalyticsHelper_MembersInjector.injectSharedPreferenes(instance, sharedPreferenesProvider.get());
    return instance;
  }

  public static AnalyticsHelper_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsPreferences> preferencesProvider,
      Provider<Preferences> sharedPreferenesProvider) {
    return new AnalyticsHelper_Factory(contextProvider, preferencesProvider, sharedPreferenesProvider);
  }

  /**
   * Returns an AnalyticsHelper whose fields hold what the constructor's own inject call set.
   */
  public static AnalyticsHelper newInstance() {
    return new AnalyticsHelper();
  }
}
